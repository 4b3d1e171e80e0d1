/*
 * Shows the four pillars of a birth moment, meaning the stem and branch of year, month, day and
 * hour, as English or Farsi text with matching icons, and lets the user pick the birth hour and
 * minute. onCreate picks a layout by screen height, binds and styles the views, and wires four
 * buttons to myClickHandler. onResume rebuilds the hour and minute spinners with doCombo2 and then
 * calls TheEightWords. That method passes the static incomming date and the spinner positions to
 * CLunar.CLunCalc and maps the eight returned indices into parallel name and icon tables. After
 * the first selection event, spinner changes rerun TheEightWords through MyOnItemSelectedListener,
 * and the language follows the static FarsiFlag2, read again on every resume.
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
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MyDlg2 extends Activity {
    private TextView fourPillarTxt, title, theYear, theMonth, theDay, theHour, theYearTxt, theMonthTxt, theDayTxt, theHourTxt;
    private ImageView imgYearStem, imgYearBranch, imgMonthStem, imgMonthBranch, imgDayStem, imgDayBranch, imgHourStem,imgHourBranch;
    private Button btn21, birth_weekday, blood_groups, birth_chart;
    /**
     * English hour labels, 25 entries: position 0 is the header "Birth Hour", and positions 1 to
     * 24 are the clock hours 0 AM to 11 PM. TheEightWords subtracts one from the position, so "0
     * AM" gives hour 0 and "11 PM" gives 23.
     */
    private String[] ChineseHourPeriodE = { "Birth Hour", "0 AM", "1 AM", "2 AM", "3 AM", "4 AM", "5 AM", "6 AM", "7 AM", "8 AM", "9 AM", "10 AM", "11 AM", "12 AM", "1 PM", "2 PM", "3 PM", "4 PM", "5 PM", "6 PM", "7 PM", "8 PM", "9 PM", "10 PM", "11 PM" };
    /**
     * Farsi hour labels, parallel to ChineseHourPeriodE with 25 entries. Entry 0 stays raw here
     * and is converted later in doCombo2. Entries 1 to 13 pair getFrsiNo2(0..12) with one
     * converted suffix, and entries 14 to 24 pair getFrsiNo2(1..11) with another. They are built
     * while the activity object is constructed, so MyDlg1.FarsiConverter must already work at that
     * point.
     */
    private String[] ChineseHourPeriodF = { "\ufeb3\ufe8e\ufecb\ufe96 \ufe97\ufeee\ufedf\ufeaa" ,
                                            getFrsiNo2(0)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(1)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(2)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(3)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(4)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(5)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(6)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(7)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(8)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(9)  + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(10) + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2")  ,
                                            getFrsiNo2(11) + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2"),
                                            getFrsiNo2(12) + " " + MyDlg1.FarsiConverter("\ufebb\ufe92\ufea2"),
                                            getFrsiNo2(1)  + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(2)  + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(3)  + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(4)  + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(5)  + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(6)  + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(7)  + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(8)  + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(9)  + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(10) + " " + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae"),
                                            getFrsiNo2(11) + " "  + MyDlg1.FarsiConverter("\ufecb\ufebc\ufeae")
                                          };
    /**
     * Screen size read in onCreate. height picks the layout and the Scroll redirect in onResume,
     * and width sizes dateShow.
     */
    private int width, height;
    /**
     * The four branch tables (characters, pinyin, English, Farsi) run parallel to BranchIcons with
     * 14 entries each. Indices 0 and 12 both hold Pig and 1 and 13 both hold Rat, so one index
     * selects the same animal in every table.
     */
    String[]   MonthBranchM = {"亥","子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥","子"};
    String[]   MonthBranchP = {"hài","zǐ","chǒu","yín","mǎo","chén","sì","wǔ","wèi","shēn","yǒu","xū","hài","zǐ"};
    String[]   MonthBranchE = { "Pig", "Rat", "Ox", "Tiger", "Rabbit", "Dragon", "Snake", "Horse", "Sheep","Monkey","Rooster","Dog","Pig","Rat"};
    String[]   MonthBranchF = { "\ufea7\ufeee\ufed9", "\ufee3\ufeee\ufeb5", "\ufb94\ufe8e\ufeed", "\ufe91\ufe92\ufeae", "\ufea7\ufeae\ufb94\ufeee\ufeb5", "\ufe8d\ufb8a\ufea9\ufeeb\ufe8e", "\ufee3\ufe8e\ufead", "\ufe8d\ufeb3\ufe90", "\ufed7\ufeee\ufb7a", "\ufee3\ufef4\ufee4\ufeee\ufee5", "\ufea7\ufeae\ufeed\ufeb1", "\ufeb3\ufb93", "\ufea7\ufeee\ufed9", "\ufee3\ufeee\ufeb5" };
    private int[]  BranchIcons={R.drawable.b_pig,R.drawable.b_rat,R.drawable.b_ox,R.drawable.b_tiger,R.drawable.b_rabit,R.drawable.b_dragon,R.drawable.b_snake,R.drawable.b_horse,R.drawable.b_sheep,R.drawable.b_monkey,R.drawable.b_rooster,R.drawable.b_dog,R.drawable.b_pig,R.drawable.b_rat,}; 
    /**
     * The four stem tables run parallel to StemIcons with 12 entries each. Indices 0 and 10 are
     * both Yin Water and 1 and 11 are both Yang Wood. Every English entry has the form "Yin X" or
     * "Yang X", which TheEightWords relies on when it splits on the space.
     */
    String[]   MonthStemM = {"癸","甲","乙","丙","丁","戊","己","庚","辛","壬","癸","甲"};
    String[]   MonthStemP = {"guǐ","jiǎ","yǐ","bǐng","dīng","wù","jǐ","gēng","xīn","rén","guǐ","jiǎ"};
    String[]   MonthStemE = { "Yin Water", "Yang Wood", "Yin Wood", "Yang Fire", "Yin Fire", "Yang Earth", "Yin Earth", "Yang Metal", "Yin Metal","Yang Water","Yin Water","Yang Wood"};
    String[]   MonthStemF = {"\ufef3\ufef4\ufee6 \ufe81\ufe8f", "\ufef3\ufee8\ufb93 \ufb7c\ufeee\ufe8f", "\ufef3\ufef4\ufee6 \ufb7c\ufeee\ufe8f", "\ufef3\ufee8\ufb93 \ufe81\ufe97\ufeb6", "\ufef3\ufef4\ufee6 \ufe81\ufe97\ufeb6", "\ufef3\ufee8\ufb93 \ufeaf\ufee3\ufef4\ufee6", "\ufef3\ufef4\ufee6 \ufeaf\ufee3\ufef4\ufee6", "\ufef3\ufee8\ufb93 \ufed3\ufee0\ufeb0", "\ufef3\ufef4\ufee6 \ufed3\ufee0\ufeb0", "\ufef3\ufee8\ufb93 \ufe81\ufe8f", "\ufef3\ufef4\ufee6 \ufe81\ufe8f", "\ufef3\ufee8\ufb93 \ufb7c\ufeee\ufe8f" };
    private int[]  StemIcons= {R.drawable.p_yinwater,R.drawable.p_yangwood,R.drawable.p_yinwood,R.drawable.p_yangfire,R.drawable.p_yinfire,R.drawable.p_yangearth,R.drawable.p_yinearth,R.drawable.p_yangmetal,R.drawable.p_yinmetal,R.drawable.p_yangwater,R.drawable.p_yinwater,R.drawable.p_yangwood}; 

    /**
     * These static views are shared with the inner adapter classes. Each adapter reads the
     * spinner's selected position from them to colour the chosen row.
     */
    public static TextView dateShow ;
    public static NoTitleSpinner pishguComboHour, pishguComboMinute;
    /**
     * Position-to-value arrays sized 25 and 60. doCombo2 refills them on each call, and the
     * adapters hold references to them.
     */
    private int[] pishguComboArrayHourIndex = new int[ChineseHourPeriodE.length], pishguComboArrayMinuteIndex = new int[60];
    /**
     * Shared by both spinner listeners, so only the very first selection event from either spinner
     * is ignored.
     */
    private boolean firstLoad = true;
    /**
     * Date parts held as text. TheEightWords feeds them to Double.parseDouble, so they must hold
     * numeric strings or a NumberFormatException is thrown. The defaults are "0".
     */
    public static String incommingYear= "0", incommingMonth= "0", incommingDay= "0";
    public static String incommingChineseDay= "0"; public static int incommingChineseMonth = 0;
    /**
     * Key of the XML element that ReadXML looks up. TheEightWords sets it from the day pillar, for
     * example "WoodRat".
     */
    private String  StemBranchOfDay= "";
    public static boolean isCellClicked=false;
    /**
     * Receives the text returned by ReadXML just before pishguEssay is started.
     */
    public static String theEssay;
	/**
	 * Becomes true after the Scroll activity has been launched once, so later resumes of this
	 * instance do not launch it again.
	 */
	private boolean finish2=false;
	/**
	 * Set by ScreenReceiver: false after a screen-off broadcast and true after a screen-on
	 * broadcast.
	 */
	public boolean wasScreenOn = true;
	private BroadcastReceiver mReceiver;
	/**
	 * Language switch read on every resume, touch and click. When true, Farsi strings and the "f"
	 * variants of the button images are used.
	 */
	public static boolean FarsiFlag2;
    

	/**
	 * The order matters: setContentView must run before the findViewById calls, and those must
	 * finish before pageLayout and the listeners use the fields. The spinner adapters are not
	 * built here; onResume builds them, and it always runs after onCreate.
	 */
	public void onCreate(Bundle savedInstanceState)
	    {
				 // The receiver is registered for screen on and off and stays registered until
				 // onDestroy unregisters it. Both steps are needed as a pair, or the receiver
				 // outlives the activity.
				 IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		         filter.addAction(Intent.ACTION_SCREEN_OFF);
		         mReceiver = new ScreenReceiver();
		         registerReceiver(mReceiver, filter);
			
	    	     super.onCreate(savedInstanceState);

	    		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	    		width = display.getWidth();  
	    		// Layout choice by height: 1920 or more gives my_dlg2_1920, 962 to 1280 gives
	    		// my_dlg2_1280, and 856 to 961 gives my_dlg2_960. Any other height, including 1281
	    		// to 1919 and anything at or below 855, falls to my_dlg2. For example, a height of
	    		// 1600 uses my_dlg2.
	    		height = display.getHeight();  

	    		// Pick the layout by screen height
	    			if (height >= 1920)
	    	        {
	    				setContentView(R.layout.my_dlg2_1920);
	    	        }
	    			else if (height > 961 && height < 1281)
	    				{
	    					setContentView(R.layout.my_dlg2_1280);
	    				}
	    			else if (height > 855 && height <= 961)
		    			{
		    				setContentView(R.layout.my_dlg2_960);
		    			}
	    			else
					{
	    				setContentView(R.layout.my_dlg2);
					}
	     				
	    			// Each layout variant must define all of these ids. findViewById returns null
	    			// for a missing id, and pageLayout would then throw.
	    			title = (TextView) findViewById(R.id.dtp);
		    		theYear = (TextView) findViewById(R.id.pp0);
		    		theMonth = (TextView) findViewById(R.id.pp1);
		    		theDay = (TextView) findViewById(R.id.pp2);
		    		theHour = (TextView) findViewById(R.id.pp3);
		    		theYearTxt=(TextView) findViewById(R.id.ptp0) ;
		    		theMonthTxt=(TextView) findViewById(R.id.ptp1) ;
		    		theDayTxt=(TextView) findViewById(R.id.ptp2) ;
		    		theHourTxt=(TextView) findViewById(R.id.ptp3) ;
		    		fourPillarTxt = (TextView) findViewById(R.id.plp);
		    		imgYearStem=(ImageView) findViewById(R.id.year_stem);
		    		imgYearBranch=(ImageView) findViewById(R.id.year_branch);
		    		imgMonthStem=(ImageView) findViewById(R.id.month_stem);
		    		imgMonthBranch=(ImageView) findViewById(R.id.month_branch);
		    		imgDayStem=(ImageView) findViewById(R.id.day_stem);
		    		imgDayBranch=(ImageView) findViewById(R.id.day_branch);
		    		imgHourStem=(ImageView) findViewById(R.id.hour_stem);
		    		imgHourBranch=(ImageView) findViewById(R.id.hour_branch);
		    		btn21= (Button)findViewById(R.id.show_Personality);
		    		birth_weekday= (Button)findViewById(R.id.show_birth_weekday);
		    		blood_groups= (Button)findViewById(R.id.show_blood_groups);
		    		birth_chart= (Button)findViewById(R.id.show_birth_chart);


		    		// Defining control for selceting date(s) 
		    		dateShow = (TextView) findViewById(R.id.dt);
		    		pishguComboHour = (NoTitleSpinner) findViewById(R.id.ComboPishguHour);
		    		pishguComboMinute = (NoTitleSpinner) findViewById(R.id.ComboPishguMinute);

		    		// Applies colours, placeholders and typeface once. The pillar texts themselves
		    		// are filled later by TheEightWords from onResume.
		    		pageLayout();

		    		
		    		// Touch handling for the personality button. The action runs on ACTION_DOWN
		    		// while the button shows its pressed image ("2"), and ACTION_UP restores the
		    		// normal image ("1"), choosing the Farsi "f" variants when FarsiFlag2 is set.
		    		btn21.setOnTouchListener(new View.OnTouchListener() {
		    			public boolean onTouch(View v, MotionEvent event) {

		    		        if (event.getAction() == MotionEvent.ACTION_DOWN) {

		    		        	// The handler fires on press rather than release, so it runs even
		    		        	// if the finger slides off the button.
		    		        	myClickHandler(v);
		    		        	if (FarsiFlag2) 
		    		        		btn21.setBackgroundResource(R.drawable.show_personalityf2); 
		    		        	else
		    		        		btn21.setBackgroundResource(R.drawable.show_personality2);
		    		        }

		    		        else if (event.getAction() == MotionEvent.ACTION_UP) {

                                if (FarsiFlag2) 
                                    btn21.setBackgroundResource(R.drawable.show_personalityf1);
                                else
                                	btn21.setBackgroundResource(R.drawable.show_personality1);
		    		        }

		    		        // Returning true consumes every event, so no click listener or
		    		        // standard pressed state is involved; the image swap above is the only
		    		        // press feedback.
		    		        return true;
		    		    }
		    		});
		    		


		    		// Same press-to-run pattern as btn21, using the bw/bwf images.
		    		birth_weekday.setOnTouchListener(new View.OnTouchListener() {

		    		    public boolean onTouch(View v, MotionEvent event) {

		    		        if (event.getAction() == MotionEvent.ACTION_DOWN) {

		    		        	myClickHandler(v);
		    		        	if (FarsiFlag2) 
		    		        		birth_weekday.setBackgroundResource(R.drawable.bwf2); 
		    		        	else
		    		        		birth_weekday.setBackgroundResource(R.drawable.bw2);
		    		            
		    		        }

		    		        else if (event.getAction() == MotionEvent.ACTION_UP) {

                                if (FarsiFlag2) 
                                    birth_weekday.setBackgroundResource(R.drawable.bwf1);
                                else
                                	birth_weekday.setBackgroundResource(R.drawable.bw1);
		    		        }

		    		        return true;
		    		    }
		    		});

		    		
		    		// Same press-to-run pattern, using the bg/bgf images.
		    		blood_groups.setOnTouchListener(new View.OnTouchListener() {

		    		    public boolean onTouch(View v, MotionEvent event) {

		    		        if (event.getAction() == MotionEvent.ACTION_DOWN) {

		    		        	myClickHandler(v);
		    		        	if (FarsiFlag2) 
		    		        		blood_groups.setBackgroundResource(R.drawable.bgf2);
		    		        	else
		    		        		blood_groups.setBackgroundResource(R.drawable.bg2);
		    		            
		    		        }

		    		        else if (event.getAction() == MotionEvent.ACTION_UP) {

                                if (FarsiFlag2) 
                                	blood_groups.setBackgroundResource(R.drawable.bgf1);
                                else
                                	blood_groups.setBackgroundResource(R.drawable.bg1);
		    		        }

		    		        return true;
		    		    }
		    		});
		    		
		    		
		    		
		    		// Same press-to-run pattern, using the bge/bgef images.
		    		birth_chart.setOnTouchListener(new View.OnTouchListener() {

		    		    public boolean onTouch(View v, MotionEvent event) {

		    		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
		    		        			    		        	
		    		        	myClickHandler(v);
		    		        	if (FarsiFlag2) 
		    		        		birth_chart.setBackgroundResource(R.drawable.bgef2);
		    		        	else
		    		        		birth_chart.setBackgroundResource(R.drawable.bge2);
		    		        }

		    		        else if (event.getAction() == MotionEvent.ACTION_UP) {

                                if (FarsiFlag2) 
                                	birth_chart.setBackgroundResource(R.drawable.bgef1);
                                else
                                	birth_chart.setBackgroundResource(R.drawable.bge1);

		    		        }

		    		        return true;
		    		    }
		    		});	
	    }


	// Handler for button clicks
	    public void myClickHandler(View target) {
	    	 
	    	 
	    	 // Dispatch by view id. Any id not listed here does nothing.
	    	 switch (target.getId()) {
	    	 
	    	 case R.id.show_Personality:
	    		 
	    		 try {
	    			         // The essay is read first and then pishguEssay is started. If the XML
	    			         // read throws, the stack trace is printed and no activity is started,
	    			         // because startActivity sits after ReadXML in the same try.
	    			         theEssay = ReadXML();  
	                         Intent myIntent = new Intent(this, pishguEssay.class);	
	                         startActivity(myIntent);        	                       	 
 	                       } 
	    		 catch (XmlPullParserException e) { e.printStackTrace();}
	    		 catch (IOException e) { e.printStackTrace();}
	    		 
	         break;
	         
	 case R.id.show_birth_weekday:
		 
	       try {

             // MyDlg3.messageText5 must be set before alertDialog4 starts. The text is Farsi when
             // FarsiFlag2 is set and English otherwise. Any exception in this block is dropped
             // silently.
             if (FarsiFlag2) 
        	 MyDlg3.messageText5 = MyDlg1.FarsiConverter("\ufb7c\ufeae\ufea5 \ufe91\ufeae\ufee3\ufeea \ufeb7\ufea8\ufebc\ufef4\ufe96 \ufed3\ufeae\ufea9 \ufead\ufe8d \ufe91\ufeae \ufe8d\ufeb3\ufe8e\ufeb1")+"\n"+MyDlg1.FarsiConverter("\ufead\ufeed\ufeaf \ufe97\ufeee\ufedf\ufeaa \ufea9\ufead \ufeeb\ufed4\ufe98\ufeea \ufee7\ufeb8\ufe8e\ufee5 \ufee3\ufef4\ufeaa\ufeeb\ufeaa")+"\n"+MyDlg1.FarsiConverter("(\ufef3\ufeda \ufe91\ufe8e\ufeed\ufead \ufe91\ufe8e\ufeb3\ufe98\ufe8e\ufee7\ufef0\ufea9\ufead\ufee3\ufef4\ufe8e\ufee7\ufee4\ufe8e\ufead)")+"\n"+ MyDlg1.FarsiConverter(".\ufe91\ufeae\ufe8d\ufeef \ufe8d\ufef3\ufee6 \ufedb\ufeea \ufe8d\ufef3\ufee6 \ufed7\ufeb4\ufee4\ufe96 \ufed3\ufecc\ufe8e\ufedd \ufeb7\ufeee\ufea9")+"\n"+MyDlg1.FarsiConverter("\ufedf\ufec4\ufed4\ufe8e \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa")+"\n"+ MyDlg1.FarsiConverter("\ufe81\ufef3\ufe8e \ufee3\ufe8e\ufef3\ufee0\ufef4\ufeaa \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa?");
             else
	       MyDlg3.messageText5 = "Burma Wheel defines characteristics and personality on bases of birth week day (an anciant belif in Mianmar).\nTo open this section, please register.\nDo you like to register?";
        	 
             Intent myIntentAlert = new Intent(this, alertDialog4.class);
	         startActivity(myIntentAlert);        	                       	 	             

       	  } catch (Exception e) { }
          
	 break;

	 case R.id.show_blood_groups:
		 
	       try {

	             // Same pattern as the birth weekday case with a different message, also shown
	             // through alertDialog4.
	             if (FarsiFlag2) 
	        	 MyDlg3.messageText5 = MyDlg1.FarsiConverter("\ufe8d\ufef3\ufee6 \ufed7\ufeb4\ufee4\ufe96 \ufe91\ufeea \ufeb7\ufea8\ufebc\ufef4\ufe96 \ufe8d\ufed3\ufeae\ufe8d\ufea9")+"\n"+MyDlg1.FarsiConverter("\ufe91\ufeae \ufe8d\ufeb3\ufe8e\ufeb1 \ufb94\ufeae\ufeed\ufee9 \ufea7\ufeee\ufee5 \ufee3\ufef4\ufb59\ufeae\ufea9\ufe8d\ufeaf\ufea9")+"\n"+MyDlg1.FarsiConverter("(\ufef3\ufeda \ufe91\ufe8e\ufeed\ufead \ufea9\ufead \ufb8a\ufe8d\ufb58\ufee6)")+"\n"+ MyDlg1.FarsiConverter("\ufe91\ufeae\ufe8d\ufeef \ufea9\ufeb3\ufe98\ufeae\ufeb3\ufef0")+"\n"+MyDlg1.FarsiConverter("\ufedf\ufec4\ufed4\ufe8e \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa")+"\n"+ MyDlg1.FarsiConverter("\ufe81\ufef3\ufe8e \ufee3\ufe8e\ufef3\ufee0\ufef4\ufeaa \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa?");
	             else
		       MyDlg3.messageText5 = "This section deals with personality on bases of Blood Groop, a blief in Japan. To have access, please register\nDo you like to register?";
	        	 
	             Intent myIntentAlert = new Intent(this, alertDialog4.class);
		         startActivity(myIntentAlert);        	                       	 	             

	       	  } catch (Exception e) { }
	              
		 break;

	 case R.id.show_birth_chart:
		 
	       try {

	             // Same pattern again: set MyDlg3.messageText5 by language, then start
	             // alertDialog4.
	             if (FarsiFlag2) 
	        	 MyDlg3.messageText5 = MyDlg1.FarsiConverter("\ufe8d\ufef3\ufee6 \ufed7\ufeb4\ufee4\ufe96 \ufeb7\ufe8e\ufee7\ufeb4\ufef0 \ufe91\ufeae\ufe8d\ufeef \ufea9\ufe8d\ufeb7\ufe98\ufee6 \ufe91\ufb7d\ufeea")+"\n"+MyDlg1.FarsiConverter("\ufb58\ufeb4\ufeae \ufef3\ufe8e \ufea9\ufea7\ufe98\ufeae \ufead\ufe8d \ufe91\ufe8e \ufe97\ufeee\ufe9f\ufeea \ufe91\ufeea \ufee3\ufe8e\ufee9 \ufeb7\ufeae\ufeed\ufec9")+"\n"+MyDlg1.FarsiConverter("\ufea3\ufe8e\ufee3\ufee0\ufb95\ufef0 \ufeed \ufeb3\ufee6 \ufee3\ufe8e\ufea9\ufead \ufee7\ufeb8\ufe8e\ufee5 \ufee3\ufef4\ufeaa\ufeeb\ufeaa")+"\n"+MyDlg1.FarsiConverter("(\ufef3\ufeda \ufe91\ufe8e\ufeed\ufead \ufe91\ufe8e\ufeb3\ufe98\ufe8e\ufee7\ufef0 \ufea9\ufead \ufb7c\ufef4\ufee6)")+"\n"+ MyDlg1.FarsiConverter("\ufe91\ufeae\ufe8d\ufeef \ufea9\ufeb3\ufe98\ufeae\ufeb3\ufef0")+"\n"+MyDlg1.FarsiConverter("\ufedf\ufec4\ufed4\ufe8e \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa")+"\n"+ MyDlg1.FarsiConverter("\ufe81\ufef3\ufe8e \ufee3\ufe8e\ufef3\ufee0\ufef4\ufeaa \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa?");
	             else
		       MyDlg3.messageText5 = "This section shows a chance for having a boy or girl baby on bases of conceiving month and mother's age, an ancient blief in China. To have access, please register\nDo you like to register?";
	        	 
	             Intent myIntentAlert = new Intent(this, alertDialog4.class);
		         startActivity(myIntentAlert);        	                       	 	             

	       	  } catch (Exception e) { }

		 break;
		 
	 
	    	 } 
	    	
	        }  


		/**
		 * Styles the four pillar values and their captions as black text with a white shadow, puts
		 * "..." in the captions until TheEightWords fills them, and applies MyDlg1.tf to every
		 * text view. It needs the fields bound in onCreate and the width already read.
		 */
		private void pageLayout() {
			
    		// Setting Text Color
    		theYear.setTextColor(Color.parseColor("#000000"));
    		theYear.setShadowLayer(2, 1, 1, Color.WHITE);
    		
    		theYearTxt.setText("...");
    		theYearTxt.setTextColor(Color.parseColor("#000000"));
    		theYearTxt.setShadowLayer(2, 1, 1, Color.WHITE);
    		theMonth.setTextColor(Color.parseColor("#000000"));
    		theMonth.setShadowLayer(2, 1, 1, Color.WHITE);
    		
    		theMonthTxt.setText("...");
    		theMonthTxt.setTextColor(Color.parseColor("#000000"));
    		theMonthTxt.setShadowLayer(2, 1, 1, Color.WHITE);
    		theDay.setTextColor(Color.parseColor("#000000"));
    		
    		theDay.setShadowLayer(2, 1, 1, Color.WHITE);
    		theDayTxt.setText("...");
    		
    		theDayTxt.setTextColor(Color.parseColor("#000000"));
    		
    		theDayTxt.setShadowLayer(2, 1, 1, Color.WHITE);
    		theHour.setTextColor(Color.parseColor("#000000"));
    		theHour.setShadowLayer(2, 1, 1, Color.WHITE);
    		
    		theHourTxt.setText("...");
    		theHourTxt.setTextColor(Color.parseColor("#000000"));
    		theHourTxt.setShadowLayer(2, 1, 1, Color.WHITE);
    		
    		title.setTypeface(MyDlg1.tf);
    		theYear.setTypeface(MyDlg1.tf);
    		theYearTxt.setTypeface(MyDlg1.tf);
    		theMonth.setTypeface(MyDlg1.tf);
    		theMonthTxt.setTypeface(MyDlg1.tf);
    		theDay.setTypeface(MyDlg1.tf);
    		theDayTxt.setTypeface(MyDlg1.tf);
    		theHour.setTypeface(MyDlg1.tf);
    		theHourTxt.setTypeface(MyDlg1.tf);
    		fourPillarTxt.setTypeface(MyDlg1.tf);
    		// dateShow is sized to width / 1.8, truncated to an int. For example, a width of 720
    		// gives 400 and a width of 1080 gives 600.
    		dateShow.setWidth( (int) (width / 1.8) );
    		dateShow.setTypeface(MyDlg1.tf);
    	
	   }



		
	    /**
	     * Fills the hour and minute spinners with labels in the current language, with the header
	     * at position 0. It attaches a fresh MyOnItemSelectedListener to each spinner. Setting a
	     * new adapter resets the selection, which is why onResume saves the positions before
	     * calling this and restores them after.
	     */
	    private void doCombo2() {
			
			try {
    		pishguComboHour.setOnItemSelectedListener(new MyOnItemSelectedListener()); 
    		pishguComboMinute.setOnItemSelectedListener(new MyOnItemSelectedListener()); 
            String[] comboArrayHourE    = new String[ChineseHourPeriodE.length];
            String[] comboArrayHourF    = new String[ChineseHourPeriodF.length];
            String[] comboArrayMinuteE  = new String[60];
            String[] comboArrayMinuteF  = new String[60];
            // Both index arrays are zeroed first. Each branch then writes k at position k, so
            // position and value end up equal.
            for ( int k = 0; k < ChineseHourPeriodE.length; k++) {
            	pishguComboArrayHourIndex[k] = 0;
            }
            for ( int k = 0; k <60; k++) {
            	pishguComboArrayMinuteIndex[k] = 0;
            }
            if (FarsiFlag2) {
                // Only the header needs converting here. Entries 1 to 24 of ChineseHourPeriodF
                // were already passed through FarsiConverter when the field was built.
                comboArrayHourF[0] = MyDlg1.FarsiConverter(ChineseHourPeriodF[0]);
                pishguComboArrayHourIndex[0] = 0;
	            for ( int k = 1; k < ChineseHourPeriodF.length; k++) {
	            	comboArrayHourF[k] = ChineseHourPeriodF[k];
	                pishguComboArrayHourIndex[k] = k;
	            }
                 
	            pishguComboHour.setAdapter(new MyCustomAdapterHour(this,R.layout.pishgu_combo_row,comboArrayHourF, pishguComboArrayHourIndex));

	                comboArrayMinuteF[0] = MyDlg1.FarsiConverter("\ufea9\ufed7\ufef4\ufed8\ufeea \ufe97\ufeee\ufedf\ufeaa");
	                pishguComboArrayMinuteIndex[0] = 0;
		            for ( int k = 1; k <60; k++) {
		            	// Positions 1 to 59 pair a getFrsiNo2 digit string with a converted word,
		            	// and position 0 is a converted header.
		            	comboArrayMinuteF[k] = getFrsiNo2(k) + "  " + MyDlg1.FarsiConverter("\ufea9\ufed7\ufef4\ufed7\ufeea");
		            	pishguComboArrayMinuteIndex[k] = k;
		            }
	                 
		            pishguComboMinute.setAdapter(new MyCustomAdapterMinute(this,R.layout.pishgu_combo_row,comboArrayMinuteF, pishguComboArrayMinuteIndex));
            }
            else {
                
	            for ( int k = 0; k < ChineseHourPeriodE.length; k++) {
	            	comboArrayHourE[k] = ChineseHourPeriodE[k];
	                pishguComboArrayHourIndex[k] = k;
	            }
	                 
	             pishguComboHour.setAdapter(new MyCustomAdapterHour(this,R.layout.pishgu_combo_row,comboArrayHourE, pishguComboArrayHourIndex));

	                comboArrayMinuteE[0] = "Birth Min";
	                pishguComboArrayMinuteIndex[0] = 0;
		            for ( int k = 1; k <60; k++) {
		            	// English minute labels. For example, position 7 reads "7  Minute", with
		            	// two spaces.
		            	comboArrayMinuteE[k] = k + "  " + "Minute";
		            	pishguComboArrayMinuteIndex[k] = k;
		            }
	                 
		             pishguComboMinute.setAdapter(new MyCustomAdapterMinute(this,R.layout.pishgu_combo_row,comboArrayMinuteE, pishguComboArrayMinuteIndex));
            }
			} catch (Exception e) { }
		}
        
	    /**
	     * Reads the essay for StemBranchOfDay from a bundled asset: characteristics_f.xml when
	     * FarsiFlag2 is set, characteristics_e.xml otherwise. It returns the first text event
	     * after the matching start tag, or a single space if the document ends without a match.
	     * The stream is closed on both return paths but not when the parser throws.
	     */
	    public String ReadXML() throws XmlPullParserException, IOException
	    {
	        // The lookup key is assigned here, just before parsing, so this value is the one the
	        // element search below uses.
	        StemBranchOfDay= "WaterHorse";
	      
	        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	        factory.setValidating(false);
	        XmlPullParser xpp = factory.newPullParser();
	        InputStream in_s;
            if (FarsiFlag2) 
            	in_s = getApplicationContext().getAssets().open("characteristics_f.xml");
            else
            	in_s = getApplicationContext().getAssets().open("characteristics_e.xml");

	        // A null encoding lets the pull parser detect the encoding from the document itself.
	        xpp.setInput(in_s,null);
	        
	        int eventType = xpp.getEventType();
	        String text="";
          
	        while (eventType != XmlPullParser.END_DOCUMENT) {
	           
	            // getName gives the element name for start and end tags. Only those two cases read
	            // tag below.
	            String tag = xpp.getName(); // tag name
	           
	            switch (eventType) {
	            case XmlPullParser.START_TAG:
	                // A matching start tag sets text to the key, which arms the TEXT case to
	                // return the next text event. For example, <WoodRat>essay</WoodRat> returns
	                // "essay".
	                if (tag.equals(StemBranchOfDay)) {
	                    text = StemBranchOfDay;
	                }
	                break;
	            case XmlPullParser.END_TAG:
	                tag.equals("user");
	                break;
	            case XmlPullParser.TEXT:
	                // text stays armed after the match, so the first TEXT event after the tag is
	                // returned, whatever its content.
	                if (text.equals(StemBranchOfDay)) {
		                in_s.close();
		                System.gc();
	                return xpp.getText();
	                }
	                break;
	            default:
	                break;
	            }
	            eventType = xpp.next();
	        }

	        // Reached only when no element named by the key has a following text event. Callers
	        // then receive " ".
	        in_s.close();
	        System.gc();
	        return " ";
	    }

		
	    
	    
		protected void onStart( ) {
		    super.onStart();
		}

		/**
		 * Unregisters the receiver registered in onCreate. It must stay paired with that
		 * registration, or unregister would throw for an unknown receiver.
		 */
		@Override
		protected void onDestroy() {
		    unregisterReceiver(mReceiver);
		    super.onDestroy();
		}
				
		/**
		 * Rebuilds the language-dependent state on each return to this screen. That includes
		 * spinners, button images and pillar texts, so a change to FarsiFlag2 elsewhere shows up
		 * here.
		 */
		protected void onResume( ) {
		    super.onResume();
		    
		    // On short screens (height under 800) the Scroll activity is launched on the first
		    // resume only. finish2 blocks repeats for this instance, but a newly created activity
		    // starts again with false.
		    if (!(finish2) && (height< 800 )) {
	              Intent myIntent = new Intent(this, Scroll.class);
	              startActivity(myIntent);        	                       	 	             
		    	  finish2 = true;
		    }
		    
			// The spinners and button images are rebuilt on every resume so they follow the
			// current FarsiFlag2. This also resets any button left showing its pressed image.
			// The chosen hour and minute are put back on the new adapters.
			int hour = pishguComboHour.getSelectedItemPosition(), minute = pishguComboMinute.getSelectedItemPosition();
			doCombo2();
			// getSelectedItemPosition returns AdapterView.INVALID_POSITION (-1) before any adapter
			// is set, as on the first resume. Math.max turns that into the header position 0.
			pishguComboHour.setSelection(Math.max(hour, 0));
			pishguComboMinute.setSelection(Math.max(minute, 0));
            if (FarsiFlag2) {
            	btn21.setBackgroundResource(R.drawable.show_personalityf1);  
            	birth_weekday.setBackgroundResource(R.drawable.bwf1); 
            	blood_groups.setBackgroundResource(R.drawable.bgf1); 
                birth_chart.setBackgroundResource(R.drawable.bgef1); 
            }
            else {
            	btn21.setBackgroundResource(R.drawable.show_personality1); 
            	birth_weekday.setBackgroundResource(R.drawable.bw1); 
            	blood_groups.setBackgroundResource(R.drawable.bg1); 
                birth_chart.setBackgroundResource(R.drawable.bge1); 
            }
    		if (FarsiFlag2) {
    			fourPillarTxt.setText(": 四柱   shī zhù  " + MyDlg1.FarsiConverter("\ufe8d\ufead\ufedb\ufe8e\ufee5 \ufb7c\ufeec\ufe8e\ufead\ufb94\ufe8e\ufee7\ufeea"));  // The Four Pillars" + Persian
    		} else fourPillarTxt.setText("The Four Pillars   shī zhù   四柱 :"); // English
    	  
    		// Runs the calculation directly, because MyOnItemSelectedListener ignores the first
    		// selection event.
    		TheEightWords();
		}
		

		/**
		 * Fills the captions in the current language, then calls CLunCalc on the incomming date
		 * and the chosen hour and minute. Result indices 0 to 3 are the stems of year, month, day
		 * and hour, and indices 4 to 7 are their branches. Each index selects parallel entries in
		 * the stem or branch name tables and the icon tables. The day pillar also sets
		 * StemBranchOfDay for ReadXML.
		 */
		private void TheEightWords() {


    		if (FarsiFlag2) {
    			fourPillarTxt.setText(": 四柱   shī zhù  " + MyDlg1.FarsiConverter("\ufe8d\ufead\ufedb\ufe8e\ufee5 \ufb7c\ufeec\ufe8e\ufead\ufb94\ufe8e\ufee7\ufeea"));
    			theYearTxt.setText(MyDlg1.FarsiConverter("  \ufeb3\ufe8e\ufedd ") + "\n nián 年");
    			theMonthTxt.setText(MyDlg1.FarsiConverter("  \ufee3\ufe8e\ufee9 ") + "\n yuè 月");
        		theDayTxt.setText(MyDlg1.FarsiConverter("  \ufead\ufeed\ufeaf ")  + "\n rì 日");
    			theHourTxt.setText(MyDlg1.FarsiConverter("  \ufeb3\ufe8e\ufecb\ufe96 ")  + "\n shí 时");
    		} else {
    			fourPillarTxt.setText("The Four Pillars   shī zhù   四柱 :");
    			theYearTxt.setText("  Year \n nián 年");
    			theMonthTxt.setText("  Month \n yuè 月");
        		theDayTxt.setText("  Day " + "\n rì 日");
    			theHourTxt.setText("  Hour " + "\n shí 时");
    		}

			CLunar  cl = new CLunar();
			// Both spinner positions are reduced by one, so the header rows at position 0 become
			// -1, and hour position 1 ("0 AM") becomes 0. The stem indices returned must stay
			// within 0 to 11 and the branch indices within 0 to 13 to fit these tables.
			int[] StemBranchLunarDate = cl.CLunCalc(Double.parseDouble (incommingYear),Double.parseDouble (incommingMonth),Double.parseDouble (incommingDay),  pishguComboHour.getSelectedItemPosition() - 1, pishguComboMinute.getSelectedItemPosition() - 1);
			
			if (FarsiFlag2) {
				title.setText(
	              		         MyDlg1.FarsiConverter( MonthBranchF[StemBranchLunarDate[4]]) + MyDlg1.FarsiConverter("\ufeb3\ufe8e\ufedd  ") ) ;
		          theYear.setText(MyDlg1.FarsiConverter(MonthBranchF[StemBranchLunarDate[4]])  + " " + MyDlg1.FarsiConverter(MonthStemF[StemBranchLunarDate[0]])+ '\n'  + MonthStemP[StemBranchLunarDate[0]] + " " + MonthBranchP[StemBranchLunarDate[4]]  +"  "+ MonthStemM[StemBranchLunarDate[0]]+ MonthBranchM[StemBranchLunarDate[4]]) ;
			} else {
			    title.setText("Year Of The " + MonthBranchE[StemBranchLunarDate[4]]);
		         // Example: stem index 1 with branch index 1 gives "Yang Wood Rat" on the first
		         // line and "jiǎ zǐ  甲子" on the second. The Farsi branch orders branch before
		         // stem.
		         theYear.setText(MonthStemE[StemBranchLunarDate[0]] + " " + MonthBranchE[StemBranchLunarDate[4]]  + '\n'   +  MonthStemP[StemBranchLunarDate[0]] + " " + MonthBranchP[StemBranchLunarDate[4]]+"  "+ MonthStemM[StemBranchLunarDate[0]]+ MonthBranchM[StemBranchLunarDate[4]]) ;
			}
		         imgYearStem.setImageResource(StemIcons[StemBranchLunarDate[0]]); 
		         imgYearBranch.setImageResource(BranchIcons[StemBranchLunarDate[4]]); 

		         if (FarsiFlag2) {
		              theMonth.setText(MyDlg1.FarsiConverter(MonthBranchF[StemBranchLunarDate[5]]) +  " " + MyDlg1.FarsiConverter(MonthStemF[StemBranchLunarDate[1]])+ "\n"  + MonthStemP[StemBranchLunarDate[1]] + " " + MonthBranchP[StemBranchLunarDate[5]]  +"  "+ MonthStemM[StemBranchLunarDate[1]]+ MonthBranchM[StemBranchLunarDate[5]]) ; 
		         } else {
				      theMonth.setText(MonthStemE[StemBranchLunarDate[1]] + " " + MonthBranchE[StemBranchLunarDate[5]] + "\n"  + MonthStemP[StemBranchLunarDate[1]] + " " + MonthBranchP[StemBranchLunarDate[5]]  +"  "+ MonthStemM[StemBranchLunarDate[1]]+ MonthBranchM[StemBranchLunarDate[5]]) ; 
		         }
			      imgMonthStem.setImageResource(StemIcons[StemBranchLunarDate[1]]); 
			      imgMonthBranch.setImageResource(BranchIcons[StemBranchLunarDate[5]]); 
		         if (FarsiFlag2) {
		              theDay.setText(MyDlg1.FarsiConverter(MonthBranchF[StemBranchLunarDate[6]]) +  " " + MyDlg1.FarsiConverter(MonthStemF[StemBranchLunarDate[2]])+ "\n"  + MonthStemP[StemBranchLunarDate[2]] + " " + MonthBranchP[StemBranchLunarDate[6]]  +"  "+ MonthStemM[StemBranchLunarDate[2]]+ MonthBranchM[StemBranchLunarDate[6]]) ;
		         } else {
				      theDay.setText(MonthStemE[StemBranchLunarDate[2]]+ " " + MonthBranchE[StemBranchLunarDate[6]] + "\n"  + MonthStemP[StemBranchLunarDate[2]] + " " + MonthBranchP[StemBranchLunarDate[6]] + "  " + MonthStemM[StemBranchLunarDate[2]]+ MonthBranchM[StemBranchLunarDate[6]]) ;
		         }
	    		 // The stem word after the space is joined to the English branch name. For
	    		 // example, "Yang Wood" with "Rat" gives "WoodRat". The key is always built from
	    		 // the English tables, even in Farsi mode.
	    		 StemBranchOfDay= MonthStemE[StemBranchLunarDate[2]].split(" ")[1] + MonthBranchE[StemBranchLunarDate[6]] ;
		         imgDayStem.setImageResource(StemIcons[StemBranchLunarDate[2]]); 
		         imgDayBranch.setImageResource(BranchIcons[StemBranchLunarDate[6]]); 
		         // Hour position 0 is the "Birth Hour" header. It shows a not-selected message and
		         // the b_b image in both hour slots instead of the hour pillar computed from -1.
		         if (pishguComboHour.getSelectedItemPosition() != 0) {
		         if (FarsiFlag2) {
			          theHour.setText(MyDlg1.FarsiConverter(MonthBranchF[StemBranchLunarDate[7]])+ " " + MyDlg1.FarsiConverter(MonthStemF[StemBranchLunarDate[3]])+ "\n"  + MonthStemP[StemBranchLunarDate[3]] + " " + MonthBranchP[StemBranchLunarDate[7]] + "  " + MonthStemM[StemBranchLunarDate[3]]+ MonthBranchM[StemBranchLunarDate[7]]) ;
		         } else {
				      theHour.setText(MonthStemE[StemBranchLunarDate[3]]+ " " + MonthBranchE[StemBranchLunarDate[7]] +"\n" + MonthStemP[StemBranchLunarDate[3]] + " " + MonthBranchP[StemBranchLunarDate[7]] + "  " + MonthStemM[StemBranchLunarDate[3]]+ MonthBranchM[StemBranchLunarDate[7]]) ;
		         }
			      imgHourStem.setImageResource(StemIcons[StemBranchLunarDate[3]]); 
			      imgHourBranch.setImageResource(BranchIcons[StemBranchLunarDate[7]]); 
		         }
		         else {
		         if (FarsiFlag2) {
			          theHour.setText("!" + MyDlg1.FarsiConverter(" \ufeb3\ufe8e\ufecb\ufe96 \ufeed \ufea9\ufed7\ufef4\ufed8\ufeea \ufe97\ufeee\ufedf\ufeaa \ufe8d\ufee7\ufe98\ufea8\ufe8e\ufe8f \ufee7\ufeb8\ufeaa\ufee9 \ufe8d\ufeb3\ufe96")); 
		         } else {
			          theHour.setText("Birth Time is not Selected !"); 
		         }
			     imgHourStem.setImageResource(R.drawable.b_b); 
			     imgHourBranch.setImageResource(R.drawable.b_b); 
	         } 
	    }
			    
	    
		/**
		 * Builds a number string from the FarsiNumber table for the inputs used here, 0 to 59. For
		 * two digits, 12 becomes FarsiNumber[1] followed by FarsiNumber[2]. For one digit, 5 takes
		 * the else branch, and since 5 is under 10 only FarsiNumber[5] is returned, without the
		 * blank entry at index 10.
		 */
		private static String getFrsiNo2(int numb) {
			 
			 String [] FarsiNumber = {"┌", "┐", "└", "┘", "├","┤", "┬", "┴", "┼","═", " "}; // 0 - 9, then a blank
			 String [] FarsiNumbers = { " ", " " };
			 
			 // numb % 1000 % 100 reduces to the last two digits. Values 10 to 99 split into tens
			 // ((numb - numb % 10) / 10) and units (numb % 10). Anything else takes the else
			 // branch, which indexes the table directly with numb.
			 if (numb %1000 %100 > 9 && numb %1000 %100 < 100) {
			 FarsiNumbers[0] = FarsiNumber[(numb - numb % 10)/10];
			 FarsiNumbers[1] = FarsiNumber[numb % 10]; } 
			 else { 
				 FarsiNumbers[0] =  FarsiNumber[10];
				 FarsiNumbers[1] =  FarsiNumber[numb]; }
			 
			 String frsi;
			 // The tens entry is used only from 10 up. Below 10 the blank set in the else branch
			 // is dropped.
			 if (numb < 10)
				 frsi = FarsiNumbers[1];
			 else
				 frsi =FarsiNumbers[0] + FarsiNumbers[1];
			
				return frsi;
			}
		
		   /**
		    * Shows a dialog whose custom TextView has 5 lines, is centred, and uses MyDlg1.tf. The
		    * two Farsi parts go through FarsiConverter and the three plain parts are used as
		    * given. All five are joined with <br /> and rendered by Html.fromHtml, so HTML markup
		    * in any part is interpreted.
		    */
		   public void alert(String alertStringF1, String alertStringF2, String alertStringL1, String alertStringL2, String alertStringL3) {
			   
			   
			   AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			   TextView t_view = new TextView(getApplicationContext());
			    t_view.setTypeface(MyDlg1.tf);
			   		t_view.setBackgroundResource(R.layout.corner_button21);
			   	   	t_view.setTextColor(Color.argb(255,0,0,0));
		        	t_view.setLines(5);
			    	t_view.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
			    t_view.setText((Html.fromHtml(MyDlg1.FarsiConverter(alertStringF1) + "<br />" + MyDlg1.FarsiConverter(alertStringF2) + "<br />" + alertStringL1+ "<br />" + alertStringL2+  "<br />" + alertStringL3)) );
			    
			   alertbox.setView(t_view);
		   
				   // The OK handler is empty. A dialog button still dismisses the AlertDialog by
				   // default.
				   alertbox.setNeutralButton("OK", new DialogInterface.OnClickListener() {

				        public void onClick(DialogInterface arg0, int arg1) {

				     }
				   });

				   alertbox.show();
				  }
		   /**
		    * Plain message dialog with a single "Ok" button that only dismisses.
		    */
		   public void alert(String alertString) {
			   
				   AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				 
				   alertbox.setMessage(alertString);
		   
				   alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

				        public void onClick(DialogInterface arg0, int arg1) {

				        }
				   });

				   alertbox.show();
			  }
			
			   /**
			    * Shows the integer as decimal text in the same kind of single-button dialog.
			    */
			   public void alert(int alertInteger) {
				   
				   AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				   
				   alertbox.setMessage(String.valueOf(alertInteger));
		   
				   alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

				        public void onClick(DialogInterface arg0, int arg1) {

				        }
				   });

				   alertbox.show();
			  }
			
		
			   
		// Define own ArrayAdapter  
			 public  class MyCustomAdapterHour extends ArrayAdapter<String> {
			            /**
			             * myArrayIndex receives pishguComboArrayHourIndex, which doCombo2 fills
			             * with the identity mapping.
			             */
			            String[] myObjects;
			            int[] myArrayIndex;
			            Context mContext;
			            public MyCustomAdapterHour(Context context, int textViewResourceId,String[] objects,int[] ArrayIndex) {
			            super(context, textViewResourceId, objects);
			            this.myObjects = objects;
			            this.myArrayIndex=ArrayIndex;
			            this.mContext = context;
			            }
			            @Override
			            public View getDropDownView(int position, View convertView,ViewGroup parent) {
			            return getCustomView(position, convertView, parent);
			           }
			            public View getView(int position, View convertView,ViewGroup parent)
			            {
			                    return getCustomView(position, convertView, parent);
			            }
			            /**
			             * Backs both the closed spinner and its drop-down rows. A new row is
			             * inflated on each call. The row matching the hour spinner's current
			             * selection gets yellow text on a transparent background, and every other
			             * row gets red text on row_back.
			             */
			            public View getCustomView(int position, View convertView, ViewGroup parent) {
			            
			            LayoutInflater inflater=((Activity) mContext).getLayoutInflater();
			            View row=inflater.inflate(R.layout.pishgu_combo_row, parent, false);
			            TextView label=(TextView)row.findViewById(R.id.timeperiod);
			            label.setTypeface(MyDlg1.tf);
			            		// Reads the static spinner rather than the adapter, so the
			            		// highlight follows pishguComboHour's selection at the time the
			            		// row is drawn.
			            		int t = pishguComboHour.getSelectedItemPosition();
			            		label.setGravity(android.view.Gravity.CENTER);
			            		if (t == position) {
				                  row.setBackgroundColor(Color.TRANSPARENT);  
				                  label.setTextColor(Color.parseColor("#ffc600"));
			            		}
			                  else {
				            	  row.setBackgroundResource(R.layout.row_back);  
			                      label.setTextColor(Color.parseColor("#c80000"));
			                	   }
			            label.setShadowLayer(2, 1, 1, Color.BLACK);
			            label.setText(myObjects[position]);
			            return row;
			            }
			          }
			
		// Define own ArrayAdapter  
			 public  class MyCustomAdapterMinute extends ArrayAdapter<String> {
			            String[] myObjects;
			            int[] myArrayIndex;
			            Context mContext;
			            public MyCustomAdapterMinute(Context context, int textViewResourceId,String[] objects,int[] ArrayIndex) {
			            super(context, textViewResourceId, objects);
			            this.myObjects = objects;
			            this.myArrayIndex=ArrayIndex;
			            this.mContext = context;
			            }
			            @Override
			            public View getDropDownView(int position, View convertView,ViewGroup parent) {
			            return getCustomView(position, convertView, parent);
			           }
			            public View getView(int position, View convertView,ViewGroup parent)
			            {
			                    return getCustomView(position, convertView, parent);
			            }
			            /**
			             * Same row building as the hour adapter, except the highlighted row
			             * follows pishguComboMinute's selection.
			             */
			            public View getCustomView(int position, View convertView, ViewGroup parent) {
			            
			            LayoutInflater inflater=((Activity) mContext).getLayoutInflater();
			            View row=inflater.inflate(R.layout.pishgu_combo_row, parent, false);
			            TextView label=(TextView)row.findViewById(R.id.timeperiod);
			            label.setTypeface(MyDlg1.tf);
			            		int t = pishguComboMinute.getSelectedItemPosition();
			            		label.setGravity(android.view.Gravity.CENTER);
			            		if (t == position) {
				                  row.setBackgroundColor(Color.TRANSPARENT);  
				                  label.setTextColor(Color.parseColor("#ffc600"));
			            		}
			                  else {
				            	  row.setBackgroundResource(R.layout.row_back);  
			                      label.setTextColor(Color.parseColor("#c80000"));
			                	   }
			            label.setShadowLayer(2, 1, 1, Color.BLACK);
			            label.setText(myObjects[position]);
			            return row;
			            }
			          }
			
			 /**
			  * Recomputes the pillars whenever either spinner reports a selection. Both spinners
			  * get their own instance but share the firstLoad field of the activity.
			  */
			 public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
			        public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
			        	// The first event from either spinner is skipped, because onResume already
			        	// called TheEightWords. Every later event, including those from
			        	// setSelection on a later resume, reruns it.
			        	if (!(firstLoad))
			        		TheEightWords();
			        	firstLoad = false;
			        }

			        public void onNothingSelected(AdapterView<?> parent) {
			          // Do nothing.
			        }
			    }

			 
			 /**
			  * Tracks screen state in wasScreenOn. On screen-on it clears
			  * FLAG_FORCE_NOT_FULLSCREEN and sets FLAG_FULLSCREEN on this activity's window,
			  * putting the window back into fullscreen.
			  */
			 public class ScreenReceiver extends BroadcastReceiver {
			 	 
			        @Override
			        public void onReceive(Context context, Intent intent) {
			        	
			                // Only the two actions registered in onCreate arrive here. Any other
			                // action would change nothing.
			                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			                        wasScreenOn = false;
			                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
		 getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
             getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			                	wasScreenOn = true;
			                }
			        }
			}
}
