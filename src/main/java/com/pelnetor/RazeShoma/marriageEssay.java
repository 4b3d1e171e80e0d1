/*
 * Shows a marriage compatibility screen that draws the four stem and branch pillars for a man and
 * a woman and totals a score from eight weighted checkboxes. onCreate binds the layout views,
 * fills four spinners for birth hour and minute, draws both charts once through TheEightWords,
 * then sets the language-dependent labels. Birth year, month and day come from the shared
 * MyDlg1.copat4pilarsStorage table, and hour and minute come from spinner positions, so spinner
 * changes recompute both charts through CLunar.CLunCalc. Each checkbox adds or removes its weight
 * from resultValue and picks one of three backgrounds for the result panel. MyDlg2.FarsiFlag2
 * picks the language of buttons, spinners and results, while MyDlg1.isFarsiSet picks it for the
 * pillar titles.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Activity whose state lives in fields: view references bound once in onCreate, the running score
 * resultValue, and the firstLoad gate read by the spinner listeners.
 */
public class marriageEssay extends Activity {
	private Button exitButton,howButton;
	/**
	 * Default display height in pixels, read once in onCreate; a value under 1920 makes onCreate
	 * start the Scroll activity.
	 */
	private int height;
	/**
	 * Read only by the four-string alert, which passes its Farsi parts through FarsiString before
	 * building the HTML message.
	 */
	FarsiSaz farsiSaz;
	/**
	 * The man's stem icons for year, month, day and hour, filled by TheEightWords from slots 0 to
	 * 3 of the CLunCalc result.
	 */
	private ImageView imgYearStemM,imgMonthStemM,imgDayStemM,imgHourStemM;
	/**
	 * The man's branch icons for year, month, day and hour, filled from slots 4 to 7 of the same
	 * result.
	 */
	private ImageView imgYearBranchM,imgMonthBranchM,imgDayBranchM,imgHourBranchM;
	
	/**
	 * The woman's stem icons, filled from slots 0 to 3 of her CLunCalc result.
	 */
	private ImageView imgYearStemW,imgMonthStemW,imgDayStemW,imgHourStemW;
	/**
	 * The woman's branch icons, filled from slots 4 to 7 of her CLunCalc result.
	 */
	private ImageView imgYearBranchW,imgMonthBranchW,imgDayBranchW,imgHourBranchW;
	/**
	 * Twelve entries in which slot 10 repeats slot 0 and slot 11 repeats slot 1, so stem values k
	 * and k+10 draw the same icon; any stem value read from a CLunCalc result must lie in 0..11,
	 * or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	private int[] StemIcons = {R.drawable.p_yinwater, R.drawable.p_yangwood, R.drawable.p_yinwood, R.drawable.p_yangfire, R.drawable.p_yinfire, R.drawable.p_yangearth, R.drawable.p_yinearth, R.drawable.p_yangmetal, R.drawable.p_yinmetal, R.drawable.p_yangwater, R.drawable.p_yinwater, R.drawable.p_yangwood};
	/**
	 * Fourteen entries in which slots 12 and 13 repeat slots 0 and 1, so branch values k and k+12
	 * draw the same icon; a branch value from CLunCalc must lie in 0..13.
	 */
	private int[] BranchIcons = {R.drawable.b_pig, R.drawable.b_rat, R.drawable.b_ox, R.drawable.b_tiger, R.drawable.b_rabit, R.drawable.b_dragon, R.drawable.b_snake, R.drawable.b_horse, R.drawable.b_sheep, R.drawable.b_monkey, R.drawable.b_rooster, R.drawable.b_dog, R.drawable.b_pig, R.drawable.b_rat};
	
	
	/**
	 * Caption text shown beside the score; each checkbox listener rewrites it in the active
	 * language.
	 */
	private TextView theResult;
	/**
	 * Shows the score itself, as digit glyphs from getFrsiNo2 in Farsi or as plain decimal text in
	 * English.
	 */
	private TextView theResult1;
	/**
	 * Panel behind the score whose background picks one of three bands from resultValue; it starts
	 * at the lowest band to match a score of 0.
	 */
	private RelativeLayout theResultb;

	/**
	 * Sum of the weights of the checked boxes: 3, 8, 11, 17, 19, 22, 6 and 14 for Check1 to
	 * Check8, so the range is 0 to 100 and all eight checked give 100. It starts at 0 to match the
	 * "0" label that textFarsiEnglishConverter writes.
	 */
	private int resultValue= 0;
	 
	/**
	 * Gates the one Scroll launch in onCreate and is set true right after it; it is a field,
	 * separate from the Activity finish() method that the exit paths call.
	 */
	private boolean finish = false;
	
	/**
	 * Eight toggles, one per comparison row; each has its own listener that moves resultValue by
	 * that box's weight and repaints the score.
	 */
	private CheckBox Check1;
	private CheckBox Check2;
	private CheckBox Check3;
	private CheckBox Check4;
	private CheckBox Check5;
	private CheckBox Check6;
	private CheckBox Check7;
	private CheckBox Check8;
	
	/**
	 * The man's pillar titles. manHourTitle and manHourTitle1 share the hour column, and
	 * TheEightWords keeps exactly one visible depending on whether an hour is chosen.
	 */
	private TextView manYearTitle;
	private TextView manMonthTitle;
	private TextView manDayTitle;
	private TextView manHourTitle;
	private TextView manHourTitle1;
	
	/**
	 * The woman's pillar titles, with the same two-title rule for the hour column as the man's.
	 */
	private TextView WomanYearTitle;
	private TextView WomanMonthTitle;
	private TextView WomanDayTitle;
	private TextView WomanHourTitle;
	private TextView WomanHourTitle1;
	
	/**
	 * Column headings for the two people, written only by textFarsiEnglishConverter.
	 */
	private TextView ManTitle;
	private TextView WomanTitle;
	
	/**
	 * Headings for the branch and stem columns of the comparison table.
	 */
	private TextView BranchFightTitle;
	private TextView StemFightTitle;
	
	/**
	 * Instruction line above the eight comparison rows; the Farsi text is built from two converted
	 * parts joined by a newline.
	 */
	private TextView TableTitle1;
	
	/**
	 * Labels of the eight comparison rows, in order year, month, day and hour, each as a stem row
	 * followed by a branch row.
	 */
	private TextView TableRow1Text;
	private TextView TableRow2Text;
	private TextView TableRow3Text;
	private TextView TableRow4Text;
	private TextView TableRow5Text;
	private TextView TableRow6Text;
	private TextView TableRow7Text;
	private TextView TableRow8Text;
	
	/**
	 * Twenty-five slots. Slot 0 is the header, and slot p labels hour p-1, so "0 AM" sits at slot
	 * 1, "12 AM" at slot 13 and "11 PM" at slot 24. TheEightWords passes the selected position
	 * minus one to CLunCalc, so selecting "1 PM" (slot 14) sends hour 13.
	 */
	String[] ChineseHourPeriodME = {
            "Man Hr  (Man Birth Hour)", "0 AM", "1 AM", "2 AM",
            "3 AM","4 AM", "5 AM", "6 AM", "7 AM",
            "8 AM", "9 AM", "10 AM", "11 AM", "12 AM",
            "1 PM", "2 PM", "3 PM", "4 PM", "5 PM",
            "6 PM","7 PM", "8 PM", "9 PM", "10 PM",
            "11 PM" };
    /**
     * Has the same 25 slots as ChineseHourPeriodME, because both languages share
     * marriageComboHourArrayIndex and the same position-to-hour rule. Slots 1 to 13 carry
     * getFrsiNo2(0..12) and slots 14 to 24 carry getFrsiNo2(1..11), each with its own suffix.
     */
    String[] ChineseHourPeriodMF = {
            "\uFEB3\uFE8E\uFECB\uFE96 \uFE97\uFEEE\uFEDF\uFEAA  \uFEE3\uFEAE\uFEA9", 
            getFrsiNo2(0) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(1) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2") ,
            getFrsiNo2(2) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(3) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(4) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(5) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(6) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),

            getFrsiNo2(7) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(8) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(9) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(10) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(11) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(12) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(1) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(2) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(3) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),

            getFrsiNo2(4) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(5) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(6) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(7) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(8) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(9) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(10) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(11) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE") };
    
	/**
	 * Same 25-slot layout and position-to-hour rule as ChineseHourPeriodME, with the woman's
	 * header in slot 0.
	 */
	String[] ChineseHourPeriodWE = {
            "Wom Hr (Woman Birth Hour)", "0 AM", "1 AM", "2 AM",
            "3 AM","4 AM", "5 AM", "6 AM", "7 AM",
            "8 AM", "9 AM", "10 AM", "11 AM", "12 AM",
            "1 PM", "2 PM", "3 PM", "4 PM", "5 PM",
            "6 PM","7 PM", "8 PM", "9 PM", "10 PM",
            "11 PM" };
    /**
     * Same 25-slot layout as ChineseHourPeriodMF, with the woman's header in slot 0. Items 1 to 24
     * are built once at field initialization, which is why doCombo2 converts only the header.
     */
    String[] ChineseHourPeriodWF = {
            "\uFEB3\uFE8E\uFECB\uFE96 \uFE97\uFEEE\uFEDF\uFEAA \uFEAF\uFEE5", 
            getFrsiNo2(0) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(1) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2") ,
            getFrsiNo2(2) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(3) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(4) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(5) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(6) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),

            getFrsiNo2(7) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(8) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(9) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(10) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(11) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(12) + " "+MyDlg1.FarsiConverter("\uFEBB\uFE92\uFEA2"),
            getFrsiNo2(1) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(2) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(3) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),

            getFrsiNo2(4) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(5) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(6) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(7) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(8) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(9) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(10) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE"),
            getFrsiNo2(11) + " "+MyDlg1.FarsiConverter("\uFECB\uFEBC\uFEAE") };
    
    /**
     * Six slots with a blank slot 0, so meaningful lookups use indexes 1 to 5; it holds stem names
     * as pinyin.
     */
    public static String[] MonthStemPointer1 = { "", "ji\u01CE", "y\u01D0", "b\u01D0ng", "d\u012Bng", "w\u00F9" };
    
    /**
     * Same six-slot shape with a blank slot 0 as MonthStemPointer1, holding another set of five
     * stem names.
     */
    public static  String[] MonthStemPointer2 = { "", "j\u01D0", "g\u0113ng", "x\u012Bn", "r\u00E9n", "gu\u01D0" };
    /**
     * Same six-slot shape with a blank slot 0, holding five stem names.
     */
    public static  String[] MonthStemStart = { "", "b\u01D0ng", "w\u00F9", "g\u0113ng", "r\u00E9n", "ji\u01CE" }; 
    
    /**
     * Twelve branch names as pinyin, indexed 0 to 11, beginning with yín and ending with chǒu.
     */
    public static String[] MonthBranchP = { "y\u00EDn", "m\u01CEo", "ch\u00E9n", "s\u00EC", "w\u01D4", "w\u00E8i", "sh\u0113n", "y\u01D2u", "x\u016B", "h\u00E0i", "z\u01D0", "ch\u01D2u" };
    /**
     * Ten stem names as pinyin, indexed 0 to 9, beginning with jiǎ and ending with guǐ.
     */
    public static  String[] MonthStemP = { "ji\u01CE", "y\u01D0", "b\u01D0ng", "d\u012Bng", "w\u00F9", "j\u01D0", "g\u0113ng", "x\u012Bn", "r\u00E9n", "gu\u01D0" }; 
    
    /**
     * Sixty-one slots: a blank slot 0 and positions 1 to 60, the same 1-based shape as GanJiCycleP
     * and GanJiCycleE.
     */
    public static String[] GanJiCycleM = { "", 
    		"\u7532\u5B50", 
    		"\u4E59\u4E11", 
    		"\u4E19\u5BC5", 
    		"\u4E01\u536F", 
			"\u620A\u8FB0", 
			"\u5DF1\u5DF3", 
			"\u5E9A\u5348",
			"\u8F9B\u672A",
			"\u58EC\u7533",
			"\u7678\u9149",		
			"\u7532\u620C",
			"\u4E59\u4EA5",
			"\u4E19\u5B50",
			"\u4E01\u4E11",
			"\u620A\u5BC5",
			"\u5DF1\u536F",
			"\u5E9A\u8FB0",
			"\u8F9B\u5DF3",
			"\u58EC\u5348",
			"\u7678\u672A",
			"\u7532\u7533",
			"\u4E59\u9149",
			"\u4E19\u620C",
			"\u4E01\u4EA5",
			"\u620A\u5B50",
			"\u5DF1\u4E11",
			"\u5E9A\u5BC5",
			"\u8F9B\u536F",
			"\u58EC\u8FB0",
			"\u7678\u5DF3",
			"\u7532\u5348",
			"\u4E59\u672A",
			"\u4E19\u7533",
			"\u4E01\u9149",
			"\u620A\u620C",
			"\u5DF1\u4EA5",
			"\u5E9A\u5B50",
			"\u8F9B\u4E11",
			"\u58EC\u5BC5",
			"\u7678\u536F",
			"\u7532\u8FB0",
			"\u4E59\u5DF3",
			"\u4E19\u5348",
			"\u4E01\u672A",
			"\u620A\u7533",
			"\u5DF1\u9149",
			"\u5E9A\u620C",
			"\u8F9B\u4EA5",
			"\u58EC\u5B50",
			"\u7678\u4E11",
			"\u7532\u5BC5",
			"\u4E59\u536F",
			"\u4E19\u8FB0",
			"\u4E01\u5DF3",
			"\u620A\u5348",
			"\u5DF1\u672A",
			"\u5E9A\u7533",
			"\u8F9B\u9149",
			"\u58EC\u620C",
			"\u7678\u4EA5"
    		};
    /**
     * Pinyin stem-branch pairs at positions 1 to 60 after a blank slot 0. The stem advances
     * through ten names and the branch through twelve, so position 1 is jiǎ-zǐ, position 11
     * returns to jiǎ with the eleventh branch (jiǎ-xū), and position 13 returns to zǐ with bǐng.
     */
    public static  String[] GanJiCycleP = { "", 
    		"ji\u01CE-z\u01D0", 
    		"y\u01D0-ch\u01D2u", 
    		"b\u01D0ng-y\u00EDn", 
    		"d\u012Bng-m\u01CEo", 
			"w\u00F9-ch\u00E9n", 
			"j\u01D0-s\u00EC", 
			"g\u0113ng-w\u01D4",
			"x\u012Bn-w\u00E8i",
			"r\u00E9n-sh\u0113n",
			"gu\u01D0-y\u01D2u",		
			"ji\u01CE-x\u016B",
			"y\u01D0-h\u00E0i",
			"b\u01D0ng-z\u01D0",
			"d\u012Bng-ch\u01D2u",
			"w\u00F9-y\u00EDn",
			"j\u01D0-m\u01CEo",
			"g\u0113ng-ch\u00E9n",
			"x\u012Bn-s\u00EC",
			"r\u00E9n-w\u01D4",
			"gu\u01D0-w\u00E8i",
			"ji\u01CE-sh\u0113n",
			"y\u01D0-y\u01D2u",
			"b\u01D0ng-x\u016B",
			"d\u012Bng-h\u00E0i",
			"w\u00F9-z\u01D0",
			"j\u01D0-ch\u01D2u",
			"g\u0113ng-y\u00EDn",
			"x\u012Bn-m\u01CEo",
			"r\u00E9n-ch\u00E9n",
			"gu\u01D0-s\u00EC",
			"ji\u01CE-w\u01D4",
			"y\u01D0-w\u00E8i",
			"b\u01D0ng-sh\u0113n",
			"d\u012Bng-y\u01D2u",
			"w\u00F9-x\u016B",
			"j\u01D0-h\u00E0i",
			"g\u0113ng-z\u01D0",
			"x\u012Bn-ch\u01D2u",
			"r\u00E9n-y\u00EDn",
			"gu\u01D0-m\u01CEo",
			"ji\u01CE-ch\u00E9n",
			"y\u01D0-s\u00EC",
			"b\u01D0ng-w\u01D4",
			"d\u012Bng-w\u00E8i",
			"w\u00F9-sh\u0113n",
			"j\u01D0-y\u01D2u",
			"g\u0113ng-x\u016B",
			"x\u012Bn-h\u00E0i",
			"r\u00E9n-z\u01D0",
			"gu\u01D0-ch\u01D2u",
			"ji\u01CE-y\u00EDn",
			"y\u01D0-m\u01CEo",
			"b\u01D0ng-ch\u00E9n",
			"d\u012Bng-s\u00EC",
			"w\u00F9-w\u01D4",
			"j\u01D0-w\u00E8i",
			"g\u0113ng-sh\u0113n",
			"x\u012Bn-y\u01D2u",
			"r\u00E9n-x\u016B",
			"gu\u01D0-h\u00E0i"
    		};
    /**
     * English labels for positions 1 to 60 after a blank slot 0. The element-and-polarity part
     * repeats every 10 entries and the animal every 12, so position 1 is "Yang Wood Rat", 13 is
     * "Yang Fire Rat" and 60 is "Yin Water Pig".
     */
    public static  String[] GanJiCycleE = { "", 
    		"Yang Wood Rat", 
    		"Yin Wood Ox", 
    		"Yang Fire Tiger", 
    		"Yin Fire Rabbit", 
			"Yang Earth Dragon", 
			"Yin Earth Snake", 
			"Yang Metal Horse",
			"Yin Metal Sheep",
			"Yang Water Monkey",
			"Yin Water Rooster",		
			"Yang Wood Dog",
			"Yin Wood Pig",
			"Yang Fire Rat",
			"Yin Fire Ox",
			"Yang Earth Tiger",
			"Yin Earth Rabbit",
			"Yang Metal Dragon",
			"Yin Metal Snake",
			"Yang Water Horse",
			"Yin Water Sheep",
			"Yang Wood Monkey",
			"Yin Wood Rooster",
			"Yang Fire Dog",
			"Yin Fire Pig",
			"Yang Earth Rat",
			"Yin Earth Ox",
			"Yang Metal Tiger",
			"Yin Metal Rabbit",
			"Yang Water Dragon",
			"Yin Water Snake",
			"Yang Wood Horse",
			"Yin Wood Sheep",
			"Yang Fire Monkey",
			"Yin Fire Rooster",
			"Yang Earth Dog",
			"Yin Earth Pig",
			"Yang Metal Rat",
			"Yin Metal Ox",
			"Yang Water Tiger",
			"Yin Water Rabbit",
			"Yang Wood Dragon",
			"Yin Wood Snake",
			"Yang Fire Horse",
			"Yin Fire Sheep",
			"Yang Earth Monkey",
			"Yin Earth Rooster",
			"Yang Metal Dog",
			"Yin Metal Pig",
			"Yang Water Rat",
			"Yin Water Ox",
			"Yang Wood Tiger",
			"Yin Wood Rabbit",
			"Yang Fire Dragon",
			"Yin Fire Snake",
			"Yang Earth Horse",
			"Yin Earth Sheep",
			"Yang Metal Monkey",
			"Yin Metal Rooster",
			"Yang Water Dog",
			"Yin Water Pig"
    		};
    /**
     * Sixty-one slots with a blank slot 0, the same 1-based position layout as GanJiCycleE,
     * holding the Farsi labels.
     */
    public static  String[] GanJiCycleF = { "", 
    		"\uFEF3\uFEE8\uFB93 \uFB7C\uFEEE\uFE8F \uFEE3\uFEEE\uFEB5", 
    		"\uFEF3\uFEF4\uFEE6 \uFB7C\uFEEE\uFE8F \uFB94\uFE8E\uFEED", 
    		"\uFEF3\uFEE8\uFB93 \uFE81\uFE97\uFEB6 \uFE91\uFE92\uFEAE", 
    		"\uFEF3\uFEF4\uFEE6 \uFE81\uFE97\uFEB6 \uFEA7\uFEAE\uFB94\uFEEE\uFEB5", 
			"\uFEF3\uFEE8\uFB93 \uFEAF\uFEE3\uFEF4\uFEE6 \uFE8D\uFB8A\uFEA9\uFEEB\uFE8E", 
			"\uFEF3\uFEF4\uFEE6 \uFEAF\uFEE3\uFEF4\uFEE6 \uFEE3\uFE8E\uFEAD", 
			"\uFEF3\uFEE8\uFB93 \uFED3\uFEE0\uFEB0 \uFE8D\uFEB3\uFE90",
			"\uFEF3\uFEF4\uFEE6 \uFED3\uFEE0\uFEB0 \uFED7\uFEEE\uFB7A",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE8F \uFEE3\uFEF4\uFEE4\uFEEE\uFEE5",		
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE8F \uFEA7\uFEAE\uFEED\uFEB1",
			"\uFEF3\uFEE8\uFB93 \uFB7C\uFEEE\uFE8F \uFEB3\uFB93",
			"\uFEF3\uFEF4\uFEE6 \uFB7C\uFEEE\uFE8F \uFEA7\uFEEE\uFED9",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE97\uFEB6 \uFEE3\uFEEE\uFEB5",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE97\uFEB6 \uFB94\uFE8E\uFEED",
			"\uFEF3\uFEE8\uFB93 \uFEAF\uFEE3\uFEF4\uFEE6 \uFE91\uFE92\uFEAE",
			"\uFEF3\uFEF4\uFEE6 \uFEAF\uFEE3\uFEF4\uFEE6 \uFEA7\uFEAE\uFB94\uFEEE\uFEB5",
			"\uFEF3\uFEE8\uFB93 \uFED3\uFEE0\uFEB0 \uFE8D\uFB8A\uFEA9\uFEEB\uFE8E",
			"\uFEF3\uFEF4\uFEE6 \uFED3\uFEE0\uFEB0 \uFEE3\uFE8E\uFEAD",
			"\uFEF3\uFEE8\uFB93 \uFE81 \uFE8F \uFE8D\uFEB3\uFE90",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE8F \uFED7\uFEEE\uFB7A",
			"\uFEF3\uFEE8\uFB93 \uFB7C\uFEEE\uFE8F \uFEE3\uFEF4\uFEE4\uFEEE\uFEE5",
			"\uFEF3\uFEF4\uFEE6 \uFB7C\uFEEE\uFE8F \uFEA7\uFEAE\uFEED\uFEB1",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE97\uFEB6 \uFEB3\uFB93",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE97\uFEB6 \uFEA7\uFEEE\uFED9",
			"\uFEF3\uFEE8\uFB93 \uFEAF\uFEE3\uFEF4\uFEE6 \uFEE3\uFEEE\uFEB5",
			"\uFEF3\uFEF4\uFEE6 \uFEAF\uFEE3\uFEF4\uFEE6 \uFB94\uFE8E\uFEED",
			"\uFEF3\uFEE8\uFB93 \uFED3\uFEE0\uFEB0 \uFE91\uFE92\uFEAE",
			"\uFEF3\uFEF4\uFEE6 \uFED3\uFEE0\uFEB0 \uFEA7\uFEAE\uFB94\uFEEE\uFEB5",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE8F \uFE8D\uFB8A\uFEA9\uFEEB\uFE8E",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE8F \uFEE3\uFE8E\uFEAD",
			"\uFEF3\uFEE8\uFB93 \uFB7C\uFEEE\uFE8F \uFE8D\uFEB3\uFE90",
			"\uFEF3\uFEF4\uFEE6 \uFB7C\uFEEE\uFE8F \uFED7\uFEEE\uFB7A",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE97\uFEB6 \uFEE3\uFEF4\uFEE4\uFEEE\uFEE5",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE97\uFEB6 \uFEA7\uFEAE\uFEED\uFEB1",
			"\uFEF3\uFEE8\uFB93 \uFEAF\uFEE3\uFEF4\uFEE6 \uFEB3\uFB93",
			"\uFEF3\uFEF4\uFEE6 \uFEAF\uFEE3\uFEF4\uFEE6 \uFEA7\uFEEE\uFED9",
			"\uFEF3\uFEE8\uFB93 \uFED3\uFEE0\uFEB0 \uFEE3\uFEEE\uFEB5",
			"\uFEF3\uFEF4\uFEE6 \uFED3\uFEE0\uFEB0 \uFB94\uFE8E\uFEED",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE8F \uFE91\uFE92\uFEAE",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE8F \uFEA7\uFEAE\uFB94\uFEEE\uFEB5",
			"\uFEF3\uFEE8\uFB93 \uFB7C\uFEEE\uFE8F \uFE8D\uFB8A\uFEA9\uFEEB\uFE8E",
			"\uFEF3\uFEF4\uFEE6 \uFB7C\uFEEE\uFE8F \uFEE3\uFE8E\uFEAD",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE97\uFEB6 \uFE8D\uFEB3\uFE90",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE97\uFEB6 \uFED7\uFEEE\uFB7A",
			"\uFEF3\uFEE8\uFB93 \uFEAF\uFEE3\uFEF4\uFEE6 \uFEE3\uFEF4\uFEE4\uFEEE\uFEE5",
			"\uFEF3\uFEF4\uFEE6 \uFEAF\uFEE3\uFEF4\uFEE6 \uFEA7\uFEAE\uFEED\uFEB1",
			"\uFEF3\uFEE8\uFB93 \uFED3\uFEE0\uFEB0 \uFEB3\uFB93",
			"\uFEF3\uFEF4\uFEE6 \uFED3\uFEE0\uFEB0 \uFEA7\uFEEE\uFED9",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE8F \uFEE3\uFEEE\uFEB5",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE8F \uFB94\uFE8E\uFEED",
			"\uFEF3\uFEE8\uFB93 \uFB7C\uFEEE\uFE8F \uFE91\uFE92\uFEAE",
			"\uFEF3\uFEF4\uFEE6 \uFB7C\uFEEE\uFE8F \uFEA7\uFEAE\uFB94\uFEEE\uFEB5",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE97\uFEB6 \uFE8D\uFB8A\uFEA9\uFEEB\uFE8E",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE97\uFEB6 \uFEE3\uFE8E\uFEAD",
			"\uFEF3\uFEE8\uFB93 \uFEAF\uFEE3\uFEF4\uFEE6 \uFE8D\uFEB3\uFE90",
			"\uFEF3\uFEF4\uFEE6 \uFEAF\uFEE3\uFEF4\uFEE6 \uFED7\uFEEE\uFB7A",
			"\uFEF3\uFEE8\uFB93 \uFED3\uFEE0\uFEB0 \uFEE3\uFEF4\uFEE4\uFEEE\uFEE5",
			"\uFEF3\uFEF4\uFEE6 \uFED3\uFEE0\uFEB0 \uFEA7\uFEAE\uFEED\uFEB1",
			"\uFEF3\uFEE8\uFB93 \uFE81\uFE8F \uFEB3\uFB93",
			"\uFEF3\uFEF4\uFEE6 \uFE81\uFE8F \uFEA7\uFEEE\uFED9"
    		};
   
    /**
     * Static spinner fields assigned in onCreate. The adapters and TheEightWords read them
     * directly, so they must be bound before doCombo2 and TheEightWords run.
     */
    public static NoTitleSpinner marriageComboHourMan;
	public static NoTitleSpinner marriageComboHourWoman;
	public static NoTitleSpinner marriageComboMinuteMan;	
	public static NoTitleSpinner marriageComboMinuteWoman;
	
    /**
     * Sized from ChineseHourPeriodME (25), so all four hour arrays must keep that length. Both
     * hour adapters receive this same array, and doCombo2 fills it with 0 to 24 in both languages.
     */
    private int[] marriageComboHourArrayIndex = new int[ChineseHourPeriodME.length];
    /**
     * Sixty-one slots: the header plus minutes 0 to 59. Both minute adapters share this array.
     */
    private int[] marriageComboMinuteArrayIndex = new int[61];

    
    /**
     * True until a listener that clears it has fired once; while true, selection callbacks skip
     * recomputing so the chart drawn in onCreate is not redrawn at once.
     */
    private boolean firstLoad=true;
   
	/**
	 * Tracks the last screen broadcast: false after screen off, true after screen on. It starts
	 * true because the activity is created with the screen on.
	 */
	public boolean wasScreenOn = true; 
	/**
	 * Registered in onCreate and unregistered in onDestroy; it holds the one instance so both
	 * calls refer to the same object.
	 */
	private BroadcastReceiver mReceiver;
	
	 /**
	  * Inner receiver that records screen state and, on wake, puts the window back into the same
	  * full-screen state onCreate set up.
	  */
	 public class ScreenReceiver extends BroadcastReceiver { 

		   @Override 
		   public void onReceive(Context context, Intent intent) { 
		      // The screen-off branch only records state and leaves the window flags alone.
		      if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) { 
		         wasScreenOn = false; 
		      } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) { 
		         // Clears force-not-fullscreen before setting fullscreen, the same pair of flag
		         // changes that onCreate applies at startup.
		         getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); 
			     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		         wasScreenOn = true; 
		      } 

		   } 
		   
		}
 	/**
 	 * Order matters: window flags and the no-title feature must come before setContentView, every
 	 * findViewById needs the layout, and doCombo2 must install adapters before TheEightWords reads
 	 * spinner positions.
 	 */
 	@Override     
   	public void onCreate(Bundle savedInstanceState) {    
    	
        // Sets full screen and clears the force-not-fullscreen flag before the content view
        // exists.
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        // requestWindowFeature has to precede setContentView; calling it later makes the framework
        // throw AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Listens for both screen-on and screen-off broadcasts; the registration is balanced by
        // unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON); 
        filter.addAction(Intent.ACTION_SCREEN_OFF); 
        mReceiver = new ScreenReceiver(); 
        registerReceiver(mReceiver, filter); 
        super.onCreate(savedInstanceState);
        // Every findViewById below looks up ids in this layout; an id missing from it yields null
        // and a NullPointerException on first use.
        setContentView(R.layout.my_marriage_essay);
        
        // Uses the default display's height in pixels for the Scroll check below.
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
 		
 		height = display.getHeight();

 		// Created before any alert can be shown, because the four-string alert dereferences it.
 		farsiSaz = new FarsiSaz();
 		
 		// Binds the man's eight pillar icon views; TheEightWords fills them and toggles the
 		// visibility of the hour pair.
 		imgYearStemM= (ImageView) findViewById(R.id.year_stemm);
 		imgYearBranchM= (ImageView) findViewById(R.id.year_branchm);
        imgMonthStemM = (ImageView) findViewById(R.id.month_stemm);
        imgMonthBranchM = (ImageView) findViewById(R.id.month_branchm);
        imgDayStemM = (ImageView) findViewById(R.id.day_stemm);
        imgDayBranchM = (ImageView) findViewById(R.id.day_branchm);
        imgHourStemM = (ImageView) findViewById(R.id.hour_stemm);
        imgHourBranchM = (ImageView) findViewById(R.id.hour_branchm);
        
        // Binds the woman's eight pillar icon views, mirroring the man's set.
        imgYearStemW= (ImageView) findViewById(R.id.year_stemw);
 		imgYearBranchW= (ImageView) findViewById(R.id.year_branchw);
        imgMonthStemW = (ImageView) findViewById(R.id.month_stemw);
        imgMonthBranchW = (ImageView) findViewById(R.id.month_branchw);
        imgDayStemW = (ImageView) findViewById(R.id.day_stemw);
        imgDayBranchW = (ImageView) findViewById(R.id.day_branchw);
        imgHourStemW = (ImageView) findViewById(R.id.hour_stemw);
        imgHourBranchW = (ImageView) findViewById(R.id.hour_branchw);  
        
        // Binds the score caption, the band panel and the score text; the panel starts on the
        // lowest band for a score of 0.
        theResult = (TextView) findViewById(R.id.compat_result);
        theResultb=(RelativeLayout) findViewById(R.id.compat_result_sc2);
        theResultb.setBackgroundResource(R.drawable.compass_info1);
        theResult1 = (TextView) findViewById(R.id.compat_result1);
         
        ManTitle = (TextView) findViewById(R.id.man_title);
        
        manYearTitle=(TextView) findViewById(R.id.man_Year_title);
        // The pillar titles get MyDlg1.tf in both languages, while the other labels get it only in
        // Farsi inside textFarsiEnglishConverter.
        manYearTitle.setTypeface(MyDlg1.tf);
        
        manMonthTitle=(TextView) findViewById(R.id.man_month_title);
        manMonthTitle.setTypeface(MyDlg1.tf);
       
        manDayTitle=(TextView) findViewById(R.id.man_day_title);
        manDayTitle.setTypeface(MyDlg1.tf);
      
        manHourTitle=(TextView) findViewById(R.id.man_hour_title);
        manHourTitle.setTypeface(MyDlg1.tf);
      
        // The alternative hour-column title, shown instead of manHourTitle while no hour is
        // selected.
        manHourTitle1=(TextView) findViewById(R.id.man_hour_title1);
        manHourTitle1.setTypeface(MyDlg1.tf);
        
        WomanTitle = (TextView) findViewById(R.id.woman_title);
        
        WomanYearTitle=(TextView) findViewById(R.id.woman_Year_title);
        WomanYearTitle.setTypeface(MyDlg1.tf);
        
        WomanMonthTitle=(TextView) findViewById(R.id.woman_month_title);
        WomanMonthTitle.setTypeface(MyDlg1.tf);
       
        WomanDayTitle=(TextView) findViewById(R.id.woman_day_title);
        WomanDayTitle.setTypeface(MyDlg1.tf);
      
        WomanHourTitle=(TextView) findViewById(R.id.woman_hour_title);
        WomanHourTitle.setTypeface(MyDlg1.tf);
      
        // The woman's alternative hour-column title, shown instead of WomanHourTitle while no hour
        // is selected.
        WomanHourTitle1=(TextView) findViewById(R.id.woman_hour_title1);
        WomanHourTitle1.setTypeface(MyDlg1.tf);
        
        // Headings and row labels are only bound here; textFarsiEnglishConverter sets their text
        // and typeface.
        StemFightTitle = (TextView) findViewById(R.id.stem_fight_title);
        BranchFightTitle = (TextView) findViewById(R.id.branch_fight_title);
        
        TableTitle1 = (TextView) findViewById(R.id.table_title1);
        
        TableRow1Text= (TextView) findViewById(R.id.table_row1_text);
        TableRow2Text= (TextView) findViewById(R.id.table_row2_text);
        TableRow3Text= (TextView) findViewById(R.id.table_row3_text);
        TableRow4Text= (TextView) findViewById(R.id.table_row4_text);
        TableRow5Text= (TextView) findViewById(R.id.table_row5_text);
        TableRow6Text= (TextView) findViewById(R.id.table_row6_text);
        TableRow7Text= (TextView) findViewById(R.id.table_row7_text);
        TableRow8Text= (TextView) findViewById(R.id.table_row8_text);
        
        // Assigns the static spinner fields that doCombo2, the adapters and TheEightWords depend
        // on.
        marriageComboHourMan= (NoTitleSpinner ) findViewById(R.id.ComboMariageHrMan);
        marriageComboHourWoman= (NoTitleSpinner ) findViewById(R.id.ComboMariageHrWoman);
        marriageComboMinuteMan= (NoTitleSpinner ) findViewById(R.id.ComboMariageMntMan);
        marriageComboMinuteWoman= (NoTitleSpinner ) findViewById(R.id.ComboMariageMntWoman);
        
        // The two buttons get their touch listeners near the end of onCreate; the checkboxes below
        // get their change listeners there too.
        exitButton=(Button) findViewById(R.id.Exit_marriageEssay);
        howButton=(Button) findViewById(R.id.how_marriageEssay);
        Check1=(CheckBox) findViewById(R.id.row_checkbox1);
        Check2=(CheckBox) findViewById(R.id.row_checkbox2);
        Check3=(CheckBox) findViewById(R.id.row_checkbox3);
        Check4=(CheckBox) findViewById(R.id.row_checkbox4);
        Check5=(CheckBox) findViewById(R.id.row_checkbox5);
        Check6=(CheckBox) findViewById(R.id.row_checkbox6);
        Check7=(CheckBox) findViewById(R.id.row_checkbox7);
        Check8=(CheckBox) findViewById(R.id.row_checkbox8);
        	
		// Starts the Scroll activity on top of this one when the display is shorter than 1920
		// pixels, for example 1280; the flag is set right after so this instance launches it only
		// once.
		if((finish==false) && (height < 1920)){
			Intent myIntent = new Intent(this, Scroll.class);
			this.startActivity(myIntent);
			finish = true;
		}
      
		// Chooses Farsi or English button images; the touch listeners swap to the pressed images
		// of the same language and back.
		if (MyDlg2.FarsiFlag2) {
			exitButton.setBackgroundResource(R.drawable.b_ball_ex_f);
			howButton.setBackgroundResource(R.drawable.guidef1);
			} else {
			exitButton.setBackgroundResource(R.drawable.b_ball_ex_e);
			howButton.setBackgroundResource(R.drawable.guide1);
		 }
		
		// Gold text with a black shadow for the score, the same colour the spinner adapters use
		// for the selected row.
		theResult1.setTextColor(Color.parseColor("#ffc600"));
		theResult1.setShadowLayer(2, 1, 1, Color.BLACK);
		
        // doCombo2 first sets listeners and adapters, so TheEightWords can read positions (all 0
        // at this point, meaning hour and minute -1 are passed and the hour pillars are hidden),
        // and then the labels are written.
        doCombo2();
        TheEightWords();
		textFarsiEnglishConverter();
	
        // Exit button: swaps the image on press and release, then closes the activity shortly
        // after release.
        exitButton.setOnTouchListener(new View.OnTouchListener() {
	             @Override
	             public boolean onTouch(View v, MotionEvent event) {
	               // Shows the pressed image in the active language while the finger is down.
	               if (event.getAction() == MotionEvent.ACTION_DOWN) {
	            	   if (MyDlg2.FarsiFlag2)
	            		   exitButton.setBackgroundResource(R.drawable.b_ball_ex_f2);
	            	   else
	            		   exitButton.setBackgroundResource(R.drawable.b_ball_ex_e2);	
	            	   
	               }
	               // Restores the normal image on release, then schedules the close.
	               if (event.getAction() == MotionEvent.ACTION_UP) {
	            	   if (MyDlg2.FarsiFlag2)
	            		   exitButton.setBackgroundResource(R.drawable.b_ball_ex_f);
	            	   else
	            		   exitButton.setBackgroundResource(R.drawable.b_ball_ex_e);
	            	   
	      			  // finish() runs on this thread's looper after 300 ms, so the restored image
	      			  // can be drawn before the activity closes.
	      			  final Handler handler = new Handler();
	      				handler.postDelayed(new Runnable() {
	      				  @Override
	      				  public void run() 
	      				  {
	      					finish();
	      				  }
	      				}, 300);
	
	               }
	               // Runs for every touch event on this button, including the first ACTION_DOWN,
	               // so the shared signal is cleared as soon as it is touched.
	               myClickHandler(v);
	               // Returning true consumes the whole gesture, so no click listener on this
	               // button would receive it.
	               return true;
	             }
        	});
        
		
		// Guide button: same press and release image swap as the exit button, and opening the
		// notes page on release.
		howButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
              if (event.getAction() == MotionEvent.ACTION_DOWN) {
            	  if (MyDlg2.FarsiFlag2)
            		  howButton.setBackgroundResource(R.drawable.guidef2);
            	  else
            		  howButton.setBackgroundResource(R.drawable.guide2);	
            	  
              }
              if (event.getAction() == MotionEvent.ACTION_UP) {
            	  if (MyDlg2.FarsiFlag2)
            		  howButton.setBackgroundResource(R.drawable.guidef1);
            	  else
            		  howButton.setBackgroundResource(R.drawable.guide1);
            	  
            	  // Opens mariageNotePage on top of this activity, which stays in the back stack
            	  // underneath.
            	  Intent myIntent = new Intent(marriageEssay.this, mariageNotePage.class);
      				startActivity(myIntent);
              }
              // myClickHandler has no case for this button's id, so the call changes nothing here.
              myClickHandler(v);
              return true;
            }
	 	});
		
		 // Check1 carries weight 3; checking adds it and unchecking removes it, which keeps
		 // resultValue equal to the sum of checked weights.
		 Check1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			  @Override
			  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    if(isChecked)
			    	resultValue += 3;
			    else
			    	resultValue -= 3;
			    
			    // Three bands: below 33 picks compass_info1, 33 to 45 picks compass_info2, above
			    // 45 picks compass_info3. With only Check1 checked, 3 falls in the first band.
			    if (resultValue < 33) 
					
            		theResultb.setBackgroundResource(R.drawable.compass_info1);
            	else if (resultValue > 45) 
            		theResultb.setBackgroundResource(R.drawable.compass_info3);
            	else 
            		theResultb.setBackgroundResource(R.drawable.compass_info2);
            
			    // Farsi writes the converted caption and the score as digit glyphs; English writes
			    // a plain caption and the decimal number.
			    if (MyDlg2.FarsiFlag2) {
			    	theResult.setText( MyDlg1.FarsiConverter("\uFE9F\uFEE4\uFECA \uFEB3\uFE8E\uFEAF\uFEB5 \uFB59\uFEAC\uFEF3\uFEAE\uFEEF:"));
			   		theResult1.setText(getFrsiNo2(resultValue));
	         	
			    }  else {
      		     	theResult.setText("Compatibility result:");
      		     	theResult1.setText(String.valueOf(resultValue));
      	     }
			  }
			});
		
		// Check2 carries weight 8. With Check4 also checked, 8+17 = 25 stays below 33, so the
		// first background is kept.
		Check2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			  @Override
			  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    if(isChecked)
			    	resultValue += 8;
			    else
			    	resultValue -= 8;
			    
			    if (resultValue < 33) 
					
            		theResultb.setBackgroundResource(R.drawable.compass_info1);
            	else if (resultValue > 45) 
            		theResultb.setBackgroundResource(R.drawable.compass_info3);
            	else 
            		theResultb.setBackgroundResource(R.drawable.compass_info2);
			    
			    if (MyDlg2.FarsiFlag2) {
			    	theResult.setText( MyDlg1.FarsiConverter("\uFE9F\uFEE4\uFECA \uFEB3\uFE8E\uFEAF\uFEB5 \uFB59\uFEAC\uFEF3\uFEAE\uFEEF:"));
			   		theResult1.setText(getFrsiNo2(resultValue));
	         	
			    }  else {
     		     	theResult.setText("Compatibility result:");
     		     	theResult1.setText(String.valueOf(resultValue));
     	     }
			  }
			});
		
		// Check3 carries weight 11; checked together with Check6 and Check8, 11+22+14 = 47 exceeds
		// 45 and selects compass_info3.
		Check3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			  @Override
			  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    if(isChecked)
			    	resultValue += 11;
			    else
			    	resultValue -= 11;
			    
			    if (resultValue < 33) 
					
            		theResultb.setBackgroundResource(R.drawable.compass_info1);
            	else if (resultValue > 45) 
            		theResultb.setBackgroundResource(R.drawable.compass_info3);
            	else 
            		theResultb.setBackgroundResource(R.drawable.compass_info2);
			    
			    if (MyDlg2.FarsiFlag2) {
			    	theResult.setText( MyDlg1.FarsiConverter("\uFE9F\uFEE4\uFECA \uFEB3\uFE8E\uFEAF\uFEB5 \uFB59\uFEAC\uFEF3\uFEAE\uFEEF:"));
			   		theResult1.setText(getFrsiNo2(resultValue));
		       	
			    }  else {
	     		     	theResult.setText("Compatibility result:");
	     		     	theResult1.setText(String.valueOf(resultValue));
	     	     }
			  }
			});

		// Check4 carries weight 17; with Check5 also checked, 17+19 = 36 falls in the 33 to 45
		// band and selects compass_info2.
		Check4.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			  @Override
			  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    if(isChecked)
			    	resultValue += 17;
			    else
			    	resultValue -= 17;
			    
			    if (resultValue < 33) 
					
            		theResultb.setBackgroundResource(R.drawable.compass_info1);
            	else if (resultValue > 45) 
            		theResultb.setBackgroundResource(R.drawable.compass_info3);
            	else 
            		theResultb.setBackgroundResource(R.drawable.compass_info2);
			    
			    if (MyDlg2.FarsiFlag2) {
			    	theResult.setText( MyDlg1.FarsiConverter("\uFE9F\uFEE4\uFECA \uFEB3\uFE8E\uFEAF\uFEB5 \uFB59\uFEAC\uFEF3\uFEAE\uFEEF:"));
			   		theResult1.setText(getFrsiNo2(resultValue));
		       	
			    }  else {
	     		     	theResult.setText("Compatibility result:");
	     		     	theResult1.setText(String.valueOf(resultValue));
	     	     }
			  }
			});
		
		// Check5 carries weight 19, the second largest after Check6.
		Check5.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			  @Override
			  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    if(isChecked)
			    	resultValue += 19;
			    else
			    	resultValue -= 19;
			    
			    if (resultValue < 33) 
					
            		theResultb.setBackgroundResource(R.drawable.compass_info1);
            	else if (resultValue > 45) 
            		theResultb.setBackgroundResource(R.drawable.compass_info3);
            	else 
            		theResultb.setBackgroundResource(R.drawable.compass_info2);
			    
			    if (MyDlg2.FarsiFlag2) {
			    	theResult.setText( MyDlg1.FarsiConverter("\uFE9F\uFEE4\uFECA \uFEB3\uFE8E\uFEAF\uFEB5 \uFB59\uFEAC\uFEF3\uFEAE\uFEEF:"));
			   		theResult1.setText(getFrsiNo2(resultValue));
		       	
			    }  else {
	     		     	theResult.setText("Compatibility result:");
	     		     	theResult1.setText(String.valueOf(resultValue));
	     	     }
			  }
			});
		
		// Check6 carries weight 22, the largest single weight; on its own it stays in the lowest
		// band.
		Check6.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			  @Override
			  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    if(isChecked)
			    	resultValue += 22;
			    else
			    	resultValue -= 22;
			    
			    if (resultValue < 33) 
            		theResultb.setBackgroundResource(R.drawable.compass_info1);
            	else if (resultValue > 45) 
            		theResultb.setBackgroundResource(R.drawable.compass_info3);
            	else 
            		theResultb.setBackgroundResource(R.drawable.compass_info2);
            
			    if (MyDlg2.FarsiFlag2) {
			    	theResult.setText( MyDlg1.FarsiConverter("\uFE9F\uFEE4\uFECA \uFEB3\uFE8E\uFEAF\uFEB5 \uFB59\uFEAC\uFEF3\uFEAE\uFEEF:"));
			   		theResult1.setText(getFrsiNo2(resultValue));
		       	
			    } else {
     		     	theResult.setText("Compatibility result:");
     		     	theResult1.setText(String.valueOf(resultValue));
     	     }
			  }
			});
		
		// Check7 carries weight 6; with Check1 they add 9, still in the lowest band.
		Check7.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			  @Override
			  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    if(isChecked)
			    	resultValue += 6;
			    else
			    	resultValue -= 6;
			    
			    if (resultValue < 33) 
					
            		theResultb.setBackgroundResource(R.drawable.compass_info1);
            	else if (resultValue > 45) 
            		theResultb.setBackgroundResource(R.drawable.compass_info3);
            	else 
            		theResultb.setBackgroundResource(R.drawable.compass_info2);
			    
			    if (MyDlg2.FarsiFlag2) {
			    	theResult.setText( MyDlg1.FarsiConverter("\uFE9F\uFEE4\uFECA \uFEB3\uFE8E\uFEAF\uFEB5 \uFB59\uFEAC\uFEF3\uFEAE\uFEEF:"));
			   		theResult1.setText(getFrsiNo2(resultValue));
		       	
			    }  else {
     		     	theResult.setText("Compatibility result:");
     		     	theResult1.setText(String.valueOf(resultValue));
     	     }
			  }
			});
		
		// Check8 carries weight 14. With all eight checked the total is 100, which selects
		// compass_info3 and in Farsi prints three glyphs.
		Check8.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			  @Override
			  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    if(isChecked)
			    	resultValue += 14;
			    else
			    	resultValue -= 14;
			    
			    if (resultValue < 33) 
					
            		theResultb.setBackgroundResource(R.drawable.compass_info1);
            	else if (resultValue > 45) 
            		theResultb.setBackgroundResource(R.drawable.compass_info3);
            	else 
            		theResultb.setBackgroundResource(R.drawable.compass_info2);
			    
			    if (MyDlg2.FarsiFlag2) {
			    	theResult.setText( MyDlg1.FarsiConverter("\uFE9F\uFEE4\uFECA \uFEB3\uFE8E\uFEAF\uFEB5 \uFB59\uFEAC\uFEF3\uFEAE\uFEEF:"));
			   		theResult1.setText(getFrsiNo2(resultValue));
		       	
			    }  else {
     		     	theResult.setText("Compatibility result:");
     		     	theResult1.setText(String.valueOf(resultValue));
     	     }
			  }
			});
 	} 
	/**
	 * Only the exit button's id clears MyDlg1.marriageCompatSignal; any other view passed here is
	 * ignored.
	 */
	public void myClickHandler(View target){

		switch (target.getId()){
		 case R.id.Exit_marriageEssay:
			  		MyDlg1.marriageCompatSignal = false;
					break;	 
					}
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The first back press clears the flag and closes the screen; key repeats from holding
        // the button fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Clears the same shared signal as the exit button before closing.
            MyDlg1.marriageCompatSignal = false;
            finish();
            handled = true;
        } 
        
        else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
	
 	@Override
    protected void onStart() {
        super.onStart();
      
    }

 	/**
 	 * Balances the registerReceiver call in onCreate; it runs before super.onDestroy while the
 	 * receiver is still registered.
 	 */
 	@Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Installs selection listeners and adapters on the four spinners, building labels in the
     * active language. Slot 0 of each list is a header, and later slots map to hour or minute
     * position minus one.
     */
    private void doCombo2() 
    {
        try 
        {
        	// Listeners go on before the adapters, so the selection callback that follows setting
        	// an adapter reaches a listener, where firstLoad decides whether to recompute.
        	marriageComboHourMan.setOnItemSelectedListener(new MyOnItemSelectedListenerHourMan());
        	marriageComboHourWoman.setOnItemSelectedListener(new MyOnItemSelectedListenerHourWoman());
        	
        	marriageComboMinuteMan.setOnItemSelectedListener(new MyOnItemSelectedListenerMinuteMan());
        	marriageComboMinuteWoman.setOnItemSelectedListener(new MyOnItemSelectedListenerMinuteWoman());
       
            // Only the two hour arrays for the active language get filled; each adapter receives
            // the pair for that language.
            String[] comboArrayME = new String[ChineseHourPeriodME.length];
            String[] comboArrayMF = new String[ChineseHourPeriodMF.length];
            String[] comboArrayWE = new String[ChineseHourPeriodWE.length];
            String[] comboArrayWF = new String[ChineseHourPeriodWF.length];
            String[] comboArrayMinuteM = new String[61];
            String[] comboArrayMinuteW = new String[61];

            // Zeroes the shared index array before the language branch refills it.
            for (int index = 0; index < ChineseHourPeriodME.length; index++) 
		  		marriageComboHourArrayIndex[index] = 0;
           
                 
            // Farsi branch: headers go through FarsiConverter, while items 1 to 24 were already
            // built with converted suffixes at field initialization and are copied as they are.
            if (MyDlg2.FarsiFlag2) {
            	comboArrayMF[0] = MyDlg1.FarsiConverter(ChineseHourPeriodMF[0]);
            	comboArrayWF[0] = MyDlg1.FarsiConverter(ChineseHourPeriodWF[0]);
            	marriageComboHourArrayIndex[0] = 0;
			   
			   // Loops up to the woman's Farsi array length, which equals the man's at 25, filling
			   // both label arrays and the shared index array in one pass.
			   for (int index = 1; index < ChineseHourPeriodWF.length; index++) 
			   {
				 	comboArrayMF[index] = ChineseHourPeriodMF[index];
				 	comboArrayWF[index] = ChineseHourPeriodWF[index];
				 	marriageComboHourArrayIndex[index] = index;
			   }
			   
			 
			   marriageComboHourMan.setAdapter(new MyCustomAdapterHourMan(this, R.layout.pishgu_combo_row, comboArrayMF, marriageComboHourArrayIndex));
			   marriageComboHourWoman.setAdapter(new MyCustomAdapterHourWoman(this, R.layout.pishgu_combo_row, comboArrayWF, marriageComboHourArrayIndex));
			   
               // Minute header for the man, slot 0; TheEightWords turns it into minute -1.
               comboArrayMinuteM[0] = MyDlg1.FarsiConverter("\uFEA9\uFED7\uFEF4\uFED7\uFEEA \uFE97\uFEEE\uFEDF\uFEAA \uFEE3\uFEAE\uFEA9");
               marriageComboMinuteArrayIndex[0] = 0;
               
               for (int index = 1; index < 61; index++) {
            	   // Position p shows minute p-1 as digit glyphs: position 1 shows getFrsiNo2(0),
            	   // and position 60 shows getFrsiNo2(59), which is CSWBuff[5] followed by
            	   // CSWBuff[9].
            	   comboArrayMinuteM[index] = getFrsiNo2(index-1) +"  "+"\uFEA9\uFED7\uFEF4\uFED7\uFEEA";
            	   marriageComboMinuteArrayIndex[index] = index;
               }
               
               marriageComboMinuteMan.setAdapter(new MyCustomAdapterMinuteMan(this, R.layout.pishgu_combo_row, comboArrayMinuteM, marriageComboMinuteArrayIndex));
               
               // Minute header for the woman; the index array is rewritten with the same values
               // before the woman's adapter gets it.
               comboArrayMinuteW[0] = MyDlg1.FarsiConverter("\uFEA9\uFED7\uFEF4\uFED7\uFEEA \uFE97\uFEEE\uFEDF\uFEAA \uFEAF\uFEE5");
               marriageComboMinuteArrayIndex[0] = 0;
               
               for (int index = 1; index < 61; index++) {
            	   comboArrayMinuteW[index] = getFrsiNo2(index-1)+"  "+"\uFEA9\uFED7\uFEF4\uFED7\uFEEA";
            	   marriageComboMinuteArrayIndex[index] = index;
               }
               
               marriageComboMinuteWoman.setAdapter(new MyCustomAdapterMinuteWoman(this, R.layout.pishgu_combo_row, comboArrayMinuteW, marriageComboMinuteArrayIndex));
            
            } else {
			     
            	// English branch: copies the 25 hour labels and writes 0 to 24 into the shared
            	// index array.
            	for (int index = 0; index < ChineseHourPeriodME.length; index++) 
	        	  {
	                  comboArrayME[index] = ChineseHourPeriodME[index];
	                  marriageComboHourArrayIndex[index] = index;
	        	  }
               
               marriageComboHourMan.setAdapter(new MyCustomAdapterHourMan(this, R.layout.pishgu_combo_row, comboArrayME, marriageComboHourArrayIndex));
               
               // Writes the same 0 to 24 values into the shared index array again, so both hour
               // adapters see identical contents.
               for (int index = 0; index < ChineseHourPeriodWE.length; index++) 
         	  {
                   comboArrayWE[index] = ChineseHourPeriodWE[index];
                   marriageComboHourArrayIndex[index] = index;
         	  }
                 
                marriageComboHourWoman.setAdapter(new MyCustomAdapterHourWoman(this, R.layout.pishgu_combo_row, comboArrayWE, marriageComboHourArrayIndex));
                
            // English minute header in slot 0, followed by "Minute  0" at position 1 through
            // "Minute  59" at position 60.
            comboArrayMinuteM[0] = "Man Min (Man Birth Minute)";
            marriageComboMinuteArrayIndex[0] = 0;
            
            for (int index = 1; index < 61; index++) {
                  comboArrayMinuteM[index] = "Minute  " + (index-1);
            	  marriageComboMinuteArrayIndex[index] = index;
              }
            
            marriageComboMinuteMan.setAdapter(new MyCustomAdapterMinuteMan(this, R.layout.pishgu_combo_row, comboArrayMinuteM, marriageComboMinuteArrayIndex));
            
            comboArrayMinuteW[0] = "Wom Min (Woman Birth Minute)";
            marriageComboMinuteArrayIndex[0] = 0;
            
            for (int index = 1; index < 61; index++) {
                 comboArrayMinuteW[index] = "Minute  " + (index-1);
          	  marriageComboMinuteArrayIndex[index] = index;
                 }
               
            marriageComboMinuteWoman.setAdapter(new MyCustomAdapterMinuteWoman(this, R.layout.pishgu_combo_row, comboArrayMinuteW, marriageComboMinuteArrayIndex));
            }
            
        } 
        catch (Exception e) {
        	 // Any exception during setup shows its message in a dialog instead of leaving
        	 // onCreate; spinners whose adapter was not set by then stay empty.
        	 alert("Error: " + e.getMessage());
        }
    }
    /**
     * Recomputes both charts when the woman's birth hour changes, except during the first
     * callback, which only clears firstLoad.
     */
    public class MyOnItemSelectedListenerHourWoman implements
    AdapterView.OnItemSelectedListener 
    {
		
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
    	{
			// While firstLoad is still true, this callback does not redraw the chart that onCreate
			// already drew.
			if (firstLoad == false) 
            {
             	TheEightWords();
             	TheEightWords();
           	
            }
	    	
	    	// Clears the gate unconditionally, so every later selection on any spinner recomputes.
	    	firstLoad = false;
	      
	    }
	
	    public void onNothingSelected(AdapterView<?> parent) 
    	{
	      // Do nothing.
	    }
	
	}
    /**
     * Recomputes both charts when the man's birth hour changes once firstLoad is false; unlike the
     * woman's listeners, this one leaves firstLoad unchanged.
     */
    public class MyOnItemSelectedListenerHourMan implements
    AdapterView.OnItemSelectedListener 
    {
		
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
    	{
			if (firstLoad == false) 
            {
             	TheEightWords();
             	TheEightWords();
           	
            }
	    	
	    
	      
	    }
	
	    public void onNothingSelected(AdapterView<?> parent) 
    	{
	      // Do nothing.
	    }
	
	}
    
   /**
    * Recomputes both charts when the man's birth minute changes once firstLoad is false; it also
    * leaves firstLoad unchanged.
    */
   public class MyOnItemSelectedListenerMinuteMan implements
    AdapterView.OnItemSelectedListener 
    {
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
    	{
			if (firstLoad == false) 
            {
             	TheEightWords();
             	TheEightWords();
          	
            }
	    	
	         }
	
	    public void onNothingSelected(AdapterView<?> parent) 
    	{
	      // Do nothing.
	    }
	
	}
    

    
    /**
     * Recomputes both charts when the woman's birth minute changes, and like the woman's hour
     * listener clears firstLoad after its first callback.
     */
    public class MyOnItemSelectedListenerMinuteWoman implements
    AdapterView.OnItemSelectedListener 
    {
		
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
    	{
			if (firstLoad == false) 
            {
             	TheEightWords();
             	TheEightWords();
           	
            }
	    	
	    	firstLoad = false; 
	      
	    }
	
	    public void onNothingSelected(AdapterView<?> parent) 
    	{
	      // Do nothing.
	    }
	
	}

    /**
     * Draws both the closed spinner and its dropdown with one row layout and highlights whichever
     * position is currently selected on marriageComboHourMan.
     */
    public class MyCustomAdapterHourMan extends ArrayAdapter<String> 
    {
        Context mContext;
        int[] myArrayIndex;
        String[] myObjects;
        /**
         * Stores the label array for getCustomView; the list length, 25 here, sets how many
         * positions the spinner offers.
         */
        public MyCustomAdapterHourMan(Context context, int textViewResourceId, String[] objects, int[] arrayIndex) 
        {
          super(context, textViewResourceId, objects);
          this.myObjects = objects;
          this.myArrayIndex = arrayIndex;
          this.mContext = context;
        }
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
          return getCustomView(position, convertView, parent);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          return getCustomView(position, convertView, parent);
        }
        
        public View getCustomView(int position, View convertView, ViewGroup parent) 
        {
	          TextView label;
        	// Inflates a new row on each call without reusing convertView; passing the parent with
        	// attachToRoot false applies its layout parameters without adding the row to it.
        	View row = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pishgu_combo_row, parent, false);
	       
        	label = (TextView) row.findViewById(R.id.timeperiod);
        	label.setTypeface(MyDlg1.tf);
        	
            // Reads the selection from the static spinner field, which ties this adapter to the
            // man's hour spinner.
            int selected = marriageComboHourMan.getSelectedItemPosition(); 
           	
           	label.setGravity(Gravity.CENTER);
           	
           	// The selected row gets a transparent background and gold text; every other row gets
           	// the row_back background and dark red text.
           	if (selected  == position) 
           	{
           		row.setBackgroundColor(Color.TRANSPARENT);
                label.setTextColor(Color.parseColor("#ffc600"));
           	}
           	else 
           	{
                 row.setBackgroundResource(R.layout.row_back);
                label.setTextColor(Color.parseColor("#c80000"));
           	}
           	label.setShadowLayer(2, 1, 1, Color.BLACK);
           	// Position indexes straight into the label array, so it must stay within the array
           	// passed to the constructor.
           	label.setText(myObjects[position]);
            return row;
        }
    }
    /**
     * Same rendering as the man's hour adapter, but highlights the position selected on
     * marriageComboHourWoman.
     */
    public class MyCustomAdapterHourWoman extends ArrayAdapter<String> 
    {
        Context mContext;
        int[] myArrayIndex;
        String[] myObjects;
        public MyCustomAdapterHourWoman(Context context, int textViewResourceId, String[] objects, int[] arrayIndex) 
        {
          super(context, textViewResourceId, objects);
          this.myObjects = objects;
          this.myArrayIndex = arrayIndex;
          this.mContext = context;
        }
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
          return getCustomView(position, convertView, parent);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          return getCustomView(position, convertView, parent);
        }
        
        public View getCustomView(int position, View convertView, ViewGroup parent) 
        {
	          TextView label;
        	View row = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pishgu_combo_row, parent, false);
	       
        	label = (TextView) row.findViewById(R.id.timeperiod);
        	label.setTypeface(MyDlg1.tf);
        	
            // Reading the woman's static spinner field ties this adapter to that spinner.
            int selected = marriageComboHourWoman.getSelectedItemPosition(); 
           	
           	label.setGravity(Gravity.CENTER);
           	
           	if (selected  == position) 
           	{
           		row.setBackgroundColor(Color.TRANSPARENT);
                label.setTextColor(Color.parseColor("#ffc600"));
           	}
           	else 
           	{
                 row.setBackgroundResource(R.layout.row_back);
                label.setTextColor(Color.parseColor("#c80000"));
           	}
           	label.setShadowLayer(2, 1, 1, Color.BLACK);
           	label.setText(myObjects[position]);
            return row;
        }
    }
    
    /**
     * Same rendering, highlighting the position selected on marriageComboMinuteMan across its 61
     * rows.
     */
    public class MyCustomAdapterMinuteMan extends ArrayAdapter<String> 
    {
        Context mContext;
        int[] myArrayIndex;
        String[] myObjects;
        public MyCustomAdapterMinuteMan(Context context, int textViewResourceId, String[] objects, int[] arrayIndex) 
        {
          super(context, textViewResourceId, objects);
          this.myObjects = objects;
          this.myArrayIndex = arrayIndex;
          this.mContext = context;
        }
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
          return getCustomView(position, convertView, parent);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          return getCustomView(position, convertView, parent);
        }
        
        public View getCustomView(int position, View convertView, ViewGroup parent) 
        {
	          TextView label;
        	View row = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pishgu_combo_row, parent, false);
	       
        	label = (TextView) row.findViewById(R.id.timeperiod);
        	label.setTypeface(MyDlg1.tf);
        	
            int selected = marriageComboMinuteMan.getSelectedItemPosition(); 
           	
           	label.setGravity(Gravity.CENTER);
           	
           	if (selected  == position) 
           	{
           		row.setBackgroundColor(Color.TRANSPARENT);
                label.setTextColor(Color.parseColor("#ffc600"));
           	}
           	else 
           	{
                 row.setBackgroundResource(R.layout.row_back);
                label.setTextColor(Color.parseColor("#c80000"));
           	}
           	label.setShadowLayer(2, 1, 1, Color.BLACK);
           	label.setText(myObjects[position]);
            return row;
        }
    }
    
    /**
     * Same rendering, highlighting the position selected on marriageComboMinuteWoman across its 61
     * rows.
     */
    public class MyCustomAdapterMinuteWoman extends ArrayAdapter<String> 
    {
        Context mContext;
        int[] myArrayIndex;
        String[] myObjects;
        public MyCustomAdapterMinuteWoman(Context context, int textViewResourceId, String[] objects, int[] arrayIndex) 
        {
          super(context, textViewResourceId, objects);
          this.myObjects = objects;
          this.myArrayIndex = arrayIndex;
          this.mContext = context;
        }
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
          return getCustomView(position, convertView, parent);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          return getCustomView(position, convertView, parent);
        }
        
        public View getCustomView(int position, View convertView, ViewGroup parent) 
        {
	          TextView label;
        	View row = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pishgu_combo_row, parent, false);
	       
        	label = (TextView) row.findViewById(R.id.timeperiod);
        	label.setTypeface(MyDlg1.tf);
        	
            int selected = marriageComboMinuteWoman.getSelectedItemPosition(); 
           	
           	label.setGravity(Gravity.CENTER);
           	
           	if (selected  == position) 
           	{
           		row.setBackgroundColor(Color.TRANSPARENT);
                label.setTextColor(Color.parseColor("#ffc600"));
           	}
           	else 
           	{
                 row.setBackgroundResource(R.layout.row_back);
                label.setTextColor(Color.parseColor("#c80000"));
           	}
           	label.setShadowLayer(2, 1, 1, Color.BLACK);
           	label.setText(myObjects[position]);
            return row;
        }
    }
    
    /**
     * Writes headings, caption, table texts and the starting score in the active language; Farsi
     * also switches these views to MyDlg1.tf.
     */
    private void textFarsiEnglishConverter(){
	
		if (MyDlg2.FarsiFlag2) {
		 	theResult.setTypeface(MyDlg1.tf);
		 	theResult1.setTypeface(MyDlg1.tf);
			
		 	ManTitle.setTypeface(MyDlg1.tf);
		 	WomanTitle.setTypeface(MyDlg1.tf);
		 	BranchFightTitle.setTypeface(MyDlg1.tf);
		 	StemFightTitle.setTypeface(MyDlg1.tf);
		 	TableTitle1.setTypeface(MyDlg1.tf);
		 	
		 	TableRow1Text.setTypeface(MyDlg1.tf);
		 	TableRow2Text.setTypeface(MyDlg1.tf);
		 	TableRow3Text.setTypeface(MyDlg1.tf);
		 	TableRow4Text.setTypeface(MyDlg1.tf);
		 	TableRow5Text.setTypeface(MyDlg1.tf);
		 	TableRow6Text.setTypeface(MyDlg1.tf);
		 	TableRow7Text.setTypeface(MyDlg1.tf);
		 	TableRow8Text.setTypeface(MyDlg1.tf);
		 	
		 	ManTitle.setText(MyDlg1.FarsiConverter("\uFEE3\uFEAE\uFEA9"));
		 	WomanTitle.setText(MyDlg1.FarsiConverter("\uFEAF\uFEE5"));
		 	BranchFightTitle.setText(MyDlg1.FarsiConverter("\uFEB7\uFE8E\uFEA7\uFEEA"));
		 	StemFightTitle.setText(MyDlg1.FarsiConverter("\uFEAD\uFEF3\uFEB8\uFEEA"));
		 	// Starts the score at the zero glyph, matching resultValue's initial 0.
		 	theResult1.setText(getFrsiNo2(0));
		 	
		 	theResult.setText(MyDlg1.FarsiConverter("\uFE9F\uFEE4\uFECA \uFEB3\uFE8E\uFEAF\uFEB5 \uFB59\uFEAC\uFEF3\uFEAE\uFEEF:"));
			// Each line is converted on its own and then joined with a newline, so the conversion
			// never sees the line break.
			TableTitle1.setText(MyDlg1.FarsiConverter("\uFB58\uFEB2 \uFE8D\uFEAF \uFEE3\uFED8\uFE8E\uFEF3\uFEB3\uFEEA \uFEAD\uFEF3\uFEB8\uFEEA\uFEEB\uFE8E \uFEED \uFEB7\uFE8E\uFEA7\uFEEA\uFEEB\uFE8E\uFE8B\uFEF0 \uFEDB\uFEEA")
					+ "\n"
					+ MyDlg1.FarsiConverter("\uFEC3\uFE92\uFED6 \uFE9F\uFEAA\uFEED\uFEDD \uFEA9\uFEAD \uFE9F\uFEE8\uFB95\uFEE8\uFEAA \uFEAD\uFE8D \uFE8D\uFEE7\uFE98\uFEA8\uFE8E\uFE8F \uFEDB\uFEE8\uFEF4\uFEAA"));
			
			TableRow1Text.setText(MyDlg1.FarsiConverter("\uFEAD\uFEF3\uFEB8\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC3 \uFE91\uFEEA \uFEB3\uFE8E\uFEDD \uFE91\uFE8E\uFEAD\uFEF3\uFEB8\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC3 \uFE91\uFEEA \uFEB3\uFE8E\uFEDD"));
			TableRow2Text.setText(MyDlg1.FarsiConverter("\uFEB7\uFE8E\uFEA7\uFEEA\uFEE3\uFEAE\uFE91\uFEEE\uFEC1\uFE91\uFEEA \uFEB3\uFE8E\uFEDD\uFE91\uFE8E\uFEB7\uFE8E\uFEA7\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC1 \uFE91\uFEEA \uFEB3\uFE8E\uFEDD"));  
			TableRow3Text.setText(MyDlg1.FarsiConverter("\uFEAD\uFEF3\uFEB8\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC3 \uFE91\uFEEA \uFEE3\uFE8E\uFEE9 \uFE91\uFE8E\uFEAD\uFEF3\uFEB8\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC3 \uFE91\uFEEA \uFEE3\uFE8E\uFEE9"));
			TableRow4Text.setText(MyDlg1.FarsiConverter("\uFEB7\uFE8E\uFEA7\uFEEA\uFEE3\uFEAE\uFE91\uFEEE\uFEC1\uFE91\uFEEA \uFEE3\uFE8E\uFEE9\uFE91\uFE8E\uFEB7\uFE8E\uFEA7\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC1\uFE91\uFEEA \uFEE3\uFE8E\uFEE9"));
			TableRow5Text.setText(MyDlg1.FarsiConverter("\uFEAD\uFEF3\uFEB8\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC3 \uFE91\uFEEA \uFEAD\uFEED\uFEAF\uFE91\uFE8E\uFEAD\uFEF3\uFEB8\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC3 \uFE91\uFEEA \uFEAD\uFEED\uFEAF"));      
			TableRow6Text.setText(MyDlg1.FarsiConverter("\uFEB7\uFE8E\uFEA7\uFEEA\uFEE3\uFEAE\uFE91\uFEEE\uFEC1\uFE91\uFEEA\uFEAD\uFEED\uFEAF\uFE91\uFE8E\uFEB7\uFE8E\uFEA7\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC1 \uFE91\uFEEA \uFEAD\uFEED\uFEAF"));  
			TableRow7Text.setText(MyDlg1.FarsiConverter("\uFEAD\uFEF3\uFEB8\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC3 \uFE91\uFEEA \uFEB3\uFE8E\uFECB\uFE96 \uFE91\uFE8E\uFEAD\uFEF3\uFEB8\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC3 \uFE91\uFEEA \uFEB3\uFE8E\uFECB\uFE96"));
			TableRow8Text.setText(MyDlg1.FarsiConverter("\uFEB7\uFE8E\uFEA7\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC1 \uFE91\uFEEA \uFEB3\uFE8E\uFECB\uFE96 \uFE91\uFE8E\uFEB7\uFE8E\uFEA7\uFEEA \uFEE3\uFEAE\uFE91\uFEEE\uFEC1 \uFE91\uFEEA \uFEB3\uFE8E\uFECB\uFE96"));
			     
		} else {
			ManTitle.setText("Man");
		 	WomanTitle.setText("Woman");
		 	BranchFightTitle.setText("Branch");
		 	StemFightTitle.setText("Stem");
		 	// Starts the English score at "0", matching resultValue's initial value.
		 	theResult1.setText("0");
		 	
		 	theResult.setText("Compatibility result");
			TableTitle1.setText("Compare Stems or Branches between Man and Woman Check it, if they are fighting");
			
			TableRow1Text.setText(" Year Stem with Year Stem");
			TableRow2Text.setText(" Year Branch with Year Branch");  
			TableRow3Text.setText(" Month Stem with Month Stem");
			TableRow4Text.setText(" Month Branch with Month Branch");
			TableRow5Text.setText(" Day Stem with Day Stem");      
			TableRow6Text.setText(" Day Branch with Day Branch");  
			TableRow7Text.setText(" Hour Stem with Hour Stem");
			TableRow8Text.setText(" Hour Branch with Hour Branch");
	 	}
		
	 	
	}
    
 /**
  * Recomputes both four-pillar charts from the stored birth dates and the current spinner
  * positions, and shows or hides the hour pillar of each person.
  */
 private void TheEightWords() {	 
	 
		CLunar clunar;
		
		int[] StemBranchLunarDateM;
		int[] StemBranchLunarDateW;
		
		// A new CLunar is made on each call and used for both people.
		clunar = new CLunar();
		
		// Passes year, month and day from storage row 0, with hour and minute as spinner position
		// minus one. The hour at "1 PM" (position 14) and the minute at "Minute  30" (position 31)
		// send 13 and 30, and a header sends -1. Double.parseDouble throws NumberFormatException
		// on non-numeric text and NullPointerException on null.
		StemBranchLunarDateM = clunar.CLunCalc(Double.parseDouble(MyDlg1.copat4pilarsStorage[0][0]), 
	    		Double.parseDouble(MyDlg1.copat4pilarsStorage[0][1]), 
	    		Double.parseDouble(MyDlg1.copat4pilarsStorage[0][2]), 
	    		marriageComboHourMan.getSelectedItemPosition()-1, 
	    		marriageComboMinuteMan.getSelectedItemPosition()-1 );
		
		if( MyDlg1.isFarsiSet)
			manYearTitle.setText( MyDlg1.FarsiConverter(  "\uFEB3\uFE8E\uFEDD  "  ));
		else
			manYearTitle.setText( "Year " );	
		// Result layout as used here: slots 0 to 3 are the year, month, day and hour stems, and
		// slots 4 to 7 the matching branches.
		imgYearStemM.setImageResource(StemIcons[StemBranchLunarDateM[0]]);
		imgYearBranchM.setImageResource(BranchIcons[StemBranchLunarDateM[4]]);
		if( MyDlg1.isFarsiSet)
			manMonthTitle.setText(  MyDlg1.FarsiConverter(  " \uFEE3\uFE8E\uFEE9"));
		else
			manMonthTitle.setText(  "Month ");
		imgMonthStemM.setImageResource(StemIcons[StemBranchLunarDateM[1]]);
		imgMonthBranchM.setImageResource(BranchIcons[StemBranchLunarDateM[5]]);
		if( MyDlg1.isFarsiSet)
			manDayTitle.setText(  MyDlg1.FarsiConverter(  "\uFEAD\uFEED\uFEAF  " ));
		else
			manDayTitle.setText(  "Day " );
		imgDayStemM.setImageResource(StemIcons[StemBranchLunarDateM[2]]);
		imgDayBranchM.setImageResource(BranchIcons[StemBranchLunarDateM[6]]);
		
		// Position 0 is the header, meaning no hour was picked; only then is the hour pillar
		// hidden and the alternative title shown.
		if ( marriageComboHourMan.getSelectedItemPosition() != 0) {//Hour
 			manHourTitle.setVisibility(View.VISIBLE);
 			// INVISIBLE rather than GONE keeps the hidden title's space, so swapping the two
 			// titles does not shift the layout.
 			manHourTitle1.setVisibility(View.INVISIBLE);
 			
 			imgHourStemM.setVisibility(View.VISIBLE);
 			imgHourBranchM.setVisibility(View.VISIBLE);
 			
 			if( MyDlg1.isFarsiSet)
 				manHourTitle.setText( MyDlg1.FarsiConverter(  "\uFEB3\uFE8E\uFECB\uFE96"));
 			else
 				manHourTitle.setText( "Hour" );
 			imgHourStemM.setImageResource(StemIcons[StemBranchLunarDateM[3]]);
 			imgHourBranchM.setImageResource(BranchIcons[StemBranchLunarDateM[7]]);
 			
 		}
 		else {
 			// With no hour chosen, the hour result is still computed (from hour -1) but not
 			// displayed.
 			manHourTitle1.setVisibility(View.VISIBLE);
 			manHourTitle.setVisibility(View.INVISIBLE);
 			
 			if( MyDlg1.isFarsiSet)
 				manHourTitle1.setText( MyDlg1.FarsiConverter(   "\uFEB3\uFE8E\uFECB\uFE96 \uFEED \uFEA9\uFED7\uFEF4\uFED8\uFEEA \uFE97\uFEEE\uFEDF\uFEAA"));
         	else
         		manHourTitle1.setText( "Birth Time" );
 			imgHourStemM.setVisibility(View.INVISIBLE);
 			imgHourBranchM.setVisibility(View.INVISIBLE);
 		}
 				
		// Same steps for the woman, using storage row 1 and the woman's two spinners.
		StemBranchLunarDateW = clunar.CLunCalc(Double.parseDouble(MyDlg1.copat4pilarsStorage[1][0]), 
				Double.parseDouble(MyDlg1.copat4pilarsStorage[1][1]), 
				Double.parseDouble(MyDlg1.copat4pilarsStorage[1][2]), 
				marriageComboHourWoman.getSelectedItemPosition()-1, 
				marriageComboMinuteWoman.getSelectedItemPosition()-1 );
		
		if( MyDlg1.isFarsiSet)
			WomanYearTitle.setText( MyDlg1.FarsiConverter(  "\uFEB3\uFE8E\uFEDD  "  ));
		else
			WomanYearTitle.setText( "Year " );	
		imgYearStemW.setImageResource(StemIcons[StemBranchLunarDateW[0]]);
		imgYearBranchW.setImageResource(BranchIcons[StemBranchLunarDateW[4]]);
		if( MyDlg1.isFarsiSet)
			WomanMonthTitle.setText(  MyDlg1.FarsiConverter(  " \uFEE3\uFE8E\uFEE9"));
		else
			WomanMonthTitle.setText(  "Month ");
		imgMonthStemW.setImageResource(StemIcons[StemBranchLunarDateW[1]]);
		imgMonthBranchW.setImageResource(BranchIcons[StemBranchLunarDateW[5]]);
		if( MyDlg1.isFarsiSet)
			WomanDayTitle.setText(  MyDlg1.FarsiConverter(  "\uFEAD\uFEED\uFEAF  " ));
		else
			WomanDayTitle.setText(  "Day " );	
		imgDayStemW.setImageResource(StemIcons[StemBranchLunarDateW[2]]);
		imgDayBranchW.setImageResource(BranchIcons[StemBranchLunarDateW[6]]);
		
		// The woman's hour pillar follows the same header rule as the man's.
		if ( marriageComboHourWoman.getSelectedItemPosition() != 0) {//Hour
 			WomanHourTitle.setVisibility(View.VISIBLE);
 			WomanHourTitle1.setVisibility(View.INVISIBLE);
 			imgHourStemW.setVisibility(View.VISIBLE);
 			imgHourBranchW.setVisibility(View.VISIBLE); 
 			if( MyDlg1.isFarsiSet)
 				WomanHourTitle.setText( MyDlg1.FarsiConverter(  "\uFEB3\uFE8E\uFECB\uFE96"));
 			else
 				WomanHourTitle.setText( "Hour" );
 			imgHourStemW.setImageResource(StemIcons[StemBranchLunarDateW[3]]);
 			imgHourBranchW.setImageResource(BranchIcons[StemBranchLunarDateW[7]]);
 				
 		}
 		else {
 			WomanHourTitle1.setVisibility(View.VISIBLE);
 			WomanHourTitle.setVisibility(View.INVISIBLE);
 			
 			if( MyDlg1.isFarsiSet)
 				WomanHourTitle1.setText( MyDlg1.FarsiConverter(   "\uFEB3\uFE8E\uFECB\uFE96 \uFEED \uFEA9\uFED7\uFEF4\uFED8\uFEEA \uFE97\uFEEE\uFEDF\uFEAA"));
         	else
         		WomanHourTitle1.setText( "Birth Time" );
 			imgHourStemW.setVisibility(View.INVISIBLE);
 			imgHourBranchW.setVisibility(View.INVISIBLE);
 		}
    }

    /**
     * Replaces each decimal digit with CSWBuff[digit] and joins the digits without padding;
     * MyDlg1.tf is applied where these strings are shown. For example 5 gives CSWBuff[5], 47 gives
     * CSWBuff[4]+CSWBuff[7], and 100 gives CSWBuff[1]+CSWBuff[0]+CSWBuff[0].
     */
    static private String getFrsiNo2(int int_No) {
  		String prnresult;
  		// Slots 0 to 9 are indexed by a digit value; slot 10 is a space used only to pad an unused
  		// slot.
  		String[] CSWBuff = {	"\u250C","\u2510","\u2514","\u2518","\u251C","\u2524","\u252C","\u2534","\u253C","\u2550", " "};
  		String[] CSWNoGlobal = {" "," "," "};
  		
  		// Three-digit case for values 100 to 999: hundreds, tens and units each pick a glyph.
  		if (((int_No%1000) > 99) && ((int_No%1000) < 1000)) {
  			// (n - n%100)/100 gives the hundreds digit, so 347 gives (347-47)/100 = 3.
  			CSWNoGlobal[0] = CSWBuff[((int_No) - (int_No % 100)) / 100];
  			CSWNoGlobal[1] = CSWBuff[(int_No%100 ) / 10];
  			CSWNoGlobal[2] = CSWBuff[(int_No % 100) % 10];
  		} else if (((int_No%1000)%100 > 9) && (((int_No%1000)%100) < 100)) {
  			CSWNoGlobal[0] = CSWBuff[(((int_No) - ((int_No) % 10)) / 10)];
  			CSWNoGlobal[1] = CSWBuff[(int_No) % 10];
  		} else {
  			// Single-digit case: the unit lands in slot 1, and slot 0 gets the space that the join
  			// below skips.
  			CSWNoGlobal[0] = CSWBuff[10];
  			CSWNoGlobal[1] = CSWBuff[int_No];
  		}

  		// The number of slots joined follows the digit count, so no padding glyph reaches the
  		// result.
  		if (int_No < 10)
  			prnresult = CSWNoGlobal[1];
  		else if ((int_No >= 10) && (int_No < 100))
  			prnresult = CSWNoGlobal[0] + CSWNoGlobal[1];
  		else
  			prnresult = CSWNoGlobal[0] + CSWNoGlobal[1] + CSWNoGlobal[2];
  		return prnresult;
 
	}
    
	/**
	 * Builds an HTML dialog from two shaped Farsi parts and two parts used as given; the second
	 * Farsi part is shown in red.
	 */
	public void alert(String alertStringF1,String alertStringL1,String alertStringF2,String alertStringL2) {
		AlertDialog.Builder alertbox = new  AlertDialog.Builder(this);     		    
		final TextView messageView = new TextView(getApplicationContext());
		messageView.setTypeface(MyDlg1.tf);
		messageView.setBackgroundResource(R.layout.corner_button21);
		messageView.setTextColor(Color.argb(255, 0, 0, 0));
		// Fixes the view at 100 lines and makes it scrollable, so long text scrolls inside the
		// dialog.
		messageView.setLines(100);
	    messageView.setGravity(Gravity.CENTER_HORIZONTAL);
	    messageView.setMovementMethod(new ScrollingMovementMethod());

	    // The second and fourth arguments go into the markup without escaping, so any tags in them
	    // are parsed by Html.fromHtml.
	    messageView.setText( Html.fromHtml( farsiSaz.FarsiString(  alertStringF1 )+"<br />" +"<br />" +
	    								 alertStringL1 +"<br />" +
	    								 "<font color='#ff0000'>"+ farsiSaz.FarsiString(  alertStringF2 ) +"</font>"+"<br />" +
	    								 alertStringL2));
	    alertbox.setView(messageView);

		// The OK handler does nothing; AlertDialog dismisses the dialog on its own when a button
		// is pressed.
		alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
		public void onClick(DialogInterface arg0, int arg1) {  

		}});     
			alertbox.show();
	}
	/**
	 * Plain text dialog with one neutral button; doCombo2 reports spinner setup failures through
	 * it.
	 */
	public void alert(String alertString) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);     		    
		alertbox.setMessage(alertString);	    
	    alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface arg0, int arg1) {  
			
		}});     
		alertbox.show();
	}	

	/**
	 * Shows an integer as decimal text in the same one-button dialog.
	 */
	public void alert(int alertInteger) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);     		    
		alertbox.setMessage(String.valueOf(alertInteger));	    
	    alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface arg0, int arg1) {  
			
		}});     
		alertbox.show();
	}	
}
