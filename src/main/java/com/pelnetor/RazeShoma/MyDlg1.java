package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;

/**
 * 
 * <code>MyDlg1</code> is the main calendar screen:
 * - it displays a month grid with Gregorian or Hejri days, together with lunar and Chinese days
 * - clicking a day cell opens the enlarged cell view, portraits and birthday signs are marked on the grid
 */
public class MyDlg1 extends Activity {
	
    public boolean wasScreenOn = true;
    /**
     * Registered at the start of onCreate and unregistered at the start of onDestroy; the two
     * calls must stay paired, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private BroadcastReceiver mReceiver;
    
    /**
     * Inner (non-static) receiver so it can reach the enclosing activity's window. On screen-on it
     * clears FLAG_FORCE_NOT_FULLSCREEN before setting FLAG_FULLSCREEN, because the former
     * overrides the latter and would keep the status bar visible; screen-off only records the
     * state.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                wasScreenOn = false;
                
                // Screen back on: restore full screen
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                wasScreenOn = true;
                MyDlg1.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                MyDlg1.this.getWindow().setFlags
                (WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }
 
	/**
	 * A result with this code makes onActivityResult reread noteBook.txt and redraw the month; the
	 * marriage dialogs use the literal codes 500 and 600 instead of named constants.
	 */
	protected static final int SUB_ACTIVITY_REQUEST_CODE = 100;
	/**
	 * Request code for dlg1LargCells; onActivityResult then branches on the static
	 * largCellListener value 0, 1 or 3.
	 */
	protected static final int LARG_CELLS_ACTIVITY_REQUEST_CODE = 2000;
	/**
	 * Six rows of seven day cells with four views each, so a row spans 28 entries. In both modes
	 * offset 0 of a cell is the Chinese day, 1 the Gregorian day, 2 the Hejri day and 3 the lunar
	 * day. onCreate gives view c the id 100+c, and the drawing code addresses cells through that
	 * id rather than this array; the two differ only in the bottom row after
	 * changeCellIndexesFarsiLatin.
	 */
	private TextView[] userText;
	private Button btn1 = null;
	private Button btn2 = null;
	private Button btn3 = null;
	private Button btn4 = null;

	/**
	 * Gregorian month labels for the month spinner in Gregorian mode, indexed by the zero-based
	 * month that GMonth and Calendar.MONTH use.
	 */
	String[] GLmonthStr={" January  "," February"," March     "," April       "," May        "," June       "," July        "," August   "," Sptember"," October  "," November"," December"};	
	/**
	 * Shown through FarsiConverter in the Hejri-mode header boxes hMonth1 and hMonth2, indexed by
	 * the converted Gregorian month minus one.
	 */
	String[] GFmonthStr={"\ufb8a\ufe8d\ufee7\ufeee\ufef3\ufeea", "\ufed3\ufeee\ufead\ufef3\ufeea", "\ufee3\ufe8e\ufead\ufeb1", "\ufe81\ufeed\ufead\ufef3\ufede", "\ufee3\ufef0", "\ufb8a\ufeed\ufe8b\ufee6", "\ufb8a\ufeed\ufe8b\ufef4\ufeea", "\ufe81\ufb94\ufeee\ufeb3\ufe96", "\ufeb3\ufb59\ufe98\ufe8e\ufee3\ufe92\ufeae", "\ufe8d\ufedb\ufe98\ufe92\ufeae", "\ufee7\ufeee\ufe8d\ufee3\ufe92\ufeae", "\ufea9\ufeb3\ufe8e\ufee3\ufe92\ufeae"};
	/**
	 * Shown in the Gregorian-mode header boxes hMonth1 and hMonth2, indexed by the HDate month
	 * minus one.
	 */
	String[] HLmonthStr={"Farvardin","Ordibehesht","Khordad","Tir","Mordad","Shahrivar","Mehr","Aban","Azar","Day","Bahman","Esfand"};
	/**
	 * Month names for the Hejri-mode month spinner; each is passed through FarsiConverter at use,
	 * so spinner position 0 to 11 equals the Hejri month minus one. The entries must stay in their
	 * unconverted form because MyCustomAdapter1 converts them again for every row.
	 */
	String[] HFmonthStr={"\ufed3\ufeae\ufeed\ufead\ufea9\ufef3\ufee6","\ufe8d\ufead\ufea9\ufef3\ufe92\ufeec\ufeb8\ufe96","\ufea7\ufeae\ufea9\ufe8d\ufea9","\ufe97\ufef4\ufeae","\ufee3\ufeae\ufea9\ufe8d\ufea9","\ufeb7\ufeec\ufeae\ufef3\ufeee\ufead","\ufee3\ufeec\ufeae","\ufe81\ufe91\ufe8e\ufee5","\ufe81\ufeab\ufead","\ufea9\ufeef","\ufe91\ufeec\ufee4\ufee6","\ufe8d\ufeb3\ufed4\ufee8\ufeaa"};
	/**
	 * Latin lunar month names for Gregorian mode; getLunarCal()[1] is treated as a one-based
	 * month, hence the minus one at every use.
	 */
	String[] LLmonthStr={"Muharram","Safar","Rabia Awal","Rabia Thani","Jumaada Awal","Jumaada Thani","Rajab","Sha'ban","Ramadan","Shawwal","Dhul-Qi'dah","Dhul-Hijjah"};
	/**
	 * Lunar month names for Hejri mode, converted with FarsiConverter and indexed the same way as
	 * LLmonthStr.
	 */
	String[] LFmonthStr={"\ufee3\ufea4\ufeae\ufee1","\ufeb3\ufed4\ufeae","\ufead\ufe91\ufef4\ufeca \ufe8d\ufefb\ufeed\ufedd","\ufead\ufe91\ufef4\ufeca \ufe8d\ufedf\ufe9c\ufe8e\ufee7\ufef0","\ufe9f\ufee4\ufe8e\ufea9\ufeef \ufe8d\ufefb\ufeed\ufedd","\ufe9f\ufee4\ufe8e\ufea9\ufeef \ufe8d\ufedf\ufe9c\ufe8e\ufee7\ufef0","\ufead\ufe9f\ufe90","\ufeb7\ufecc\ufe92\ufe8e\ufee5","\ufead\ufee3\ufec0\ufe8e\ufee5","\ufeb7\ufeee\ufe8d\ufedd","\ufeab\ufeef \ufe8d\ufedf\ufed8\ufecc\ufeaa\ufee9","\ufeab\ufeef \ufe8d\ufedf\ufea3\ufea0\ufeea"};
	String[] WeekDaysE={"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
	String[] CmonthE={"","1st(peony)","2nd(apricot)","3rd(peach)","4th(plum)","5th(pomegranate)","6th(lotus)","7th(orchid)","8th(osmanthus)","9th(chrysanthemum)","10th(good)","11th(winter)","12th(preserved meat)"};
	/**
	 * Chinese month labels indexed directly by Chinese month number 1 to 12; entry 0 is empty so
	 * no shift is needed. The values in ChineseMonth and CMonthCellValue are used as indexes into
	 * these arrays, so they must be 1 to 12 when a label is drawn.
	 */
	String[] CmonthEs={"","1st","2nd","3rd","4th","5th","6th","7th","8th","9th","10th","11th","12th"};
	String[] CmonthM={"","正(芍)","二(杏)","三(桃)","四(梅)","五(榴)","六(荷)","七(兰)","八(桂)","九(菊)","十(良)","十一(冬)","十二(腊)"};
	String[] CmonthMF={"","\u6b63\u0467\u828d\u0468","\u4e8c\u0467\u674f\u0468","\u4e09\u0467\u6843\u0468","\u56db\u0467\u6885\u0468", "\u4e94\u0467\u69b4\u0468","\u516d\u0467\u8377\u0468" ,"\u4e03\u0467\u5170\u0468" , "\u516b\u0467\u6842\u0468" ,"\u4e5d\u0467\u83ca\u0468" ,"\u5341\u0467\u826f\u0468" ,"\u5341\u4e00\u0467\u51ac\u0468" ,"\u5341\u4e8c\u0467\u814a\u0468"};
	String[] CmonthP={"","zhēng(sháo)","èr(xìng)","sān(táo)","sì(méi)","wǔ(liú)","liù(hé)","qī(lán)","bā(guì)","jiǔ(jú)","shí(liáng)","shí yī(dōng)","shí èr(là)"};
	/**
	 * Chinese month labels for Hejri mode, indexed like CmonthEs and converted with FarsiConverter
	 * at use.
	 */
	String[] CmonthF={"","\ufee3\ufe8e\ufee9 \ufe8d\ufeed\ufedd", "\ufee3\ufe8e\ufee9 \ufea9\ufeed\ufee1","\ufee3\ufe8e\ufee9 \ufeb3\ufeed\ufee1","\ufee3\ufe8e\ufee9 \ufb7c\ufeec\ufe8e\ufead\ufee1", "\ufee3\ufe8e\ufee9 \ufb58\ufee8\ufea0\ufee2", "\ufee3\ufe8e\ufee9 \ufeb7\ufeb8\ufee2", "\ufee3\ufe8e\ufee9 \ufeeb\ufed4\ufe98\ufee2","\ufee3\ufe8e\ufee9 \ufeeb\ufeb8\ufe98\ufee2", "\ufee3\ufe8e\ufee9 \ufee7\ufeec\ufee2", "\ufee3\ufe8e\ufee9 \ufea9\ufeeb\ufee2", "\ufee3\ufe8e\ufee9 \ufef3\ufe8e\ufeaf\ufea9\ufeeb\ufee2", "\ufee3\ufe8e\ufee9 \ufea9\ufeed\ufe8d\ufeaf\ufea9\ufeeb\ufee2"};
	
	/**
	 * Twelve year images. Gregorian code picks entry (year+3)%12 and Hejri spinner rows use Hejri
	 * year %12; for 2011 that is 2014%12 = 10, and for Hejri 1390 it is 1390%12 = 10 as well.
	 * MyCustomAdapter2 rewrites entry 11 for the current mode, and the header images read this
	 * shared array afterwards.
	 */
	private int yearSymbol[]={R.drawable.y12,R.drawable.y1,R.drawable.y2,R.drawable.y3,R.drawable.y4,R.drawable.y5,R.drawable.y6,R.drawable.y7,R.drawable.y8,R.drawable.y9,R.drawable.y10,R.drawable.y11}; //Chinese's years
	/**
	 * Per-cell arrays are indexed by cell position, that is view id minus 100, not by physical
	 * view index, and hold positions 0 to 147. CellsValue sits at the cell's Gregorian
	 * sub-position (cell start + 1): it holds the Gregorian day in Gregorian mode and the Hejri
	 * day in Hejri mode, and 0 marks an empty cell that taps and results ignore.
	 */
	private int CellsValue[]=new int [150]; //day of the month
	/**
	 * GregorianCal stores the year at sub-position 3 of a cell, HejriCal stores the Gregorian year
	 * at sub-position 1.
	 */
	private int cellYearValue[]=new int [150]; //year of the month
	/**
	 * Zero-based Gregorian month at sub-position 1; onActivityResult compares it with birthMonth.
	 */
	private int cellMonthValue[]=new int [150]; //month
	/**
	 * Always the Gregorian day at sub-position 1, in both modes, whereas CellsValue holds the
	 * Hejri day in Hejri mode.
	 */
	private int cellDayValue[]=new int[150]; //day of the largCells - different with CellsValue
	/**
	 * Leap flag passed to GDate.g_date when a tapped Hejri cell is converted back to Gregorian; it
	 * stays 0 in Gregorian mode.
	 */
	private int LargCellLeapFlag[]=new int [150];
	private NoTitleSpinner combo1;
	private TextView label1;
	private NoTitleSpinner combo2;
	private TextView label2;
	private TextView textListener;
	public static int largCellListener;
	private ImageView imageViewYearText1;
	private ImageView imageViewYearText2;	  
	private TextView cYear1;
	private TextView cYear2;
	private TextView cMonth1;
	private TextView cMonth2;
	private TextView hYear1;
	private TextView hYear2;
	private TextView lYear1;
	private TextView lYear2;
	private TextView hMonth1;
	private TextView hMonth2;
	private TextView lMonth1;
	private TextView lMonth2;
	public static String messageText;
	public static String messageText2;
	public static View myScreen1;
	private RazeShoma ParentActivity;
	public static Typeface tf;
	public static int selectedMonthIndex;
	public static int selectedYearIndex;
	private int width;
	private int height;
	public static int portraitYear=0;
	public static int portraitMonth=0;
	public static int portraitDay=0;
	public static String portraitLeapFlag;
	public static String portraitGHFlag;
	/**
	 * Notebook rows as [day, month, file path, sign] strings, all reset to "" by readPortraitFile.
	 * The scans in HejriCal stop at the first row whose day field is empty, and a sign of "H"
	 * selects Hejri matching while any other sign selects Gregorian matching.
	 */
	private String[][]portraitData = new String[2000][4];
	/**
	 * Per-cell "H" or "G" written by HejriCal when a notebook row matches; a tap copies the entry
	 * into portraitGHFlag.
	 */
	public static String[]portraitGHType=new String[150];
	/**
	 * Result of the last GDate.g_date call as [Gregorian year, one-based month, day]; HejriCal
	 * overwrites it once per day and a Hejri-mode tap overwrites it again.
	 */
	int[] myGDateArray;
	
	public MyDlg1(){
	}
    /**
     * GYear and GMonth drive GregorianCal; GMonth is zero-based like Calendar.MONTH. The spinner
     * listener replaces both before the Gregorian redraw it starts.
     */
    private int GYear=2011;
    private int GMonth=1;
    /**
     * The end years are exclusive, so the year spinner lists 1940 to 2040 or 1320 to 1420, 101
     * entries each, and spinner position plus start year gives the selected year.
     */
    private int GStartYear=1940;
    private int GEndYear=2041;
    private int HStartYear=1320;
    private int HEndYear=1421;
    /**
     * HejriCal sets this per day before converting and resets it to 0 at the end of every day's
     * iteration, so no flag carries over to the next day.
     */
    private int leapFlag=0;
    /**
     * A tap clears this when it opens dlg1LargCells; while it is false, taps still animate the
     * cell and fill the dlg1LargCells texts but start no activity.
     */
    public static boolean cellclick=true;
    /**
     * Static mode switch: true draws the Hejri layout with Farsi glyphs, false the Gregorian one.
     * Being static it outlives the activity; myClickHandler toggles it and setControls1 restores
     * it from data.bin.
     */
    public static boolean isFarsiSet=true;
    private boolean chrisCellGone=false; 
    private boolean hejCellGone=false; 
    private boolean lunCellGone=false;
    /**
     * Set true by switchTabInActivity and reset in onDestroy.
     */
    public static boolean isDayCellClicked = false;
    /**
     * Gates setControls1 in onResume so saved settings are applied once per activity instance.
     */
    public static boolean isDlg1Loaded = false;
    public static int methodOfT = 0;
    /**
     * Year spinner labels and the plain year numbers behind them. combo2FArrayIndex is refilled by
     * doCombo for whichever mode is active; MyCustomAdapter2 reads it for the Hejri year image.
     */
    String[]combo2FArray= new String[HEndYear-HStartYear];
    String[]combo2GArray= new String[GEndYear-GStartYear];
    int[]combo2FArrayIndex= new int[HEndYear-HStartYear];
    /**
     * birthDayCellID holds the view id of the lunar view (offset 3) of each marked cell, and
     * birthMonth the zero-based Gregorian month of the mark. Both calendar methods clear all 50
     * slots before drawing, and taps compare their cell's lunar id against these slots.
     */
    private int []birthDayCellID=new int [50];
    private int []birthMonth=new int [50];
    private int []birthYear=new int [50];
    /**
     * Id of the top-left view of today's cell; 300, which no cell id equals, means today is not in
     * the shown month.
     */
    private int LargCellsTodaySignIndex=300;
	int counter =0;
	private boolean isFarsiDirectionChanged = false;
	private int []birthColor=new int [50];
	/**
	 * Written by writeChinese: [0] is the Chinese month in force at the start of the shown period
	 * and [1] the one that starts within it.
	 */
	private int []ChineseMonth=new int[2];
	/**
	 * Chinese day per cell at the cell start position (offset 0); taps and switchTabInActivity
	 * read it at the Gregorian sub-position minus one.
	 */
	private int []ChineseDayCellsValue=new int[150];
	private int CMonthCellValue[]=new int[150];
	private boolean isMarriageKeyPressed=false;
	/**
	 * Set to 999 before the Chinese month state is computed and to 0 when the relevant Gregorian
	 * month is February; only while it stays 999 is ChineseMonth recomputed from the table
	 * generated with the previous year.
	 */
	public static int transMonth=0;
	public static int marriageCompatIndex=0;
	/**
	 * Set by the marriage button; while true, a day-cell result continues to marriageEssay instead
	 * of switching the parent tab.
	 */
	public static boolean marriageCompatSignal=false;
	public static int marriageCompatSelectionTimes = 0;
	/**
	 * Lets the first drawing of today's cell push today's date to MyDlg2 through
	 * switchTabInActivity; it is cleared after that one call.
	 */
	private boolean chineseFirstLoad=true;

    /**
     * Two entries of [year, month, day] strings, filled with the same fixed values by every
     * switchTabInActivity call.
     */
    public static String[][] copat4pilarsStorage= new String[][] { {"","",""},{"","",""} };
	/**
	 * [0] is true when the preceding Chinese month number is 13 and [1] when the starting one is;
	 * either makes the matching month label show the intercalary text.
	 */
	private boolean[]intercalaryPointer=new boolean[2];
	/**
	 * Images for birthday slots 0 and 1, indexed by the slot number in the largCellListener 3
	 * branch of onActivityResult.
	 */
	private int []portraitName1={R.drawable.pict1,R.drawable.pict2};
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        // Screen on/off receiver for this instance, released in onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mReceiver = new ScreenReceiver();
        registerReceiver(mReceiver, filter);
    	
    	super.onCreate(savedInstanceState);

    	WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		width = disp.getWidth();
		height= disp.getHeight();
		// Layout chosen by display height in pixels: 1280 gives my_dlg1_1280, 960 gives
		// my_dlg1_960 and exactly 800 gives my_dlg1_800, while heights from 1281 to 1919 and below
		// 800 fall through to the default my_dlg1.
		if(height>=1920) setContentView(R.layout.my_dlg1_1920);
		else if(height>961&&height<1281) setContentView(R.layout.my_dlg1_1280);
		else if(height>855&&height<=961) setContentView(R.layout.my_dlg1_960);
		else if(height>800&&height<=855) setContentView(R.layout.my_dlg1_855);
		else if(height==800) setContentView(R.layout.my_dlg1_800);
		else setContentView(R.layout.my_dlg1);

    	// Entries 0 to 167 are bound to the views d0 to d167 found below.
    	userText=new TextView[168];
    	
    	  userText[0]= (TextView)findViewById(R.id.d0);userText[1]= (TextView)findViewById(R.id.d1);userText[2]= (TextView)findViewById(R.id.d2);
    	  userText[3]= (TextView)findViewById(R.id.d3);userText[4]= (TextView)findViewById(R.id.d4);userText[5]= (TextView)findViewById(R.id.d5);
    	  userText[6]= (TextView)findViewById(R.id.d6);userText[7]= (TextView)findViewById(R.id.d7);userText[8]= (TextView)findViewById(R.id.d8);
    	  userText[9]= (TextView)findViewById(R.id.d9);userText[10]= (TextView)findViewById(R.id.d10);userText[11]= (TextView)findViewById(R.id.d11);
    	  userText[12]= (TextView)findViewById(R.id.d12);userText[13]= (TextView)findViewById(R.id.d13);userText[14]= (TextView)findViewById(R.id.d14);
    	  userText[15]= (TextView)findViewById(R.id.d15);userText[16]= (TextView)findViewById(R.id.d16);userText[17]= (TextView)findViewById(R.id.d17);
    	  userText[18]= (TextView)findViewById(R.id.d18);userText[19]= (TextView)findViewById(R.id.d19);userText[20]= (TextView)findViewById(R.id.d20);
    	  userText[21]= (TextView)findViewById(R.id.d21);userText[22]= (TextView)findViewById(R.id.d22);userText[23]= (TextView)findViewById(R.id.d23);
    	  userText[24]= (TextView)findViewById(R.id.d24);userText[25]= (TextView)findViewById(R.id.d25);userText[26]= (TextView)findViewById(R.id.d26);
    	  userText[27]= (TextView)findViewById(R.id.d27);userText[28]= (TextView)findViewById(R.id.d28);userText[29]= (TextView)findViewById(R.id.d29);
    	  userText[30]= (TextView)findViewById(R.id.d30);userText[31]= (TextView)findViewById(R.id.d31);userText[32]= (TextView)findViewById(R.id.d32);
    	  userText[33]= (TextView)findViewById(R.id.d33);userText[34]= (TextView)findViewById(R.id.d34);userText[35]= (TextView)findViewById(R.id.d35);
    	  userText[36]= (TextView)findViewById(R.id.d36);userText[37]= (TextView)findViewById(R.id.d37);userText[38]= (TextView)findViewById(R.id.d38);
    	  userText[39]= (TextView)findViewById(R.id.d39);userText[40]= (TextView)findViewById(R.id.d40);userText[41]= (TextView)findViewById(R.id.d41);
    	  userText[42]= (TextView)findViewById(R.id.d42);userText[43]= (TextView)findViewById(R.id.d43);userText[44]= (TextView)findViewById(R.id.d44);
    	  userText[45]= (TextView)findViewById(R.id.d45);userText[46]= (TextView)findViewById(R.id.d46);userText[47]= (TextView)findViewById(R.id.d47);
    	  userText[48]= (TextView)findViewById(R.id.d48);userText[49]= (TextView)findViewById(R.id.d49);userText[50]= (TextView)findViewById(R.id.d50);
    	  userText[51]= (TextView)findViewById(R.id.d51);userText[52]= (TextView)findViewById(R.id.d52);userText[53]= (TextView)findViewById(R.id.d53);
    	  userText[54]= (TextView)findViewById(R.id.d54);userText[55]= (TextView)findViewById(R.id.d55);userText[56]= (TextView)findViewById(R.id.d56);
    	  userText[57]= (TextView)findViewById(R.id.d57);userText[58]= (TextView)findViewById(R.id.d58);userText[59]= (TextView)findViewById(R.id.d59);
    	  userText[60]= (TextView)findViewById(R.id.d60);userText[61]= (TextView)findViewById(R.id.d61);userText[62]= (TextView)findViewById(R.id.d62);
    	  userText[63]= (TextView)findViewById(R.id.d63);userText[64]= (TextView)findViewById(R.id.d64);userText[65]= (TextView)findViewById(R.id.d65);
    	  userText[66]= (TextView)findViewById(R.id.d66);userText[67]= (TextView)findViewById(R.id.d67);userText[68]= (TextView)findViewById(R.id.d68);
    	  userText[69]= (TextView)findViewById(R.id.d69);userText[70]= (TextView)findViewById(R.id.d70);userText[71]= (TextView)findViewById(R.id.d71);
    	  userText[72]= (TextView)findViewById(R.id.d72);userText[73]= (TextView)findViewById(R.id.d73);userText[74]= (TextView)findViewById(R.id.d74);
    	  userText[75]= (TextView)findViewById(R.id.d75);userText[76]= (TextView)findViewById(R.id.d76);userText[77]= (TextView)findViewById(R.id.d77);
    	  userText[78]= (TextView)findViewById(R.id.d78);userText[79]= (TextView)findViewById(R.id.d79);userText[80]= (TextView)findViewById(R.id.d80);
    	  userText[81]= (TextView)findViewById(R.id.d81);userText[82]= (TextView)findViewById(R.id.d82);userText[83]= (TextView)findViewById(R.id.d83);
    	  userText[84]= (TextView)findViewById(R.id.d84);userText[85]= (TextView)findViewById(R.id.d85);userText[86]= (TextView)findViewById(R.id.d86);
    	  userText[87]= (TextView)findViewById(R.id.d87);userText[88]= (TextView)findViewById(R.id.d88);userText[89]= (TextView)findViewById(R.id.d89);
    	  userText[90]= (TextView)findViewById(R.id.d90);userText[91]= (TextView)findViewById(R.id.d91);userText[92]= (TextView)findViewById(R.id.d92);
    	  userText[93]= (TextView)findViewById(R.id.d93);userText[94]= (TextView)findViewById(R.id.d94);userText[95]= (TextView)findViewById(R.id.d95);
    	  userText[96]= (TextView)findViewById(R.id.d96);userText[97]= (TextView)findViewById(R.id.d97);userText[98]= (TextView)findViewById(R.id.d98);
    	  userText[99]= (TextView)findViewById(R.id.d99);userText[100]=(TextView)findViewById(R.id.d100);userText[101]=(TextView)findViewById(R.id.d101);
    	  userText[102]= (TextView)findViewById(R.id.d102);userText[103]= (TextView)findViewById(R.id.d103);userText[104]= (TextView)findViewById(R.id.d104);
    	  userText[105]= (TextView)findViewById(R.id.d105);userText[106]= (TextView)findViewById(R.id.d106);userText[107]= (TextView)findViewById(R.id.d107);
    	  userText[108]= (TextView)findViewById(R.id.d108);userText[109]= (TextView)findViewById(R.id.d109);userText[110]= (TextView)findViewById(R.id.d110);
    	  userText[111]= (TextView)findViewById(R.id.d111);userText[112]= (TextView)findViewById(R.id.d112);userText[113]= (TextView)findViewById(R.id.d113);
    	  userText[114]= (TextView)findViewById(R.id.d114);userText[115]= (TextView)findViewById(R.id.d115);userText[116]= (TextView)findViewById(R.id.d116);
    	  userText[117]= (TextView)findViewById(R.id.d117);userText[118]= (TextView)findViewById(R.id.d118);userText[119]= (TextView)findViewById(R.id.d119);
    	  userText[120]= (TextView)findViewById(R.id.d120);userText[121]= (TextView)findViewById(R.id.d121);userText[122]= (TextView)findViewById(R.id.d122);
    	  userText[123]= (TextView)findViewById(R.id.d123);userText[124]= (TextView)findViewById(R.id.d124);userText[125]= (TextView)findViewById(R.id.d125);
    	  userText[126]= (TextView)findViewById(R.id.d126);userText[127]= (TextView)findViewById(R.id.d127);userText[128]= (TextView)findViewById(R.id.d128);
    	  userText[129]= (TextView)findViewById(R.id.d129);userText[130]= (TextView)findViewById(R.id.d130);userText[131]= (TextView)findViewById(R.id.d131);
    	  userText[132]= (TextView)findViewById(R.id.d132);userText[133]= (TextView)findViewById(R.id.d133);userText[134]= (TextView)findViewById(R.id.d134);
    	  userText[135]= (TextView)findViewById(R.id.d135);userText[136]= (TextView)findViewById(R.id.d136);userText[137]= (TextView)findViewById(R.id.d137);
    	  userText[138]= (TextView)findViewById(R.id.d138);userText[139]= (TextView)findViewById(R.id.d139);userText[140]= (TextView)findViewById(R.id.d140);
    	  userText[141]= (TextView)findViewById(R.id.d141);userText[142]= (TextView)findViewById(R.id.d142);userText[143]= (TextView)findViewById(R.id.d143);
    	  userText[144]= (TextView)findViewById(R.id.d144);userText[145]= (TextView)findViewById(R.id.d145);userText[146]= (TextView)findViewById(R.id.d146);
    	  userText[147]= (TextView)findViewById(R.id.d147);userText[148]= (TextView)findViewById(R.id.d148);userText[149]= (TextView)findViewById(R.id.d149);
    	  userText[150]= (TextView)findViewById(R.id.d150);userText[151]= (TextView)findViewById(R.id.d151);userText[152]= (TextView)findViewById(R.id.d152);
    	  userText[153]= (TextView)findViewById(R.id.d153);userText[154]= (TextView)findViewById(R.id.d154);userText[155]= (TextView)findViewById(R.id.d155);
    	  userText[156]= (TextView)findViewById(R.id.d156);userText[157]= (TextView)findViewById(R.id.d157);userText[158]= (TextView)findViewById(R.id.d158);
    	  userText[159]= (TextView)findViewById(R.id.d159);userText[160]= (TextView)findViewById(R.id.d160);userText[161]= (TextView)findViewById(R.id.d161);
    	  userText[162]= (TextView)findViewById(R.id.d162);userText[163]= (TextView)findViewById(R.id.d163);userText[164]= (TextView)findViewById(R.id.d164);
    	  userText[165]= (TextView)findViewById(R.id.d165);userText[166]= (TextView)findViewById(R.id.d166);userText[167]= (TextView)findViewById(R.id.d167);
    	  // Runs before the buttons, spinners and ParentActivity are assigned, so during this call
    	  // its catch may end it early; onResume calls it again while isDlg1Loaded is false, with
    	  // every view in place.
    	  setControls1();
    	
    	// Static typeface shared with the adapters, labels and alert dialogs.
    	tf = Typeface.createFromAsset(MyDlg1.this.getAssets(), "fonts/arialbd.ttf");
	    
    	// On a 720-pixel-wide display each view gets 720/40 = 18 px width and 720/19 = 37 px
    	// height. The id 100+c assigned here is what lets findViewById(100+k) reach cell position
    	// k in all drawing code.
    	for(int c =0;c<168;c++){
		    userText[c].setWidth(width/40);
		    userText[c].setHeight(width/19);
			userText[c].setTextColor(Color.parseColor("#000000"));
			userText[c].setTypeface(tf);
			userText[c].setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
			userText[c].setShadowLayer(1, 0, 1, Color.WHITE);
			userText[c].setId(100+c);
		}
	    cYear1= (TextView)findViewById(R.id.cy1);
	    cYear2= (TextView)findViewById(R.id.cy2);
	    cMonth1= (TextView)findViewById(R.id.cm1);
	    cMonth2= (TextView)findViewById(R.id.cm2);
	    cYear1.setTypeface(tf);
	    cYear2.setTypeface(tf);
	    cMonth1.setTypeface(tf);
	    cMonth2.setTypeface(tf);
	    

	    imageViewYearText1=(ImageView)findViewById(R.id.imageView_YearText1);
	    imageViewYearText2=(ImageView)findViewById(R.id.imageView_YearText2);
	    hYear1= (TextView)findViewById(R.id.hy1);
	    hYear2= (TextView)findViewById(R.id.hy2);
	    lYear1= (TextView)findViewById(R.id.ly1);
	    lYear2= (TextView)findViewById(R.id.ly2);
	    hMonth1= (TextView)findViewById(R.id.hm1);
	    hMonth2= (TextView)findViewById(R.id.hm2);
	    lMonth1= (TextView)findViewById(R.id.lm1);
	    lMonth2= (TextView)findViewById(R.id.lm2);
	    hYear1.setTypeface(tf);
	    hYear2.setTypeface(tf);
	    lYear1.setTypeface(tf);
	    lYear2.setTypeface(tf);
	    hMonth1.setTypeface(tf);
	    hMonth2.setTypeface(tf);
	    lMonth1.setTypeface(tf);
	    lMonth2.setTypeface(tf);
	    
	    // detect whether the system reverses the direction of Farsi text
	    userText[90].setText("\ufee3\ufee6");
	    // The result is saved at position 47 of data.bin by writeStatusParam1; when data.bin
	    // exists, the setControls1 call in the first onResume replaces it with the stored value.
	    if(userText[90].getText().subSequence(0,1).charAt(0)=='\ufee3')isFarsiDirectionChanged = false;
	    else isFarsiDirectionChanged = true;
	    userText[90].setText("");
	    
	    combo1= (NoTitleSpinner)findViewById(R.id.Combo01);
	    combo2= (NoTitleSpinner)findViewById(R.id.Combo02);
	    
	    // Offset 2 of every cell gets gold text and a bottom-left frame piece for positions up to
	    // 146, which covers rows 0 to 4 and the left part of the bottom row; the "3" background
	    // variants are used from API level 14 on.
	    for(int c =2;c<147;c+=4){
		 userText[c].setTextColor(Color.parseColor("#d6a600"));
		 userText[c].setShadowLayer(1, 0, 1, Color.BLACK);
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				userText[c].setBackgroundResource(R.layout.corner_bottom_left3);
			} else userText[c].setBackgroundResource(R.layout.corner_bottom_left);
	    }

	    // Offsets 1, 0 and 3 below receive the top-right, top-left and bottom-right pieces,
	    // completing the four-piece frame of each day cell.
	    for(int c =1;c<147;c+=4){
	    	userText[c].setBackgroundResource(R.layout.corner_top_right);
	    }

	    for(int c =0;c<147;c+=4){
	    	userText[c].setBackgroundResource(R.layout.corner_top_left);
	    }

	    for(int c =3;c<147;c+=4){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				userText[c].setBackgroundResource(R.layout.corner_bottom_right3);
			} else userText[c].setBackgroundResource(R.layout.corner_bottom_right);
	    }

	    // getParent() returns the activity embedding this one and must be a RazeShoma, or the cast
	    // throws ClassCastException; tab icons, tab switching and screen refreshes all go through
	    // this reference.
	    ParentActivity = (RazeShoma) getParent();

	    btn1 = (Button) findViewById(R.id.button1);
	    btn2 = (Button) findViewById(R.id.button2);
	    btn3 = (Button) findViewById(R.id.button3);
	    btn4 = (Button) findViewById(R.id.marriage_compatibility);

		// The button images depend on the mode, so they are chosen here and again whenever the
		// language changes.
		if(isFarsiSet){
			btn2.setBackgroundResource(R.drawable.g_ball_f_e);
			btn3.setBackgroundResource(R.drawable.g_ball_ex_f2);
			btn1.setBackgroundResource(R.drawable.g_ball_td_f2);	
			btn4.setBackgroundResource(R.drawable.mariagebf1);	
		} else{
			btn2.setBackgroundResource(R.drawable.g_ball_f_f);
			btn3.setBackgroundResource(R.drawable.g_ball_ex_e2);
			btn1.setBackgroundResource(R.drawable.g_ball_td_e2);	
			btn4.setBackgroundResource(R.drawable.mariageb1);	
    	}
		// Keeps the language flags of the two sibling screens equal to this one.
		MyDlg2.FarsiFlag2 = MyDlg3.FarsiFlag3=isFarsiSet;
		// The notebook rows are loaded before doCombo installs the adapters and selections that
		// lead to the first redraw.
		readPortraitFile();
	    doCombo();
	    final Animation animTranslate1 = AnimationUtils.loadAnimation(this, R.anim.hyperspace_deep);
	    
	    // Each cell view gets a tap handler that works out the tapped cell, sets the birthday and
	    // today flags of dlg1LargCells, animates the four views of the cell, fills the four
	    // dlg1LargCells texts and opens that screen for a result.
	    for(int cc=0;cc<167;cc++){
		 userText[cc].setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) { 
		      	  // Taps are ignored for ids 247 to 259 in Hejri mode, 248 to 267 in Gregorian
		      	  // mode and any id above 400, which covers the bottom-row views parked by
		      	  // changeCellIndexesFarsiLatin.
		      	  if((isFarsiSet&&v.getId()>=247&&v.getId()<260)||v.getId()>400||(!isFarsiSet&&v.getId()>=248&&v.getId()<268)||v.getId()>2000)return;
		      	  textListener=(TextView)findViewById(v.getId());
		      	// Because 100 is a multiple of 4, id%4 is the view's offset within its cell.
		      	// Tapping id 106 (offset 2 of the cell at position 4) gives 106 - 99 - 2 = 5, the
		      	// cell's Gregorian sub-position.
		      	int LargCellIndex  =textListener.getId()-99-textListener.getId()%4;	
		      	// The cell's lunar view id is id + 3 - id%4 (107 for a tap on 106); the flag ends
		      	// true as soon as one slot matches and false when none does.
		      	for(int b=0;b<birthDayCellID.length;b++)
		      	if(birthDayCellID[b]==(textListener.getId()+3-textListener.getId()%4)){
		      		 dlg1LargCells.LargCellsBirthdaySign=true;	
		      		break;
		      	}
		      	else {dlg1LargCells.LargCellsBirthdaySign=false;}
		      	// id - id%4 is the cell's top-left id (104 for 106), the value GregorianCal and
		      	// HejriCal store for today's cell.
		      	if(LargCellsTodaySignIndex==(textListener.getId()-textListener.getId()%4))dlg1LargCells.LargCellsTodaySign=true;
		      	else dlg1LargCells.LargCellsTodaySign=false;
		      	
		      	if(!isFarsiSet){
		      		// In Gregorian mode the bottom-row positions 140 to 147 still sit on views 140
		      		// to 147, so LargCellIndex serves both as view index and as cell position.
		      		if(CellsValue[textListener.getId()-99-textListener.getId()%4]==0)return;
		      		userText[LargCellIndex-1].startAnimation(animTranslate1); 
		      		userText[LargCellIndex].startAnimation(animTranslate1); 
		      		userText[LargCellIndex+1].startAnimation(animTranslate1); 
		      		userText[LargCellIndex+2].startAnimation(animTranslate1); 
		      	dlg1LargCells.largCellText0=""+ChineseDayCellsValue[LargCellIndex-1];
			 	dlg1LargCells.largCellText1=""+CellsValue[LargCellIndex];
		    	 // Calendar.set takes the zero-based GMonth, while getLunarCal expects a one-based
		    	 // month, hence GMonth+1 on the lunar line.
		    	 Calendar LCGt= Calendar.getInstance();
		    	 LCGt.set(GYear, GMonth, CellsValue[LargCellIndex]);
			 	HDate LCHd=new HDate();	    	
			 	dlg1LargCells.largCellText2=""+LCHd.h_date(LCGt)[2];
			 	dlg1LargCells.largCellText3=""+getLunarCal(GYear, GMonth+1,CellsValue[LargCellIndex])[2];
			 	// The per-cell portrait type is copied to the static flag read with the large
			 	// view.
			 	portraitGHFlag=portraitGHType[LargCellIndex+2];
	 			if (cellclick){
		      		Intent largCellsIntent = new Intent(MyDlg1.this, dlg1LargCells.class);
	 				MyDlg1.this.startActivityForResult(largCellsIntent, LARG_CELLS_ACTIVITY_REQUEST_CODE);
	 				cellclick=false;
	 			}
		      	}else {
		      		// Hejri mode: positions 140 to 147 are carried by views 160 to 167 here, so
		      		// the views to animate lie 20 further on for the bottom-row cells.
		      		if(CellsValue[LargCellIndex]==0)return;
		      		 // Tapping id 245 (view 165) gives 245 - 99 - 1 = 145, so views 164 to 167 are
		      		 // animated, while CellsValue[145] is still read by position.
		      		 if(LargCellIndex>=141){
		       		userText[LargCellIndex+20-1].startAnimation(animTranslate1); 
		       		userText[LargCellIndex+20].startAnimation(animTranslate1); 
		       		userText[LargCellIndex+20+1].startAnimation(animTranslate1); 
		       		userText[LargCellIndex+20+2].startAnimation(animTranslate1); 
		      		 }else {
		     		userText[LargCellIndex-1].startAnimation(animTranslate1); 
		      		userText[LargCellIndex].startAnimation(animTranslate1); 
		      		userText[LargCellIndex+1].startAnimation(animTranslate1); 
		      		userText[LargCellIndex+2].startAnimation(animTranslate1); 
		      		 }
			 	// Texts are Farsi glyph strings: the Chinese day from the cell start, then the
			 	// Hejri date of the cell converted to Gregorian with the cell's stored leap flag,
			 	// whose Gregorian day and lunar day fill texts 1 and 3 and whose Hejri day fills
			 	// text 2.
			 	dlg1LargCells.largCellText0=getFrsiNo2(ChineseDayCellsValue[LargCellIndex-1]);
			 	myGDateArray=GDate.g_date(combo2.getSelectedItemPosition()+HStartYear, combo1.getSelectedItemPosition()+1,CellsValue[LargCellIndex],LargCellLeapFlag[LargCellIndex]);
			 	dlg1LargCells.largCellText1=getFrsiNo2(myGDateArray[2]);
			 	dlg1LargCells.largCellText2=getFrsiNo2(CellsValue[LargCellIndex]);
			 	dlg1LargCells.largCellText3=getFrsiNo2(getLunarCal(myGDateArray[0],myGDateArray[1],myGDateArray[2])[2]);
			 	portraitGHFlag=portraitGHType[LargCellIndex];
	 			if (cellclick){
		      		Intent largCellsIntent = new Intent(MyDlg1.this, dlg1LargCells.class);
	 				MyDlg1.this.startActivityForResult(largCellsIntent, LARG_CELLS_ACTIVITY_REQUEST_CODE);
	 				cellclick=false;
	 			}
		      	}
		      }
		 });
	    }

 	// Shows the pressed or released image and jumps to today's month.
 	btn1.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){  // pressed
	        	if(isFarsiSet) btn1.setBackgroundResource(R.drawable.r_ball_td_f);
	        	else btn1.setBackgroundResource(R.drawable.r_ball_td_e);
			}else if(event.getAction() == MotionEvent.ACTION_UP){  // unpressed
            	if(isFarsiSet)btn1.setBackgroundResource(R.drawable.g_ball_td_f2);
            	else btn1.setBackgroundResource(R.drawable.g_ball_td_e2);
			}
			// Called for every event the listener receives, not only ACTION_DOWN, so a press, any
			// move and the release each jump to today again.
			myClickHandler(v);
			return true;
 		}
 	});


 	
 	btn2.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){  // pressed
				// The language flips on ACTION_DOWN; on ACTION_UP all four buttons are repainted
				// with the images for the new isFarsiSet value.
				myClickHandler(v);
	        	if(isFarsiSet)btn2.setBackgroundResource(R.drawable.r_ball_f_e);
	        	else btn2.setBackgroundResource(R.drawable.r_ball_f_f);
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				if(isFarsiSet){
	            	btn2.setBackgroundResource(R.drawable.g_ball_f_e);
	    			btn3.setBackgroundResource(R.drawable.g_ball_ex_f2);
	    			btn1.setBackgroundResource(R.drawable.g_ball_td_f2);
	    			btn4.setBackgroundResource(R.drawable.mariagebf1);
	    		} else{
	            	btn2.setBackgroundResource(R.drawable.g_ball_f_f);
	    			btn3.setBackgroundResource(R.drawable.g_ball_ex_e2);
	    			btn1.setBackgroundResource(R.drawable.g_ball_td_e2);
	    			btn4.setBackgroundResource(R.drawable.mariageb1);
	 	    	}
			}
			return true;
 		}
 	});
 	

 	btn3.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				// Saving settings and closing the activity happen on ACTION_DOWN; ACTION_UP only
				// restores the image.
				myClickHandler(v);
	        	if(isFarsiSet)btn3.setBackgroundResource(R.drawable.r_ball_ex_f);
	        	else btn3.setBackgroundResource(R.drawable.r_ball_ex_e);
			}else if(event.getAction() == MotionEvent.ACTION_UP){
               	if(isFarsiSet)btn3.setBackgroundResource(R.drawable.g_ball_ex_f2);
            	else btn3.setBackgroundResource(R.drawable.g_ball_ex_e2);
			}
			return true;
 		}
 	});
 	

 	btn4.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){  // pressed
				// Opens the marriage dialog on ACTION_DOWN; ACTION_UP restores the image.
				myClickHandler(v);
	        	if(isFarsiSet)btn4.setBackgroundResource(R.drawable.mariagebf2);
	        	else btn4.setBackgroundResource(R.drawable.mariageb2);
			}else if(event.getAction() == MotionEvent.ACTION_UP){
               	if(isFarsiSet)btn4.setBackgroundResource(R.drawable.mariagebf1);
               	else btn4.setBackgroundResource(R.drawable.mariageb1);
			}
			return true;
 		}
 	});

 	// Runs last, after all listeners exist, to set the bottom-row ids, tab icons, bottom-row
 	// styling and spinner adapters for the current mode.
 	changeCellIndexesFarsiLatin(); 
    }
/////////////////END of onCreate ///////////////////////////////
    private void layBottomCells(){
    	////////////////////////////clear cells
    	if(isFarsiSet==false){
    		// Gregorian mode keeps views 140 to 147 and blanks 160 to 167 with a transparent
    		// background, text and shadow.
    		for(int c = 160;c<=167;c++){
    				userText[c].setBackgroundColor(Color.TRANSPARENT);
    				userText[c].setTextColor(Color.TRANSPARENT);
    				userText[c].setShadowLayer(2, 0, 0, 0x00FFFFFF);
    			}
    			// The style of each view follows c%4: 0 top-left Chinese, 1 top-right Gregorian, 2
    			// bottom-left Hejri in gold, 3 bottom-right lunar.
    			for(int c =140;c<=147;c++){ 
    		 		 if(c%4==0){
    					userText[c].setBackgroundResource(R.layout.corner_top_left);
    					userText[c].setTextColor(Color.BLACK);
    			    }else if(c%4==1){			 
    					userText[c].setBackgroundResource(R.layout.corner_top_right);
    					if(!chrisCellGone){
    					userText[c].setTextColor(Color.BLACK);
    					userText[c].setShadowLayer(2, 0, 0, Color.WHITE);
    					}
    			    }else if(c%4==2){
    					userText[c].setTextColor(Color.parseColor("#d6a600"));
    					userText[c].setShadowLayer(1, 0, 1, Color.BLACK);
    					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    					userText[c].setBackgroundResource(R.layout.corner_bottom_left3);
    					} else userText[c].setBackgroundResource(R.layout.corner_bottom_left);
    					if(!hejCellGone){
    					userText[c].setTextColor(Color.parseColor("#d6a600"));
    					userText[c].setShadowLayer(1, 0, 1, Color.BLACK);
    					}
    			    }else if(c%4==3){
    					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    					userText[c].setBackgroundResource(R.layout.corner_bottom_right3);
    					} else userText[c].setBackgroundResource(R.layout.corner_bottom_right);
    					if(!lunCellGone){
    					userText[c].setTextColor(Color.BLACK);
    					userText[c].setShadowLayer(2, 0, 0, Color.WHITE);
    					}
    			    }
    			}
    	}
    	else {
    		// Hejri mode mirrors this: views 140 to 147 are blanked and views 160 to 167, which
    		// carry ids 240 to 247 in this mode, receive the cell frame.
    		for(int c =140;c<=147;c++){
    				userText[c].setBackgroundColor(Color.TRANSPARENT);
    				userText[c].setTextColor(Color.TRANSPARENT);
    				userText[c].setShadowLayer(2, 0, 0, 0x00FFFFFF);
    			}
    			for(int c =160;c<=167;c++){ 
    		 		 if(c%4==0){
    					userText[c].setBackgroundResource(R.layout.corner_top_left);
    					userText[c].setTextColor(Color.BLACK);
    			    }else if(c%4==1){			 
    					userText[c].setBackgroundResource(R.layout.corner_top_right);
    					if(!chrisCellGone){
    					userText[c].setTextColor(Color.BLACK);
    					userText[c].setShadowLayer(2, 0, 0, Color.WHITE);
    					}
    			    }else if(c%4==2){
    					userText[c].setTextColor(Color.parseColor("#d6a600"));
    					userText[c].setShadowLayer(1, 0, 1, Color.BLACK);
    					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    					userText[c].setBackgroundResource(R.layout.corner_bottom_left3);
    					} else userText[c].setBackgroundResource(R.layout.corner_bottom_left);
    					if(!hejCellGone){
    					userText[c].setTextColor(Color.parseColor("#d6a600"));
    					userText[c].setShadowLayer(1, 0, 1, Color.BLACK);
    					}
    			    }else if(c%4==3){
    					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    					userText[c].setBackgroundResource(R.layout.corner_bottom_right3);
    					} else userText[c].setBackgroundResource(R.layout.corner_bottom_right);
    					if(!lunCellGone){
    					userText[c].setTextColor(Color.BLACK);
    					userText[c].setShadowLayer(2, 0, 0, Color.WHITE);
    					}
    			    }
    			}	
    		}
    }
    
    
    ///////////////////////////////////////////////////////////////ComboBox conf////////////////////
    private void doCombo(){
	    // Listeners are attached before the adapters and selections below, so the new selection
	    // can reach MyOnItemSelectedListener and redraw the grid.
	    combo1.setOnItemSelectedListener(new MyOnItemSelectedListener());  
	    combo1.setClickable(false);
	    combo2.setOnItemSelectedListener(new MyOnItemSelectedListener());  
        combo2.setClickable(false);
       
       	if(isFarsiSet){
      		// Labels are glyph strings from getFrsiYearNo2 (1390 becomes the glyphs for 1, 3, 9
      		// and 0), while combo2FArrayIndex keeps the plain year for the year image.
      		for (int y=HStartYear;y<HEndYear;y++){
      			combo2FArray[y-HStartYear]=getFrsiYearNo2(y);  
      			combo2FArrayIndex[y-HStartYear]=y;
      		}
			// The adapter's own item list gets converted copies; MyCustomAdapter1 still converts
			// HFmonthStr itself when it draws a row.
			String[] newHFMonthStr=new String[HFmonthStr.length];
			for(int s=0;s<HFmonthStr.length;s++) newHFMonthStr[s]=FarsiConverter(HFmonthStr[s]);

			combo1.setAdapter(new MyCustomAdapter1(MyDlg1.this,R.layout.combo_row1,newHFMonthStr));
        	combo2.setAdapter(new MyCustomAdapter2(MyDlg1.this,R.layout.combo_row2,combo2FArray,combo2FArrayIndex));

       	}else{
      		// Gregorian year labels are plain digit strings, which MyCustomAdapter2 parses back to
      		// numbers for the year image.
      		for (int z=GStartYear;z<GEndYear;z++){
      			combo2GArray[z-GStartYear]=""+z;   
      			combo2FArrayIndex[z-GStartYear]=z;   
      		}

        	combo1.setAdapter(new MyCustomAdapter1(MyDlg1.this,R.layout.combo_row1,GLmonthStr));
        	combo2.setAdapter(new MyCustomAdapter2(MyDlg1.this,R.layout.combo_row2,combo2GArray,combo2FArrayIndex));
       	}
        // Both spinners start on today: the month as Hejri month minus one or Calendar.MONTH, the
        // year as its offset from the start year.
        Calendar Gt= Calendar.getInstance();
    	HDate hdate=new HDate();
       	
       	if(isFarsiSet)combo1.setSelection (hdate.h_date(Gt)[1]-1);
       	else combo1.setSelection (Gt.get(Calendar.MONTH));
       	
       	if(isFarsiSet)combo2.setSelection (hdate.h_date(Gt)[0]-HStartYear);
       	else combo2.setSelection (Gt.get(Calendar.YEAR)-GStartYear);
    }
    
    /**
     * Handles the results of the marriage dialogs (500, 600), of dlg1LargCells and of the
     * sub-activity that edits the notebook.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);

    	// Clearing isMarriageKeyPressed lets the marriage button open its dialog again.
    	if (requestCode == 500){
    		isMarriageKeyPressed = false;
    	}else if (requestCode == 600 && MyDlg1.marriageCompatSignal){
    		isMarriageKeyPressed = false; // get OK for marriageAlertWoman.class
    		switchTabInActivity(10);
			Intent myIntent = new Intent(MyDlg1.this, marriageEssay.class);
			startActivity(myIntent);
    	}else if(requestCode == LARG_CELLS_ACTIVITY_REQUEST_CODE){
    		
// in the case of largCells.class
    		if(largCellListener==0){
    			// largCellListener 0: the tapped cell's date goes to MyDlg2; outside the marriage
    			// flow the parent switches to tab 1, inside it marriageEssay opens unless
    			// marriageCompatSelectionTimes is exactly 1. textListener still holds the view
    			// tapped before dlg1LargCells started.
    			if(CellsValue[(textListener.getId()-99-textListener.getId()%4)]!=0){    			
    			switchTabInActivity(textListener.getId()-99-textListener.getId()%4);
                if(!marriageCompatSignal) ParentActivity.switchTabOnClickCell(1);
                else {
                	if(marriageCompatSelectionTimes !=1){
    	 			Intent myIntent = new Intent(MyDlg1.this, marriageEssay.class);
    				startActivity(myIntent);
    				marriageCompatSelectionTimes=0;}
                }
      			}
    		}else if (largCellListener==1){
   			  // largCellListener 1: id - 100 + 1 - id%4 is the same cell position as
   			  // LargCellIndex. An empty cell, or a birthday slot on this cell in the same
   			  // Gregorian month, ends here; otherwise Dlg1ComboMess opens.
   			  if(cellDayValue[textListener.getId()-100+1-textListener.getId()%4]==0)return;
   			  for(int b=0;b<birthDayCellID.length;b++)
	      	    if(birthDayCellID[b]==(textListener.getId()+2+1-textListener.getId()%4))
	      		  if(birthMonth[b]==cellMonthValue[textListener.getId()-100+1-textListener.getId()%4]){
	      			  return;
	      		  }
   			  Intent myIntent = new Intent(MyDlg1.this, Dlg1ComboMess.class);
   			  startActivity(myIntent);
    		}
    		// largCellListener 3: every slot whose id equals this cell's lunar view starts its own
    		// portraitView with that slot's image.
    		if(largCellListener==3){ 
 			  for(int b=0;b<birthDayCellID.length;b++)
	      	    if(birthDayCellID[b]==(textListener.getId()+3-textListener.getId()%4)){
    				portraitView.portraitName=portraitName1[b];
    				Intent intent = new Intent(MyDlg1.this, portraitView.class);
    				startActivity(intent);
    			}
    		}
    	}
    	
    	if (requestCode == SUB_ACTIVITY_REQUEST_CODE) {
            
    		// The notebook may have changed, so it is reread before the current mode's month is
    		// redrawn.
    		readPortraitFile();
    		if(isFarsiSet) HejriCal();
    		else GregorianCal();
		}
    }  

    ///////////////////////////////////////////////////
    private void setCellBackColor(){
        // Restores the four frame pieces of positions 0 to 146 by physical index, removing today's
        // red mark and the birthday backgrounds of the previous drawing; the bottom-row pair is
        // handled afterwards by layBottomCells.
        for(int i=0;i<147;i+=4){
		userText[i].setBackgroundResource(R.layout.corner_top_left);
        }
        for(int i=1;i<147;i+=4){
        	userText[i].setBackgroundResource(R.layout.corner_top_right);
        }
        for(int i=2;i<147;i+=4){
   		userText[i].setTextColor(Color.parseColor("#d6a600"));
   		userText[i].setShadowLayer(1, 0, 1, Color.BLACK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		userText[i].setBackgroundResource(R.layout.corner_bottom_left3);
		} else userText[i].setBackgroundResource(R.layout.corner_bottom_left);

        }
        for(int i=3;i<147;i+=4){
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    		userText[i].setBackgroundResource(R.layout.corner_bottom_right3);
    		} else userText[i].setBackgroundResource(R.layout.corner_bottom_right);

        }
    }
    
    //on click recall methode
	public void myClickHndlr(View v) {
		// Opens Dlg1ComboMess; the view argument is not read.
		Intent myIntent = new Intent(MyDlg1.this, Dlg1ComboMess.class);
		startActivity(myIntent);
	}
	
	/**
	 * Pushes the date of the cell whose Gregorian sub-position is outDay into MyDlg2's static
	 * fields; outDay - 1 supplies the Chinese day and month. Gregorian mode takes year and month
	 * from the spinners, Hejri mode converts the spinner's Hejri date with the cell's leap flag
	 * and also writes the Hejri date in glyphs to MyDlg2.dateShow, which must therefore already
	 * exist.
	 */
	private void switchTabInActivity(int outDay) {
		
        if(!isFarsiSet){
        	MyDlg2.incommingYear=""+(combo2.getSelectedItemPosition()+GStartYear);
        	MyDlg2.incommingMonth=""+(combo1.getSelectedItemPosition()+1);
        	MyDlg2.incommingChineseDay=""+ChineseDayCellsValue[outDay-1];
        	// The Chinese month is passed one lower than the value stored for the cell.
        	MyDlg2.incommingChineseMonth=CMonthCellValue[outDay-1]-1;
        	MyDlg2.incommingMonth=""+(combo1.getSelectedItemPosition()+1);
        	MyDlg2.incommingDay=""+CellsValue[outDay];
        	MyDlg2.incommingChineseDay=""+ChineseDayCellsValue[outDay-1];
        	// Both branches fill copat4pilarsStorage with the same fixed strings, whichever cell
        	// was chosen.
        	copat4pilarsStorage[1][2]="2";
        	copat4pilarsStorage[1][1]="9";
        	copat4pilarsStorage[1][0]="1987";
        	copat4pilarsStorage[0][2]="1";
        	copat4pilarsStorage[0][1]="9";
        	copat4pilarsStorage[0][0]="1993";
        }
        else {
        	int[] myGDateArray=GDate.g_date(combo2.getSelectedItemPosition()+HStartYear, combo1.getSelectedItemPosition()+1,CellsValue[outDay],LargCellLeapFlag[outDay]);
        	MyDlg2.incommingYear=""+myGDateArray[0];
        	MyDlg2.incommingMonth=""+myGDateArray[1];
        	MyDlg2.incommingDay=""+myGDateArray[2];
        	MyDlg2.incommingChineseDay=""+ChineseDayCellsValue[outDay-1];
        	MyDlg2.incommingChineseMonth=CMonthCellValue[outDay-1]-1;
    		copat4pilarsStorage[1][2]="2";
    		copat4pilarsStorage[1][1]="9";
    		copat4pilarsStorage[1][0]="1987";
    		copat4pilarsStorage[0][2]="1";
    		copat4pilarsStorage[0][1]="9";
    		copat4pilarsStorage[0][0]="1993";
    		MyDlg2.FarsiFlag2=true;
    		MyDlg2.dateShow.setText(""+getFrsiYearNo2(combo2.getSelectedItemPosition()+HStartYear)+"/"+getFrsiNo2(combo1.getSelectedItemPosition()+1)+"/"+getFrsiNo2(CellsValue[outDay]));
    	}
        // Read by the sibling screens as a sign that a day was chosen; cleared in onDestroy.
        isDayCellClicked=true;
	}

	/**
	 * Dispatches the four buttons by view id; myGt and hdt provide today's Gregorian and Hejri
	 * dates.
	 */
	public void myClickHandler(View v) {
    	Calendar myGt= Calendar.getInstance();
    	HDate hdt=new HDate();
        switch (v.getId()) { 
      
        case R.id.marriage_compatibility:
    		// The dialog opens only once until a 500 or 600 result clears isMarriageKeyPressed;
    		// messageText is filled before marriageAlertWoman starts, in Latin or Farsi glyphs
    		// depending on the mode.
    		if(!isMarriageKeyPressed){
    				if(!isFarsiSet){
    				messageText="In Test Version we have selected two dates - 1/9/93 for woman and 2/9/87 for man as an example. Arbitrary selection of birth dates is upon registration";
    				Intent myIntent = new Intent(MyDlg1.this, marriageAlertWoman.class);
    				startActivityForResult(myIntent, 600);}
    				else{messageText=""+FarsiConverter("\ufea9\ufead \ufe8d\ufef3\ufee6 \ufee7\ufee4\ufeee\ufee7\ufeea \ufea9\ufeed \ufe97\ufe8e\ufead\ufef3\ufea6 \ufe97\ufeee\ufedf\ufeaa \ufe91\ufeae\ufe8d\ufeef ")+"\n"+"\u046a"+FarsiConverter("\ufee3\ufe9c\ufe8e\ufedd \ufe8d\ufee7\ufe98\ufea8\ufe8e\ufe8f \ufeb7\ufeaa\ufee9\ufe8d\ufee7\ufeaa")+"\n"+FarsiConverter("\ufe91\ufeae\ufe8d\ufeef \ufeaf\ufee5 \ufeed")+getFrsiYearNo2(1390)+"/"+getFrsiNo2(6)+"/"+getFrsiNo2(11)+"\n"+ FarsiConverter("\ufe91\ufeae\ufe8d\ufeef \ufee3\ufeae\ufea9 ")+getFrsiYearNo2(1387)+"/"+getFrsiNo2(6)+"/"+getFrsiNo2(10)+"\n"+FarsiConverter("\ufe91\ufeae\ufe8d\ufeef \ufe8d\ufee7\ufe98\ufea8\ufe8e\ufe8f \ufe97\ufe8e\ufead\ufef3\ufea6 \ufeeb\ufe8e\ufeef \ufea9\ufedf\ufea8\ufeee\ufe8d\ufee9")+"\n"+FarsiConverter("\ufedf\ufec4\ufed4\ufe8e \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa");
    				Intent myIntent = new Intent(MyDlg1.this, marriageAlertWoman.class);
    				startActivityForResult(myIntent, 600);}
    		}
    		// Set even when the dialog is not reopened, so later day-cell results go through the
    		// marriage flow.
    		isMarriageKeyPressed=true; 
    		marriageCompatSignal=true;
            break;

        case R.id.button3:
        	// Settings are written before finish() so the next setControls1 reads the current
        	// mode, year position and MyDlg3 options.
        	writeStatusParam1();
            finish();
            break;

        // Toggles the language on all three screens and shows today in the new calendar on
        // MyDlg2.dateShow; the relayout itself runs in LoadDataD11.onPreExecute behind a progress
        // dialog.
        case R.id.button2:
        	marriageCompatSelectionTimes=0;
      		if(isFarsiSet==false){
	        	MyDlg3.FarsiFlag3 = true;
	        	MyDlg2.FarsiFlag2 = true;
        		isFarsiSet=true;
	    		MyDlg2.dateShow.setText(""+getFrsiYearNo2(hdt.h_date(myGt)[0])+"/"+getFrsiNo2(hdt.h_date(myGt)[1])+"/"+getFrsiNo2(hdt.h_date(myGt)[2]));
      		}else {
	        	MyDlg3.FarsiFlag3 = false;
	        	MyDlg2.FarsiFlag2 = false;
        		isFarsiSet=false;
	    		MyDlg2.dateShow.setText(""+myGt.get(Calendar.DAY_OF_MONTH)+"/"+(myGt.get(Calendar.MONTH)+1)+"/"+myGt.get(Calendar.YEAR));
    		}
            LoadDataD11 task = new LoadDataD11();
            task.execute();

            break;

        // Moves both spinners to today in the active calendar, then rebuilds the bottom row and
        // adapters, whose doCombo also selects today.
        case R.id.button1:
            	if(isFarsiSet){
            		combo1.setSelection (hdt.h_date(myGt)[1]-1);
            		combo2.setSelection (hdt.h_date(myGt)[0]-HStartYear);
            		changeCellIndexesFarsiLatin();
            	}else {
                	combo1.setSelection (myGt.get(Calendar.MONTH));
                	combo2.setSelection (myGt.get(Calendar.YEAR)-GStartYear);
                	changeCellIndexesFarsiLatin();
            	}
          	break;
        }
    }
    
    @Override
	protected void onStart() {
		super.onStart();
	}

    /**
     * Returning after the activity was stopped: the parent reruns its tab-change handler for the
     * current tab and the notebook is reread; onResume follows and redraws.
     */
    @Override
	protected void onRestart () {
		super.onRestart();
        //call onTabChangedMethode in RazeShoma.class for the current tab
		RazeShoma.onTabChangedMethode(RazeShoma.tabHost.getCurrentTabTag());
		readPortraitFile();
        
	}

    @Override
    protected void onPause() {
        super.onPause();
    }


	/**
	 * Applies saved settings once per instance, then redraws the month in the current mode on
	 * every resume and asks the parent to refresh.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	   	MyDlg3.resumeCount = 0;
		// onDestroy clears isDlg1Loaded, so each new instance reads data.bin again.
		if(!isDlg1Loaded){
			setControls1();
			isDlg1Loaded = true;
		}
			
		if(isFarsiSet) HejriCal();
		else GregorianCal();
		ParentActivity.refreshScr();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
		// Static flags are reset so a new instance reloads its settings and MyDlg3 starts from its
		// first-load state.
		MyDlg3.isDlg3FirstLoad = true;
		isDlg1Loaded = false;
		isDayCellClicked = false;

		
	}
///////////////////////////////////////////////////////////////////
public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {  
      /**
       * id is the adapter item id, which ArrayAdapter reports as the position, so the year spinner
       * gives GYear = position + 1940. HejriCal reads both spinner positions itself, so nothing is
       * stored in Hejri mode.
       */
      public void onItemSelected(AdapterView<?> parent, 
      View view1, int pos, long id) { 
     if(parent==combo2){
         if(isFarsiSet==false){ 
        	 GYear=(int)id+GStartYear;
          	 GregorianCal();
         }else{
        	 HejriCal();
         }
     }else{
	     if(isFarsiSet==false){ 
	    	 // Month position 0 to 11 is used directly as the zero-based Calendar month.
	    	 GMonth=(int)id;
	   		 GregorianCal();
	     }else{
		   		 HejriCal();
	     }
     } } 
     public void onNothingSelected(AdapterView<?> parent) 
   { } } 

///////////////////////////////////////////////////////////////////////////////////	
	public class MyCustomAdapter1 extends ArrayAdapter<String>{

	    /**
	     * Month spinner adapter; the closed spinner and the drop-down list both draw their rows
	     * through getCustomView.
	     */
	    Context mContext;

		public MyCustomAdapter1(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
			  mContext = context; 
		}
		
		public View getDropDownView(int position, View convertView,ViewGroup parent) { 
			return getCustomView(position, convertView, parent); 
		} 
		
		public View getView(int position, View convertView, ViewGroup parent) { 
			return getCustomView(position, convertView, parent); 
		}

	    /**
	     * A new row is inflated on every call and convertView is not reused. The row at the
	     * spinner's current selection gets gold text on a transparent background, the others red
	     * text on row_back. label1 is an activity field, so it ends up pointing at the last row
	     * drawn.
	     */
	    public View getCustomView(int position, View convertView, ViewGroup parent) {
	        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
	        View row=inflater.inflate(R.layout.combo_row1, parent, false);    
	        label1=(TextView)row.findViewById(R.id.monthname);
	        label1.setTypeface(tf);
	        label1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
	        // Static copy of the month position, refreshed each time a row is drawn.
	        selectedMonthIndex=combo1.getSelectedItemPosition();
		    if(selectedMonthIndex ==position) {
		        row.setBackgroundColor(Color.TRANSPARENT);
		        label1.setTextColor(Color.parseColor("#ffc600"));
		    } else {
		    	row.setBackgroundResource(R.layout.row_back);
		        label1.setTextColor(Color.parseColor("#c80000"));
		    }
			label1.setShadowLayer(2, 1, 1, Color.BLACK);
            ImageView icon=(ImageView)row.findViewById(R.id.icon1);
		 	// Twelve icons per calendar, indexed by row position like the month labels.
		 	int [] symbolH={R.drawable.month_far,R.drawable.month_ord,R.drawable.month_kho,R.drawable.month_tir,R.drawable.month_mor,R.drawable.month_sha,R.drawable.month_meh,R.drawable.month_aba,R.drawable.month_aza,R.drawable.month_day,R.drawable.month_bah,R.drawable.month_esf}; 
		 	int [] symbolG={R.drawable.month_jan,R.drawable.month_feb,R.drawable.month_mar,R.drawable.month_apr,R.drawable.month_may,R.drawable.month_jun,R.drawable.month_jul,R.drawable.month_aug,R.drawable.month_sep,R.drawable.month_oct,R.drawable.month_nov,R.drawable.month_dec}; 
		    if(isFarsiSet==false){ 
		    	icon.setImageResource(symbolG[position]);
		    	label1.setText(GLmonthStr[position]);  
		    }else {
		    	icon.setImageResource(symbolH[position]);
		    	label1.setText(FarsiConverter(HFmonthStr[position]));
		    }
	        return row;
	    }
	}

	/**
	 * Year spinner adapter; myObjects holds the labels and myArrayIndex the plain years, with
	 * matching positions.
	 */
	public class MyCustomAdapter2 extends ArrayAdapter<String>{
	    Context mContext;
	    String[]myObjects;
	    int []myArrayIndex;
        
		public MyCustomAdapter2(Context context, int textViewResourceId,
				String[] objects,int [] arrayIndex) {
			super(context, textViewResourceId, objects);
			myObjects=objects;
			myArrayIndex=arrayIndex;
			mContext = context; 
		}
		public View getDropDownView(int position, View convertView,ViewGroup parent) { 
			return getCustomView(position, convertView, parent); 
		} 
		
		public View getView(int position, View convertView, ViewGroup parent) { 
			return getCustomView(position, convertView, parent); 
		} 

	    public View getCustomView(int position, View convertView, ViewGroup parent) {
			// the last year symbol has a Gregorian and a Hejri variant
			if(!isFarsiSet) yearSymbol[11]=R.drawable.y111;
			else yearSymbol[11]=R.drawable.y11;
	        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
	        
	        View row2=inflater.inflate(R.layout.combo_row2, parent, false);    
	        label2=(TextView)row2.findViewById(R.id.yearnumber);
	        label2.setTypeface(tf);
	        label2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
	        // Static copy of the year position, refreshed each time a row is drawn.
	        selectedYearIndex=combo2.getSelectedItemPosition();
		    if(selectedYearIndex ==position) {
		        row2.setBackgroundColor(Color.TRANSPARENT);
		        label2.setTextColor(Color.parseColor("#ffc600"));
		    } else {
		    	row2.setBackgroundResource(R.layout.row_back);
		        label2.setTextColor(Color.parseColor("#c80000"));
		    }
		    label2.setShadowLayer(2, 1, 1, Color.BLACK);
            ImageView icon=(ImageView)row2.findViewById(R.id.icon2);
		    // Gregorian labels are digits, so Integer.valueOf parses them back ("2011" gives
		    // (2011+3)%12 = 10); Hejri labels are glyph strings, hence the separate year array.
		    if(isFarsiSet==false) icon.setImageResource(yearSymbol[(Integer.valueOf(myObjects[position])+3)%12]); 
		    else icon.setImageResource(yearSymbol[(myArrayIndex[position])%12]);
			label2.setText(myObjects[position]);
	        return row2;
	    }
	}
	
/////////////////////////////Language switch with progress dialog//////////////////////////////////////////	

	public class LoadDataD11 extends AsyncTask<Void, Void, Void> {

	    /**
	     * Runs the language relayout under a progress dialog. doInBackground does nothing, so all
	     * the work runs on the UI thread in onPreExecute and onPostExecute, and the dialog stays
	     * up from before changeCellIndexesFarsiLatin until after the parent refresh.
	     */
	    ProgressDialog dialog;
	    
	    @Override
	    protected void onPreExecute() {

	        // The dialog is created with no title or message and its content replaced by the
	        // progressbar_activity layout.
	        dialog = ProgressDialog.show(MyDlg1.this, null, null);
	        dialog.setContentView(R.layout.progressbar_activity);
	        changeCellIndexesFarsiLatin();
	    }

	    @Override
	    protected Void doInBackground(Void... params) {
	        return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	        // After the relayout the parent screen and MyDlg3's time zone are refreshed and the
	        // sibling language flags are made to match isFarsiSet.
	        super.onPostExecute(result);
	        ParentActivity.refreshScr();
			MyDlg3.setTimeZone();

		    if(isFarsiSet){
		    	MyDlg2.FarsiFlag2=MyDlg3.FarsiFlag3=true;
		    }	    
		    else {
		    	MyDlg2.FarsiFlag2=MyDlg3.FarsiFlag3=false;
		    }

	        dialog.dismiss();
	    }

	}

	/**
	 * Moves the ids 240 to 247 between the two halves of the bottom row. In Gregorian mode views
	 * 140 to 147 keep 240 to 247 and views 160 to 167 get 2140 to 2147; in Hejri mode views 160 to
	 * 167 take 240 to 247 and views 140 to 147 get 460 to 467. A lookup of id 100+k for k from 140
	 * to 147 thus reaches the left pair of cells in Gregorian mode and the right pair in Hejri
	 * mode.
	 */
	private void changeCellIndexesFarsiLatin(){
		int Shift=20;
		if(!isFarsiSet){  // change to gregorian
			// Any exception, such as ParentActivity still being null during onCreate's
			// setControls1 call, leaves the ids changed but skips the tab icons, styling and
			// adapters.
			try{
				for(int c =140;c<=147;c++){
		    			userText[c+Shift].setId(c+2000);
		    			userText[c].setId(c+100);
				}
				ParentActivity.FarsiSet=false;
				ParentActivity.tabIconSet();
				layBottomCells();
    			doCombo();
			}catch(Exception e ){}
		}
		else {// change to farsi
			try{
				for(int c =160;c<=167;c++){
	    			userText[c-Shift].setId(c+300);
	    			userText[c].setId(c+100-Shift);
				}
    			ParentActivity.FarsiSet=true;
    			ParentActivity.tabIconSet();
    			layBottomCells();
    			doCombo();
			}catch(Exception e ){
			}
		}

	}
	
	/**
	 * Derives ChineseMonth and intercalaryPointer from the Chinese month number CMonth that starts
	 * in the period, using the table CDate.gen returns for the given Gregorian month; a CMonth of
	 * 0 or less changes nothing.
	 */
	private void writeChinese(int CMonth, int firstDay, int myGYear, int myGMonth){
		if(CMonth> 0) {
			MyDlg2.incommingChineseMonth=CMonth;
			CDate cd= new CDate();
			if(isFarsiSet){
				// In Hejri mode the month is one-based, so January is replaced by December of the
				// year before.
				if(myGMonth==1){myGMonth=12; myGYear--;}
			}
			// preCMonth[0][1], the month number of the table's first entry, supplies the preceding
			// month and its intercalary check.
			int[][]preCMonth= cd.gen(myGYear, myGMonth,myGYear);
			if(CMonth> 0){
				if(CMonth> 1){
					if(CMonth==13){ChineseMonth[0]=preCMonth[0][1];ChineseMonth[1]=preCMonth[0][1];
					}else{ChineseMonth[0]=preCMonth[0][1];ChineseMonth[1]=CMonth;
					}	
				}else{ChineseMonth[0]=12;ChineseMonth[1]=CMonth;}
			}
			if( preCMonth[0][1]==13)intercalaryPointer[0]=true; else intercalaryPointer[0]=false;
			if( CMonth==13)intercalaryPointer[1]=true; else intercalaryPointer[1]=false;
			// Final values: CMonth 5 gives months 4 and 5, CMonth 1 gives 12 and 1, and CMonth 13
			// gives preCMonth[0][1] on both sides, so ChineseMonth never carries 13 into the label
			// arrays.
			if(ChineseMonth[0]==0) ChineseMonth[0]=11;if(ChineseMonth[1]>1)ChineseMonth[0]=ChineseMonth[1]- 1;if(CMonth==13)ChineseMonth[0]=ChineseMonth[1];
		}	
	}

	/**
	 * Lunar date for a Gregorian date with one-based month, using the method chosen in
	 * MyDlg3.lunarCalMethod; [0] is read as the year, [1] as the one-based month and [2] as the
	 * day. A method value other than 0, 1 or 2 returns the fresh all-zero array.
	 */
	public int[] getLunarCal(int mGYear, int mGMonth,int mGDay){
		LDate ld=new LDate();
		int[] lunarDate = new int[3];
		
		switch(MyDlg3.lunarCalMethod){
			case 0: lunarDate=ld.lunarCal(mGYear, mGMonth,mGDay);break;
			case 1: lunarDate=ld.Umm_al_Q_Math(mGYear, mGMonth,mGDay);break;
			case 2: lunarDate=ld.umm_al_qura(mGYear, mGMonth, mGDay);break;
		}
		return lunarDate;
	}
	
	/**
	 * Redraws the grid for GYear and GMonth in the Gregorian layout. It resets styles and per-cell
	 * arrays, works out the Chinese month state from CDate tables for the previous and current
	 * months through writeChinese, then fills the four views of each day's cell, stores its
	 * values, marks today and the birthday days, and updates the Hejri, lunar and Chinese headers.
	 * Each day advances 4 positions, so a week spans one 28-position row.
	 */
	private void GregorianCal(){
    	
		// HejriCal sets "H" instead.
		portraitGHFlag="G";
		setCellBackColor();
/////////////////////////////////clear date variables
		for(int c =0;c<148;c++){
			// Only positions 0 to 147 are cleared, the range any Gregorian day can reach.
			CMonthCellValue[c]=0;
			ChineseDayCellsValue[c]=0;
			LargCellLeapFlag[c]=0;
			cellYearValue[c]=0;
			cellMonthValue[c]=0;
			CellsValue[c]=0;
			portraitGHType[c]="";
		}
		for(int cc=0;cc<birthDayCellID.length;cc++){
			birthColor[cc]=0;
			birthYear[cc]=0;
			birthMonth[cc]=0;
			birthDayCellID[cc]=0;
		}
		// The sentinel stays unless today's cell is drawn below.
		LargCellsTodaySignIndex=300;
 /////////////////////////////////////////// 	
		for(int iii=2;iii<=147;iii+=4){
   			userText[iii].setTextColor(Color.parseColor("#d6a600"));
   			userText[iii].setShadowLayer(1, 0, 1, Color.BLACK);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    		userText[iii].setBackgroundResource(R.layout.corner_bottom_left3);
			} else userText[iii].setBackgroundResource(R.layout.corner_bottom_left);
		}
		// Styles the visible bottom-row pair and blanks the hidden one for the current mode.
		layBottomCells();
    	TextView[]titleText=new TextView[7];
    	titleText[0]= (TextView)findViewById(R.id.title0);
    	titleText[1]= (TextView)findViewById(R.id.title1);
    	titleText[2]= (TextView)findViewById(R.id.title2);
    	titleText[3]= (TextView)findViewById(R.id.title3);
    	titleText[4]= (TextView)findViewById(R.id.title4);
    	titleText[5]= (TextView)findViewById(R.id.title5);
    	titleText[6]= (TextView)findViewById(R.id.title6);
    	titleText[0].setText("Sun");
    	titleText[1].setText("Mon");
    	titleText[2].setText("Tus");
    	titleText[3].setText("Wen");
    	titleText[4].setText("Thr");
    	titleText[5].setText("Fri");
    	titleText[6].setText("Sat");
    	// Indexed by zero-based month; entry 1 is raised to 29 by the leap test below.
    	int[] NoDaysInGMonth={31,28,31,30,31,30,31,31,30,31,30,31};
    	Calendar Gt= Calendar.getInstance();
            // Text is cleared through ids 100 to 247, so only the visible half of the bottom row
            // is emptied; the hidden half is transparent anyway.
            for(int ii=0;ii<=147;ii++){
        		TextView userText=(TextView)findViewById(100+ii);
        		userText.setText("");
        	} 


            for(int ii=0;ii<=147;ii+=4){
        		TextView userText=(TextView)findViewById(100+ii);
        	    userText.setBackgroundResource(R.layout.corner_top_left);
        	} 
        	
			// A month starting on a Wednesday (DAY_OF_WEEK 4) gives cellN = 14, so day 1 fills ids
			// 112 (Chinese), 113 (Gregorian), 114 (Hejri) and 115 (lunar), and cellN - 1 = 13 is
			// the sub-position for CellsValue; a Sunday start gives cellN = 2, the first cell.
			Gt.set(GYear, GMonth,1);
	        int cellN =Gt.get(Calendar.DAY_OF_WEEK)*4-2;
		
			if(Gt.get(Calendar.YEAR)%4==0||Gt.get(Calendar.YEAR)%100==0||Gt.get(Calendar.YEAR)%400==0) NoDaysInGMonth[1]=29;
			// "1" when the year before the shown one is divisible by 4.
			if((Gt.get(Calendar.YEAR)-1)%4==0)portraitLeapFlag="1";
			else portraitLeapFlag="0";
///////////////////////////////////Chinese day difference bettwen two Gregorian months, first not second///////////////////////////////
			int dummyX=0;
            int[]CIndex=new int[2];
			// Previous-month coordinates in one-based form: for February (GMonth 1) GMonthDum is 2
			// and the table is for January; for January the year drops by one and GMonthDum
			// becomes 13, so GMonthDum-1 is 12 and NoDaysInGMonth[GMonthDum-2] is December's
			// length.
			int GYearDum=GYear; int GMonthDum=GMonth+1;if(GMonth==0){GYearDum=GYear-1;GMonthDum=13;}
			
			CDate cd=new CDate();
			int[][]CMonthDate=cd.gen(GYearDum, GMonthDum-1,GYearDum);
			// dayDiff is the Chinese day reached on the previous month's last day: a Chinese month
			// that began on day 5 of a 31-day month has reached 31 - 5 + 1 = 27, so day i of the
			// shown month continues as 27 + i.
			int[]dayDiff={NoDaysInGMonth[GMonthDum-2]-CMonthDate[0][2]+1,NoDaysInGMonth[GMonthDum-2]-CMonthDate[1][2]+1};
			// If a second Chinese month began in the previous month, counting continues from that
			// one.
			if(CMonthDate[1][2]!=0)dayDiff[0]=dayDiff[1];
			transMonth=999;
			 // As used here, CMonthDate[k][2] is the Gregorian day on which the k-th Chinese month
			 // starts inside the shown month (0 for none) and CMonthDate[k][1] is its month
			 // number.
			 CMonthDate=cd.gen(GYear, GMonth+1,GYear);
		 if(GMonth==1)transMonth=0;
			 writeChinese(CMonthDate[0][1],CMonthDate[0][2],GYear, GMonth);
		 // Except for February, ChineseMonth is computed again from the table generated with the
		 // previous year as first argument, and a month number of 0 there is passed as 12.
		 if(transMonth==999){//both years, if not one, are need for chinese months and intercalary month.
			 CMonthDate=cd.gen(GYear-1, GMonth+1,GYear);if( CMonthDate[0][1]==0)writeChinese(CMonthDate[0][1]+12,CMonthDate[0][2],GYear, GMonth);
			 else writeChinese(CMonthDate[0][1],CMonthDate[0][2],GYear, GMonth);
		 }if(CMonthDate[0][2]==0){
			 // No Chinese month starts in the shown month: the state comes from the previous
			 // month's table with its month number plus one, and dummyX keeps the start day of
			 // that table's second entry for the day formula below.
			 CMonthDate=cd.gen(GYear, GMonth,GYear);
			 writeChinese(CMonthDate[0][1]+1,CMonthDate[1][2],GYear, GMonth);
			 dummyX=CMonthDate[1][2];
			 CMonthDate=cd.gen(GYear, GMonth+1,GYear);
		 }
			boolean haveANewMonth=false;
		
        // One iteration per Gregorian day, moving one cell (4 positions) to the right each time.
        for(int i=1;i<=NoDaysInGMonth[GMonth];i++,cellN+=4){
			// Day value, day and zero-based month go to sub-position 1; the year goes to
			// sub-position 3.
			CellsValue[cellN-1]= i;
			cellDayValue[cellN-1]= i;
			cellMonthValue[cellN-1]=GMonth;
			cellYearValue[cellN+1]=GYear;
			TextView userText=(TextView)findViewById(100+cellN-2);
			userText.setTextColor(Color.BLACK);
			// Three cases for the Chinese day: one month starts here (earlier days continue from
			// dayDiff, later ones count 1, 2, ...), two months start (each restarts the count), or
			// none starts (the count continues from dummyX).
			if(CMonthDate[1][2]==0&&CMonthDate[0][2]!=0){
			if(i>=CMonthDate[0][2]){
             CIndex[0]++;
			 userText.setText(""+CIndex[0]);
			 CMonthCellValue[cellN-2]= ChineseMonth[1];
			 ChineseDayCellsValue[cellN-2]=CIndex[0];
			}
			else{
			 userText.setText(""+(dayDiff[0]+(i)));
	 		 CMonthCellValue[cellN-2]= ChineseMonth[0];
	 		ChineseDayCellsValue[cellN-2]=dayDiff[0]+(i);
			}
			}else{
				if(CMonthDate[0][2]!=0){
			if (i>=CMonthDate[0][2]&& i<CMonthDate[1][2]){
                CIndex[0]++;
			 userText.setText(""+CIndex[0]);
			 CMonthCellValue[cellN-2]= ChineseMonth[0];
			 ChineseDayCellsValue[cellN-2]=CIndex[0];
			}else if (i<CMonthDate[1][2]){
			userText.setText(""+(dayDiff[0]+(i)));
			 CMonthCellValue[cellN-2]= ChineseMonth[1];
			 ChineseDayCellsValue[cellN-2]=dayDiff[0]+(i);
			}else if (i>=CMonthDate[1][2]){
                CIndex[1]++;
			 userText.setText(""+CIndex[1]);
			 CMonthCellValue[cellN-2]= ChineseMonth[1];
			 ChineseDayCellsValue[cellN-2]=CIndex[1];
			}else{
			userText.setText(""+((i+dayDiff[1])));
	 		 CMonthCellValue[cellN-2]= ChineseMonth[1];
				 ChineseDayCellsValue[cellN-2]=dayDiff[1] +(i);
			}
				}else{
					// Day i shows i + 32 - dummyX; with dummyX = 20, day 1 shows 13.
					userText.setText(""+((i+31-dummyX+1)));
			 		 CMonthCellValue[cellN-2]= ChineseMonth[0];
			 		ChineseDayCellsValue[cellN-2]=i+31-dummyX+1;
				}
			}
//////////////////////////////////////////////////////////////////////////////			
			Gt.set(GYear, GMonth,i);
			// Calendar is lenient, so a day past the real month end rolls over to day 1 of the
			// next month, which ends the loop for days after the 25th.
			if(i>25){if(Gt.get(Calendar.DAY_OF_MONTH)==1){break;}}
			TextView userText1=(TextView)findViewById(100+cellN-1);
			userText1.setText(""+i);
			HDate hd=new HDate(); 
			TextView userText2=(TextView)findViewById(100+cellN);
			userText2.setText(""+hd.h_date(Gt)[2]);
			TextView userText3=(TextView)findViewById(100+cellN+1);
    		userText3.setText(""+getLunarCal( GYear, GMonth+1, i)[2] );
			// Day 1 fills the left Hejri and lunar header boxes, the month's last day the right
			// ones.
			if(i==1){
    			hYear1.setBackgroundResource(R.layout.rounded_box_left_s); 
    			hYear1.setText(""+hd.h_date(Gt)[0]);
    			lYear1.setText(""+getLunarCal( GYear, GMonth+1, i)[0] );
    			hMonth1.setBackgroundResource(R.layout.rounded_box_left_s); 
    			hMonth1.setText(HLmonthStr[hd.h_date(Gt)[1]-1]);
    			if(getLunarCal( GYear, GMonth+1, i)[1]>=0)lMonth1.setText(""+LLmonthStr[(getLunarCal( GYear, GMonth+1, i)[1])-1] );		
			}else if(i==NoDaysInGMonth[GMonth]){
    			hYear2.setBackgroundResource(R.layout.rounded_box_right_s); 
    			hYear2.setText(""+hd.h_date(Gt)[0]);
    			lYear2.setText(""+getLunarCal( GYear, GMonth+1, i)[0] );
    			hMonth2.setBackgroundResource(R.layout.rounded_box_right_s); 
    			hMonth2.setText(HLmonthStr[hd.h_date(Gt)[1]-1]);
    			if(getLunarCal( GYear, GMonth+1, i)[1]>=0)lMonth2.setText(""+LLmonthStr[(getLunarCal( GYear, GMonth+1, i)[1])-1] );		
			}
   			Calendar systime = Calendar.getInstance();
   			// Today is recognised by day, zero-based month and the year selected in the spinner;
   			// its top-left view turns red with white text.
   			if(i==systime.get(Calendar.DAY_OF_MONTH)&&GMonth==systime.get(Calendar.MONTH)&&combo2.getSelectedItemPosition()+GStartYear==systime.get(Calendar.YEAR)
   		 ){
				TextView userText4=(TextView)findViewById(100+cellN-2);
   				userText4.setBackgroundResource(R.layout.corner_top_left_red); 
				userText4.setTextColor(Color.WHITE);
				LargCellsTodaySignIndex=100+cellN-2;
				// The first time today is drawn, its cell is pushed to MyDlg2 once.
				if(chineseFirstLoad){switchTabInActivity(cellN-1);	chineseFirstLoad=false;}
			}

			// Days 15 and 9 of every month get the birthday background on their lunar view and
			// occupy slots 0 and 1.
			if(i==15){
				 userText=(TextView)findViewById(100+cellN+1);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					userText.setBackgroundResource(R.layout.prb1);
					} else userText.setBackgroundResource(R.layout.prb11);
	    			birthDayCellID[0]=100+cellN+1;
				}
			if(i==9){ 
				 userText=(TextView)findViewById(100+cellN+1);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					userText.setBackgroundResource(R.layout.prb1);
					} else userText.setBackgroundResource(R.layout.prb11);
	    			birthDayCellID[1]=100+cellN+1;
				}
			// Left label from the month of day 1; the right label switches when a Chinese day 1
			// appears, or shows the same month on day 28 when no new month started.
			if(i==1){
				if(intercalaryPointer[0])cMonth1.setText("Intercalary(\u95f0\u6708)");
				else cMonth1.setText(""+CmonthEs[CMonthCellValue[cellN-2]]+" Month  "+CmonthM[CMonthCellValue[cellN-2]]+"\u6708");
				
			}else if(ChineseDayCellsValue[cellN-2]==1){ 
				if(intercalaryPointer[1])cMonth2.setText("Intercalary(\u95f0\u6708)"); 
				else cMonth2.setText(""+CmonthEs[CMonthCellValue[cellN-2]]+" Month  "+CmonthM[CMonthCellValue[cellN-2]]+"\u6708");
				
				 haveANewMonth=true;
			}
			else if (ChineseDayCellsValue[cellN-2]==28&&haveANewMonth==false){ 
				if(intercalaryPointer[1])cMonth2.setText("Intercalary(\u95f0\u6708)");
				else cMonth2.setText(""+CmonthEs[CMonthCellValue[cellN-2]]+" Month ("+CmonthM[CMonthCellValue[cellN-2]]+"\u6708)");
			
				}

	 		int yearDumG=GYear;
	                // A Chinese month above 10 in January or February belongs to the Chinese year
	                // that began in the previous Gregorian year, so the year is taken one lower.
	                if(CMonthCellValue[cellN-2]>10&&GMonth<2)yearDumG=yearDumG-1;
	 		 // When the period runs from Chinese month 12 into month 1, the left label shows the
	 		 // previous Chinese year: for 2011 the labels read 4708 and 4709 with images
	 		 // (2011+2)%12 = 9 and (2011+3)%12 = 10; otherwise both show yearDumG + 2698.
	 		 if(ChineseMonth[0]==12&&ChineseMonth[1]==1){
				cYear1.setText((yearDumG)+2698-1+"");
				cYear2.setText((yearDumG)+2698+"");
		    	 imageViewYearText1.setImageResource(yearSymbol[(yearDumG+2)%12]);
		    	 imageViewYearText2.setImageResource(yearSymbol[(yearDumG+3)%12]);
			 }else {
				cYear1.setText((yearDumG)+2698+"");
				cYear2.setText((yearDumG)+2698+"");
		    	 imageViewYearText1.setImageResource(yearSymbol[(yearDumG+3)%12]);
		    	 imageViewYearText2.setImageResource(yearSymbol[(yearDumG+3)%12]);
			 }
		}
	} 

////////////////////////////////////////////////////////////////////////////////////
	private void HejriCal() {
		
		// Redraws the grid for the Hejri month and year selected in the spinners. A first pass
		// computes Chinese day numbers for the two Gregorian months the Hejri month can overlap;
		// the main loop then converts each Hejri day with GDate.g_date, places cells from the
		// first day's weekday column leftwards, fills the four views and the headers, and adds a
		// 30th day to the last month under a condition. ChineseDayCellsValue and CMonthCellValue
		// are not cleared; each drawn cell overwrites its own entries.
		setCellBackColor();
/////////////////////////////////clear date variables
		for(int c =0;c<148;c++){
			LargCellLeapFlag[c]=0;
			cellYearValue[c]=0;
			cellMonthValue[c]=0;
			CellsValue[c]=0;
			portraitGHType[c]="";
		}
		for(int cc=0;cc<birthDayCellID.length;cc++){
			birthColor[cc]=0;
			birthYear[cc]=0;
			birthMonth[cc]=0;
			birthDayCellID[cc]=0;
		}
		// The sentinel stays unless today's cell is drawn below.
		LargCellsTodaySignIndex=300;
 /////////////////////////////////////////// 		

		for(int iii=2;iii<=147;iii+=4){
   			userText[iii].setTextColor(Color.parseColor("#d6a600"));
   			userText[iii].setShadowLayer(1, 0, 1, Color.BLACK);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    		userText[iii].setBackgroundResource(R.layout.corner_bottom_left3);
			} else userText[iii].setBackgroundResource(R.layout.corner_bottom_left);

		}
		layBottomCells();
        
    	TextView[]titleText=new TextView[7];
    	titleText[0]= (TextView)findViewById(R.id.title0);
    	titleText[1]= (TextView)findViewById(R.id.title1);
    	titleText[2]= (TextView)findViewById(R.id.title2);
    	titleText[3]= (TextView)findViewById(R.id.title3);
    	titleText[4]= (TextView)findViewById(R.id.title4);
    	titleText[5]= (TextView)findViewById(R.id.title5);
    	titleText[6]= (TextView)findViewById(R.id.title6);
    	for(int t=0;t<7;t++){
    		// The Farsi titles are glyph strings and need the app typeface.
    		titleText[t].setTypeface(tf);
    	}
    	titleText[0].setText(FarsiConverter("\ufe9f\ufee3\ufecc\ufeea"));
    	titleText[1].setText(FarsiConverter("\ufeb7\ufee8\ufe92\ufeea")+getFrsiNo2(5));
    	titleText[2].setText(FarsiConverter("\ufeb7\ufee8\ufe92\ufeea")+getFrsiNo2(4));
    	titleText[3].setText(FarsiConverter("\ufeb7\ufee8\ufe92\ufeea")+getFrsiNo2(3));
    	titleText[4].setText(FarsiConverter("\ufeb7\ufee8\ufe92\ufeea")+getFrsiNo2(2));
    	titleText[5].setText(FarsiConverter("\ufeb7\ufee8\ufe92\ufeea")+getFrsiNo2(1));
    	titleText[6].setText(FarsiConverter("\ufeb7\ufee8\ufe92\ufeea"));
    	
    											//Farvardin	Ordibehesht	Khordad	Tir	Mordad	Shahrivar	Mehr	Aban	Azar	Day	Bahman	Esfand
    	final int[] NoDaysInHMonth={31,31,31,31,31,31,30,30,30,30,30,29};
        
    	// Column counter to cell start position: entry k (k from 1) is 4(k-1), so 1 to 7 are row 0
    	// from left to right. Entries 36 and 37 give positions 140 and 144, which in Hejri mode
    	// reach views 160 and 164, the right end of the bottom row.
    	final int cellArray[]={0,0,4,8,12,16,20,24,28,32,36,40,44,48,52,56,60,64,68,72,76,80,84,88,92,96,100,104,108,112,116,120,124,128,132,136,140,144}; 
        // fcell records that the first day's column is fixed; cellCount is the next row to jump
        // to, starting at 2, whose cellArray entry 14 is the rightmost cell of row 1.
        int fcell=0;
        int cellCount=2;
        int cellN = 0;
        int cellIndex = 0;
    	Calendar my_Gt= Calendar.getInstance();
    	
        // Cleared through ids 100 to 247, so in Hejri mode the visible right half of the bottom
        // row is emptied.
        for(int ii=0;ii<=147;ii++){
       		TextView userText=(TextView)findViewById(100+ii);
       		userText.setText("");
       	} 
       	//////////////////////////////
				int[][]CMonth=new int[2][33];
				int GMonth1=0;
				// CDays[ij][d] and CMonth[ij][d] hold the Chinese day and month for Gregorian day
				// d (index 0 unused); pass ij = 1 covers the Gregorian month in which Hejri day 1
				// falls and pass ij = 0 the month after it.
				int[][]CDays=new int[2][33];
				// Keeps the last pass-0 Chinese day drawn, used for the optional 30th day of the
				// last month.
				int ChineseEsfandBuffer=0;
				for(int ij=0;ij<2;ij++){
					int CGLeap=0;
					for(int i=0;i<33;i++)CMonth[ij][i]=0;
					GMonth1=0;
		 			// Day 1 is converted with flag 0; CGLeap becomes 1 when that Gregorian date
		 			// lies from March on in a year divisible by 4, or in January or February of
		 			// the year after one, and the second conversion uses it.
		 			int[] myGDateArray1=GDate.g_date(combo2.getSelectedItemPosition()+HStartYear,combo1.getSelectedItemPosition()+1,1,0);			   		
		 				   		if(((myGDateArray1[0])%4==0||(myGDateArray1[0])%100==0||(myGDateArray1[0])%400==0)&&myGDateArray1[1]>=3)CGLeap=1;
						   		if(((myGDateArray1[0]-1)%4==0||(myGDateArray1[0]-1)%100==0||(myGDateArray1[0]-1)%400==0) && (myGDateArray1[1]==1 ||myGDateArray1[1]==2||(myGDateArray1[1]==3&&myGDateArray1[0]<=20))) CGLeap=1;
						   		
							int[] myGDateArray2=GDate.g_date(combo2.getSelectedItemPosition()+HStartYear,combo1.getSelectedItemPosition()+1,1,CGLeap);

					   		int[] NoDaysInGMonth={31,28,31,30,31,30,31,31,30,31,30,31};
			 			Calendar Gt= Calendar.getInstance();
			 			Gt.set(myGDateArray2[0], myGDateArray2[1],1);
					    if(Gt.get(Calendar.YEAR)%4==0||Gt.get(Calendar.YEAR)%100==0||Gt.get(Calendar.YEAR)%400==0) NoDaysInGMonth[1]=29;
					    for(int i=0;i<33;i++)CDays[ij][i]=0;
					    int[]CMonths=new int[4];
					    int dummyX=0;
					    int[]CIndex=new int[2];
					 	int[][]dayCounts={new int[3],new int[3]};
					 	int[]dayDiff=new int[2];
					 	// Previous-month coordinates for the pass, as in GregorianCal: January
					 	// wraps to December of the year before through GMonthDum 13.
					 	int GYearDum=myGDateArray2[0]; int GMonthDum=myGDateArray2[1]+1-ij;if(myGDateArray2[1]-ij==0){GYearDum=myGDateArray2[0]-1;GMonthDum=13;}
					 	CDate cd=new CDate();
						int[][]CMonthDate=cd.gen(GYearDum, GMonthDum-1,GYearDum);

				 			   		dayDiff[0]=NoDaysInGMonth[GMonthDum-2]-(CMonthDate[0][2]+1);
				 			   		dayDiff[1]=NoDaysInGMonth[GMonthDum-2]-CMonthDate[1][2]+1;
				 			   		if(CMonthDate[1][2]!=0)dayDiff[0]=dayDiff[1];
						 			transMonth=999;
						 			// A pass month past December is generated as January of the
						 			// next year, and myGDateArray2 itself is moved to January of
						 			// that year.
						 			if(myGDateArray2[1]+1-ij==13){
						 				CMonthDate=cd.gen(myGDateArray2[0]+1,1,myGDateArray2[0]+1);
						 			}else{
						 				CMonthDate=cd.gen(myGDateArray2[0],myGDateArray2[1]+ 1-ij,myGDateArray2[0]);}
						 			 if(myGDateArray2[1]-ij==1)transMonth=0;
						 			 if(myGDateArray2[1]+1-ij==13) {myGDateArray2[1]=1;myGDateArray2[0]++;}
						 			// Only pass 0 calls writeChinese; pass 1 and the main loop
						 			// reuse the ChineseMonth values it leaves.
						 			if(ij==0)writeChinese(CMonthDate[0][1],CMonthDate[0][2],myGDateArray2[0],myGDateArray2[1]-ij);
						 			 if(transMonth==999){//both years, if not one, are need for chinese months and intercalary month.
						 				if(myGDateArray2[1]+1-ij==13){
							 				CMonthDate=cd.gen(myGDateArray2[0]+1,1,myGDateArray2[0]+1);
							 			 }else{
							 				CMonthDate=cd.gen(myGDateArray2[0],myGDateArray2[1]+ 1-ij,myGDateArray2[0]);}
						 				 if( CMonthDate[0][1]==0){if(ij==0)writeChinese(CMonthDate[0][1]+12,CMonthDate[0][2],myGDateArray2[0],myGDateArray2[1]+1);}
						 				 else {if(ij==0)writeChinese(CMonthDate[0][1],CMonthDate[0][2],myGDateArray2[0],myGDateArray2[1]+ 1-ij);}
						 			 }
						 			// No Chinese month starts in the pass month: state comes from
						 			// the month before, as in GregorianCal.
						 			if(CMonthDate[0][2]==0){
						 				CMonthDate=cd.gen(myGDateArray2[0],myGDateArray2[1]-ij,myGDateArray2[0]);
						 				if(ij==0)writeChinese(CMonthDate[0][1]+1,CMonthDate[1][2],myGDateArray2[0],myGDateArray2[1]+ 1-ij);
						 				 dummyX=CMonthDate[1][2];
						 				 CMonthDate=cd.gen(myGDateArray2[0],myGDateArray2[1]+ 1-ij,myGDateArray2[0]);
						 			 }
									CMonths[ij]=ChineseMonth[0];CMonths[ij+2]=ChineseMonth[1];
					   		CIndex[0]=0;

						 // Same three cases as in GregorianCal; the first case adds 2 because
						 // dayDiff[0] was computed here with one subtracted from the start day
						 // instead of one added.
						 for (int i =1;i<=NoDaysInGMonth[myGDateArray2[1]-ij];i++){
							if(CMonthDate[1][2]==0&&CMonthDate[0][2]!=0){
							if(i>=CMonthDate[0][2]){
					             CIndex[0]++;
							 CDays[ij][i]=CIndex[0];
							 if(ij==1)CMonth[ij][i]= ChineseMonth[0];
							 else CMonth[ij][i]= ChineseMonth[1];
							}
							else{
							 CDays[ij][i]=dayDiff[0]+(i)+2;
					 		 CMonth[ij][i]= ChineseMonth[0];
							}
							}else{
								if(CMonthDate[0][2]!=0){
							if (i>=CMonthDate[0][2]&& i<CMonthDate[1][2]){
                                CIndex[0]++;
								 CDays[ij][i]=CIndex[0];

							}else if (i<CMonthDate[1][2]){
							 CDays[ij][i]=dayDiff[0]+(i);
							}else if (i>=CMonthDate[1][2]){
                                CIndex[1]++;
								 CDays[ij][i]=CIndex[1];
							}else{
							 CDays[ij][i]=dayDiff[1] +(i);
							}
								}else{
									CDays[ij][i]=(i+31-dummyX+1);
								}
							}
				 			}
						}
		
        // One iteration per Hejri day: 31 for the first six months, 30 for the next five and 29
        // for the last, whose conditional 30th day is drawn inside the loop.
        for(int i=1;i<=NoDaysInHMonth[combo1.getSelectedItemPosition()];i++){
     		// Converts with leap flag 0, derives leapFlag from that result by the same rule as
     		// CGLeap, then converts again; the second result feeds every value below.
     		myGDateArray=GDate.g_date(combo2.getSelectedItemPosition()+HStartYear,combo1.getSelectedItemPosition()+1,i,0);		
     		if((myGDateArray[0]%4==0||myGDateArray[0]%100==0||myGDateArray[0]%400==0)&&myGDateArray[1]>=3) leapFlag=1;
     		if(((myGDateArray[0]-1)%4==0||(myGDateArray[0]-1)%100==0||(myGDateArray[0]-1)%400==0) && (myGDateArray[1]==1 ||myGDateArray[1]==2||(myGDateArray[1]==3&&myGDateArray[0]<=20))) leapFlag=1;
     				myGDateArray=GDate.g_date(combo2.getSelectedItemPosition()+HStartYear,combo1.getSelectedItemPosition()+1,i,leapFlag);
    		  // my_Gt takes the month zero-based, so the one-based GDate month is lowered by one,
    		  // and the time is set to midnight.
    		  my_Gt.set(myGDateArray[0], myGDateArray[1]-1, myGDateArray[2],0,0,0);
    		
    		// The first day's weekday fixes the column: a Saturday (DAY_OF_WEEK 7) starts at
    		// position 24 with cellIndex 7, the rightmost column, and a Friday at position 0 with
    		// cellIndex 1, the leftmost.
    		if(fcell==0){
    			int[] mycellArray={0,20,16,12,8,4,0,24};
    			cellN=mycellArray[my_Gt.get(Calendar.DAY_OF_WEEK)];
    			switch(my_Gt.get(Calendar.DAY_OF_WEEK)){
    			case 1: cellIndex=6;break;
    			case 2: cellIndex=5;break;
    			case 3: cellIndex=4;break;
    			case 4: cellIndex=3;break;
    			case 5: cellIndex=2;break;
    			case 6: cellIndex=1;break;
    			case 7: cellIndex=7;break;
    			}
    			fcell=1;
    		}
    		// Values go to sub-position cellN+1: CellsValue gets the Hejri day, cellDayValue and
    		// cellMonthValue the Gregorian day and zero-based month, plus the leap flag and the
    		// Gregorian year.
    		String portLeapFlag=""+leapFlag;
			CellsValue[cellN+1]=i;
			cellMonthValue[cellN+1]= myGDateArray[1]-1;
			cellDayValue[cellN+1]= myGDateArray[2];
			portraitLeapFlag=portLeapFlag;
			LargCellLeapFlag[cellN+1]=leapFlag;
			portraitGHFlag="H";
			LargCellLeapFlag[cellN+1]=leapFlag;
			cellYearValue[cellN+1]=myGDateArray[0];
			TextView userText;
			// Cells whose Gregorian day is 15 or 9 get the birthday background on their lunar view
			// and occupy slots 0 and 1.
			if(my_Gt.get(Calendar.DAY_OF_MONTH)==15){
				 userText=(TextView)findViewById(100+cellN+3);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					userText.setBackgroundResource(R.layout.prb1);
					} else userText.setBackgroundResource(R.layout.prb11);
	    			birthDayCellID[0]=100+cellN+3;
				}
			if(my_Gt.get(Calendar.DAY_OF_MONTH)==9){ 
				 userText=(TextView)findViewById(100+cellN+3);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					userText.setBackgroundResource(R.layout.prb1);
					} else userText.setBackgroundResource(R.layout.prb11);
	    			birthDayCellID[1]=100+cellN+3;
				}			
			
			
			// The left label comes from ChineseMonth[0] on day 1; the right one is set on days
			// where CDays[1] at the current Gregorian day is 1 or 11.
			if(i==1){
				if(intercalaryPointer[0])cMonth1.setText("\u95f0\u6708  "+FarsiConverter("\ufee3\ufe8e\ufee9 \ufedb\ufe92\ufef4\ufeb4\ufeea"));
				else cMonth1.setText(""+CmonthMF[ChineseMonth[0]]+"\u6708"+FarsiConverter(CmonthF[ChineseMonth[0]]));
			}else if(CDays[1][myGDateArray[2]]==1||CDays[1][myGDateArray[2]]==11){ 
				if(intercalaryPointer[1])cMonth2.setText("(\u95f0\u6708) "+FarsiConverter("\ufee3\ufe8e\ufee9 \ufedb\ufe92\ufef4\ufeb4\ufeea")); 
				else cMonth2.setText(""+CmonthMF[ChineseMonth[1]]+"\u6708"+FarsiConverter(CmonthF[ChineseMonth[1]]));
			}
	 		// The Gregorian year is taken one lower in January when the later Chinese month is 12;
	 		// labels and images then follow the GregorianCal rule, e.g. 2011 gives 4709 and image
	 		// (2011+3)%12 = 10.
	 		int yearDumF=myGDateArray[0];
			 if(ChineseMonth[1]==12&&myGDateArray[1]==1){yearDumF=myGDateArray[0]-1;}
			 if(ChineseMonth[0]==12&&ChineseMonth[1]==1){
				cYear1.setText( getFrsiYearNo2(yearDumF+2698-1));
				cYear2.setText( getFrsiYearNo2(yearDumF+2698));
				imageViewYearText1.setImageResource(yearSymbol[(yearDumF+2)%12]);
				imageViewYearText2.setImageResource(yearSymbol[(yearDumF+3)%12]);
			 }else {
				cYear1.setText( getFrsiYearNo2(yearDumF+2698));
				cYear2.setText( getFrsiYearNo2(yearDumF+2698));
				imageViewYearText1.setImageResource(yearSymbol[(yearDumF+3)%12]);
	        	imageViewYearText2.setImageResource(yearSymbol[(yearDumF+3)%12]);
			 }
			   // Day 1 fills the left header boxes; the right boxes are rewritten on every day, so
			   // after the loop they show the last day's Gregorian and lunar year and month.
			   if(i==1){
				   GMonth1=myGDateArray[1];
				   hYear1.setBackgroundResource(R.layout.rounded_box_left_h); 
				   hYear1.setText(" "+getFrsiYearNo2( myGDateArray[0]));
				   lYear1.setText(" "+getFrsiYearNo2(getLunarCal(my_Gt.get(Calendar.YEAR), my_Gt.get(Calendar.MONTH)+1, my_Gt.get(Calendar.DAY_OF_MONTH))[0]));
				   hMonth1.setBackgroundResource(R.layout.rounded_box_left_h); 
				   hMonth1.setText(FarsiConverter(GFmonthStr[myGDateArray[1]-1]));
				   if(getLunarCal(my_Gt.get(Calendar.YEAR), my_Gt.get(Calendar.MONTH)+1, my_Gt.get(Calendar.DAY_OF_MONTH))[1]>=0)lMonth1.setText(FarsiConverter(LFmonthStr[(getLunarCal(my_Gt.get(Calendar.YEAR), my_Gt.get(Calendar.MONTH)+1, my_Gt.get(Calendar.DAY_OF_MONTH))[1])-1]));
			   }
			   hYear2.setBackgroundResource(R.layout.rounded_box_right_h); 
			   hYear2.setText(" "+getFrsiYearNo2( myGDateArray[0]));
			   lYear2.setText(" "+getFrsiYearNo2(getLunarCal(my_Gt.get(Calendar.YEAR), my_Gt.get(Calendar.MONTH)+1, my_Gt.get(Calendar.DAY_OF_MONTH))[0]));
			   hMonth2.setBackgroundResource(R.layout.rounded_box_right_h); 
			   hMonth2.setText(FarsiConverter(GFmonthStr[myGDateArray[1]-1]));
			   if(getLunarCal(my_Gt.get(Calendar.YEAR), my_Gt.get(Calendar.MONTH)+1, my_Gt.get(Calendar.DAY_OF_MONTH))[1]>=0)lMonth2.setText(FarsiConverter(LFmonthStr[(getLunarCal(my_Gt.get(Calendar.YEAR), my_Gt.get(Calendar.MONTH)+1, my_Gt.get(Calendar.DAY_OF_MONTH))[1])-1]));		
			   int GMonth2;
			   // The Gregorian month following the one of day 1, with December wrapping to
			   // January.
			   if(GMonth1==12) GMonth2=1; else GMonth2=GMonth1+1;
/////////////////////Chinese Calendar
				TextView userText1=(TextView)findViewById(100+cellN+0);
				userText1.setTextColor(Color.BLACK);
				
				// The Chinese view takes pass 1 values when the day's Gregorian month is the month
				// of Hejri day 1 and pass 0 values when it is the next one.
				if(myGDateArray[1]==GMonth1){
					userText1.setText(getFrsiNo2(CDays[1][myGDateArray[2]]));
	 		 		CMonthCellValue[cellN]= CMonth[1][myGDateArray[2]];
	 		 		ChineseDayCellsValue[cellN]=CDays[1][myGDateArray[2]] ;
				}
				if(myGDateArray[1]==GMonth2){
					userText1.setText(getFrsiNo2(CDays[0][myGDateArray[2]]));
  		 			CMonthCellValue[cellN]= CMonth[0][myGDateArray[2]];
  		 			ChineseDayCellsValue[cellN]=CDays[0][myGDateArray[2]];
  		 			ChineseEsfandBuffer=CDays[0][myGDateArray[2]];
				}
/////////////////////////////////////////////////
			TextView userText2=(TextView)findViewById(100+cellN+2);
			userText2.setText( getFrsiNo2(i));
    		TextView userText3=(TextView)findViewById(100+cellN+1);
			userText3.setText(getFrsiNo2(myGDateArray[2]));
    		TextView userText4=(TextView)findViewById(100+cellN+3);
    		int dayDum=getLunarCal(myGDateArray[0], myGDateArray[1], myGDateArray[2])[2];
			userText4.setText(getFrsiNo2(dayDum));
   			Calendar systime = Calendar.getInstance();
   			// Today is matched on the converted Gregorian date; its top-left view turns red and
   			// the first match pushes the cell to MyDlg2 once.
   			if(my_Gt.get(Calendar.DAY_OF_MONTH)==systime.get(Calendar.DAY_OF_MONTH)&&my_Gt.get(Calendar.MONTH)+1==systime.get(Calendar.MONTH)+1&&my_Gt.get(Calendar.YEAR)==systime.get(Calendar.YEAR) ){
				TextView userText5=(TextView)findViewById(100+cellN);
   				userText5.setBackgroundResource(R.layout.corner_top_left_red); 
				userText5.setTextColor(Color.WHITE);
				userText5.setTypeface(tf);
				LargCellsTodaySignIndex=100+cellN;
				if(chineseFirstLoad){switchTabInActivity(cellN+1);chineseFirstLoad=false;}
			}
			// cellIndex moves one column left per day. A multiple of 7 means the row's leftmost
			// column is done, so it jumps to cellCount*7, the rightmost column of the next row (14
			// gives position 52 in row 1). Once cellCount passes 6 it is forced to 37, position
			// 144, after which 36 gives position 140.
			cellIndex--;
			if(cellIndex%7==0){
			   cellIndex=cellCount*7;
			   cellCount++;
			   if(cellCount>6)cellIndex=37;
			   }
			cellN=cellArray[cellIndex];
    		// Drawn only when the selected month is position 11, the day just drawn is the 29th
    		// and the Gregorian year of that day leaves remainder 1 on division by 4. The extra
    		// day goes into the next cell, already chosen above, and shows the numbers of day 29
    		// plus one.
    		if((myGDateArray[0]%4==1||myGDateArray[0]%100==1||myGDateArray[0]%400==1)&&i==29&&combo1.getSelectedItemPosition()==11){
///////////////////////////extra 30th day of Esfand in leap years /////////////////////////////////
       		TextView userText5=(TextView)findViewById(100+cellN);
       		userText5.setText(getFrsiNo2(ChineseEsfandBuffer+1));
			CellsValue[cellN+1]=i+1;
			cellDayValue[cellN+1]= i+1;
			cellMonthValue[cellN+1]= combo1.getSelectedItemPosition();
            CMonthCellValue[cellN]= CMonth[0][myGDateArray[2]];
            ChineseDayCellsValue[cellN]=CDays[0][myGDateArray[2]+1] ;
    		TextView userText6=(TextView)findViewById(100+cellN+1);
			userText6.setText(getFrsiNo2(myGDateArray[2]+1));
			CellsValue[cellN+1]=i+1;
			cellDayValue[cellN+1]= i+1;
			cellMonthValue[cellN+1]= combo1.getSelectedItemPosition();		
    		TextView userText7=(TextView)findViewById(100+cellN+2);
			userText7.setText( getFrsiNo2(i+1));
    		TextView userText8=(TextView)findViewById(100+cellN+3);
    		userText8.setText(getFrsiNo2(getLunarCal(myGDateArray[0], myGDateArray[1], myGDateArray[2])[2]+1));
			CellsValue[cellN+1]=i+1;
			cellMonthValue[cellN+1]= myGDateArray[1]-1;
			cellDayValue[cellN+1]= myGDateArray[2];
			portraitLeapFlag=portLeapFlag;
			LargCellLeapFlag[cellN+1]=leapFlag;
			portraitGHFlag="H";
			LargCellLeapFlag[cellN+1]=leapFlag;
			cellYearValue[cellN+1]=myGDateArray[0];
	     	// Each notebook row up to the first empty day is compared with the extra day's
	     	// Gregorian day and month (day 29's date plus one day); a match paints the lunar view
	     	// and records the slot's cell id, month and colour code 2.
	     	for(int jj=0;jj<portraitData.length;jj++){
    			if(portraitData[jj][0].compareTo("")==0)break;
				if((my_Gt.get(Calendar.DAY_OF_MONTH)+1==Integer.valueOf(portraitData[jj][0])&&					
						my_Gt.get(Calendar.MONTH)+1==Integer.valueOf(portraitData[jj][1]))){
    				 userText=(TextView)findViewById(100+cellN+3);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					userText.setBackgroundResource(R.layout.prb1);
					} else userText.setBackgroundResource(R.layout.prb11);
					birthDayCellID[jj]=100+cellN+3;
	    			birthMonth[jj]= myGDateArray[1]-1;
	    			birthColor[jj]=2;
				}
	     }//Hejri First For
    		
	     // Second scan: rows signed "H" match on Hejri day 30 and the selected month, painted with
	     // prb1; any other sign matches the Gregorian date, is painted with prb2 and gets colour
	     // code 1, and the cell's type is recorded accordingly.
	     for(int jj=0;jj<portraitData.length;jj++){
    			if(portraitData[jj][0].compareTo("")==0)break;
    			if(portraitData[jj][3].compareTo("H")==0){
    				if(i+1==Integer.valueOf(portraitData[jj][0])&&combo1.getSelectedItemPosition()+1==Integer.valueOf(portraitData[jj][1])){

        				 userText=(TextView)findViewById(100+cellN+3);
    					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    					userText.setBackgroundResource(R.layout.prb1);
    					} else userText.setBackgroundResource(R.layout.prb11);
    					birthDayCellID[jj]=100+cellN+3;
    	    			birthMonth[jj]= combo1.getSelectedItemPosition();
    	    			portraitGHType[cellN+1]="H";
    	    			birthColor[jj]=2;
    				}
    			}else{
    				if((my_Gt.get(Calendar.DAY_OF_MONTH)+1==Integer.valueOf(portraitData[jj][0])&&					
    						my_Gt.get(Calendar.MONTH)+1==Integer.valueOf(portraitData[jj][1]))){
        				 userText=(TextView)findViewById(100+cellN+3);
    					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    					userText.setBackgroundResource(R.layout.prb2);
    					} else userText.setBackgroundResource(R.layout.prb22);
    					birthDayCellID[jj]=100+cellN+3;
    	    			birthMonth[jj]= combo1.getSelectedItemPosition();
    	    			portraitGHType[cellN+1]="G";
    	    			birthColor[jj]=1;
    				}
    			}
	        }//Hejri second For
   			systime = Calendar.getInstance();
   			// Today check for the extra day, using its Gregorian day of month (day 29's plus one).
   			if(my_Gt.get(Calendar.DAY_OF_MONTH)+1==systime.get(Calendar.DAY_OF_MONTH)&&my_Gt.get(Calendar.MONTH)+1==systime.get(Calendar.MONTH)+1&&my_Gt.get(Calendar.YEAR)==systime.get(Calendar.YEAR) ){
				TextView userText9=(TextView)findViewById(100+cellN);
   				userText9.setBackgroundResource(R.layout.corner_top_left_red); 
				userText9.setTextColor(Color.WHITE);
				userText9.setTypeface(tf);
    			if(chineseFirstLoad){switchTabInActivity(cellN+1); chineseFirstLoad=false;}
				}
    		}// ends if(i==29&&
			// Cleared so the next day derives its own flag.
			leapFlag=0;
    		}
	}
////////////////////////////////////////////////////////
	private void readPortraitFile(){
		// Loads noteBook.txt from the app's private files into portraitData, then rewrites the
		// file keeping only rows whose path field names an existing file. Each line carries the
		// day in characters 0-1, the month in 2-3, the sign in 4 and the path from 5 on. Reading
		// stops quietly at the first exception: a missing file, a line shorter than five
		// characters, or a 51st line, because strLineFinal holds 50 entries.
		String []strLineFinal=new String[birthDayCellID.length];
		int index=0;
		for(int ii=0;ii<birthDayCellID.length;ii++)birthDayCellID[ii]=0;
		// Same file that openFileOutput opens below, resolved from the app's private files
		// directory.
		String fullFileName=getFileStreamPath("noteBook.txt").getAbsolutePath();
	    String strLine;
	    BufferedReader br = null;
	    try {
			// All rows are blanked first so rows from an earlier, longer file do not survive.
			for(int j=0;j<portraitData.length;j++){
				portraitData[j][0]="";
				portraitData[j][1]="";
				portraitData[j][2]="";
				portraitData[j][3]="";
			}
		  FileInputStream fstream = new FileInputStream(fullFileName);
		  DataInputStream in = new DataInputStream(fstream);
		  br = new BufferedReader(new InputStreamReader(in));
		  while ((strLine = br.readLine()) != null)   {
			   portraitData[index][0]=strLine.subSequence(0, 2).toString();//day
			   portraitData[index][1]=strLine.subSequence(2, 4).toString();//month
			   portraitData[index][2]=strLine.subSequence(5, strLine.length()).toString();//name
			   portraitData[index][3]=strLine.subSequence(4, 5).toString();//sign
			   strLineFinal[index]=strLine.subSequence(0, strLine.length()).toString();
			   index++;     
			   }
		  in.close();
		  br.close();
		} catch (Exception e) {
		 } finally { try { if (br != null) br.close(); } catch (IOException e) {} }
		
		// The file is always rewritten, even when reading failed, so a missing notebook becomes an
		// empty file. Kept rows are written in the read layout (day, month, sign, path) with a
		// newline after each, except in the 50th slot.
		try {
			FileOutputStream out = openFileOutput("noteBook.txt", Context.MODE_PRIVATE);
			BufferedOutputStream myOutput = new BufferedOutputStream(out);
			for(int j=0;j<strLineFinal.length;j++){
			 if(strLineFinal[j]=="") break;
			 // The path field is checked on disk; rows whose file no longer exists are dropped
			 // from the notebook.
			 File myFile = new File(portraitData[j][2]);
			 if (myFile.exists()) {
			myOutput.write((portraitData[j][0]+portraitData[j][1]+  portraitData[j][3]+portraitData[j][2]).getBytes());
			if(j<strLineFinal.length-1) myOutput.write("\n".getBytes());
			  }
			}
			myOutput.flush();
	        myOutput.close();
			out.close();
			for(int j=0;j<strLineFinal.length;j++){
				strLineFinal[j]="";
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {}
	}
	
	/**
	 * Turns 0 to 99 into one or two digit glyphs from CSWBuff, which holds the codes getNewChar
	 * gives '0' to '9': 27 becomes CSWBuff[2] followed by CSWBuff[7], and 7 becomes CSWBuff[7]
	 * alone. Unlike FarsiConverter the order is not reversed. Values of 100 or more, or below 0,
	 * index past CSWBuff and throw ArrayIndexOutOfBoundsException.
	 */
	public static String getFrsiNo2(int int_No){
		int  CmathI =0;
 	    String CSWBuff[]={"┌","┐","└","┘","├","┤","┬","┴","┼","═"," "};;
		String[] CSWNoGlobal = {" "," "};
			if(((int_No)%1000)%100>9&&((int_No)%1000)%100<100){
		    CmathI= (((int_No)-(int_No)%10)/10);
			CSWNoGlobal[0]=CSWBuff[CmathI];
		    CSWNoGlobal[1]=CSWBuff[(int_No)%10];
			}else{
				CSWNoGlobal[0]=CSWBuff[10];
			    CSWNoGlobal[1]=CSWBuff[int_No];
			}
		
	    String str2;
	    if(int_No <10){str2=CSWNoGlobal[1];
	    }else {
	    	String str1=(CSWNoGlobal[0]);
	    	str2=str1+(CSWNoGlobal[1]);
	    }
		return str2;
	}

	/**
	 * Always returns four characters for thousands, hundreds, tens and units, taken from the same
	 * digit glyphs: 1390 gives the glyphs 1, 3, 9, 0. Thousands and hundreds are filled only for
	 * 100 to 9999 and stay spaces otherwise, so 42 gives two spaces then 4 and 2, and 10000 or
	 * more keeps only its last two digits. A negative number yields four spaces.
	 */
	public static String getFrsiYearNo2(int int_No){
		int  CmathI =0;
 	    char CSWBuff[]={'┌','┐','└','┘','├','┤','┬','┴','┼','═',' '};;
		char[] CSWYNoGlobal = {' ',' ',' ',' '};
			if(int_No>99 && int_No <10000){
		    CmathI= (((int_No)-(int_No)%1000)/1000);
			CSWYNoGlobal[0]=CSWBuff[CmathI];
		    CmathI=(((int_No)%1000-(int_No)%100)/100);
		    CSWYNoGlobal[1]=CSWBuff[CmathI];
			}
			if((((int_No)%100)>=0 &&((int_No)%100)<100)){
		    CmathI= ((((int_No)%100)-((int_No)%10))/10);
			CSWYNoGlobal[2]=CSWBuff[CmathI];
		    CmathI=((int_No)%10);
		    CSWYNoGlobal[3]=CSWBuff[CmathI];
			}
		    String str4 =new String (CSWYNoGlobal);
			return str4;
	}
	
	public static String FarsiConverter(String inString){//reverse inString and map each char to the app font's glyph
		char[]invertArray=new char[inString.length()];
		// "12" yields getNewChar('2') followed by getNewChar('1'); characters without a mapping
		// come out as spaces.
		for(int i=inString.length()-1;i>=0;i--){
			invertArray[inString.length()-1-i]=getNewChar(inString.charAt(i));
		}
		String outString=new String(invertArray);
		return outString;
	}
	
////////////////////////////////////////////////////////////////////////////////////
	public static char getNewChar(char mChar){
		// Maps one character to its replacement code: space, '!', ',', '-' and '.' pass unchanged,
		// brackets, slash, colon, question mark and digits move to fixed codes, and letters from
		// U+FB56 to U+FEFC move to codes between U+03E1 and U+04F8. Any other character, including
		// Latin letters, returns the initial space.
		char Dum=' ';
		switch(mChar){    
			case ' ':  Dum=' '; break;
			case '!':  Dum='!'; break;
			case '(':  Dum='\u0468'; break;
			case ')':  Dum='\u0467'; break;
			case ',':  Dum=','; break;
			case '-':  Dum='-'; break;
			case '.':  Dum='.'; break;
			case '/':  Dum='\u0469'; break;
			case '0':  Dum='\u250c'; break;
			case '1':  Dum='\u2510'; break;
			case '2':  Dum='\u2514'; break;
			case '3':  Dum='\u2518'; break;
			case '4':  Dum='\u251c'; break;
			case '5':  Dum='\u2524'; break;
			case '6':  Dum='\u252c'; break;
			case '7':  Dum='\u2534'; break;
			case '8':  Dum='\u253c'; break;
			case '9':  Dum='\u2550'; break;
			case ':':  Dum='\u046a'; break;
			case '?':  Dum='\u0461'; break;
			case '\ufb56':  Dum='\u0464'; break;
			case '\ufb57':  Dum='\u0465'; break;
			case '\ufb58':  Dum='\u03f0'; break;
			case '\ufb59':  Dum='\u03f1'; break;
			case '\ufb7a':  Dum='\u03f2'; break;
			case '\ufb7b':  Dum='\u03f3'; break;
			case '\ufb7c':  Dum='\u03f4'; break;
			case '\ufb7d':  Dum='\u03f5'; break;
			case '\ufb8a':  Dum='\u03f6'; break;
			case '\ufb8b':  Dum='\u0400'; break;
			case '\ufb92':  Dum='\u040d'; break;
			case '\ufb93':  Dum='\u0450'; break;
			case '\ufb94':  Dum='\u045d'; break;
			case '\ufb95':  Dum='\u03e1'; break;
			case '\ufdf2':  Dum='\u0472'; break;
			case '\ufe80':  Dum='\u0474'; break;
			case '\ufe81':  Dum='\u0473'; break;
			case '\ufe8b':  Dum='\u0475'; break;
			case '\ufe8c':  Dum='\u0476'; break;
			case '\ufe8d':  Dum='\u0477'; break;
			case '\ufe8e':  Dum='\u0478'; break;
			case '\ufe8f':  Dum='\u0479'; break;
			case '\ufe90':  Dum='\u047a'; break;
			case '\ufe91':  Dum='\u047b'; break;
			case '\ufe92':  Dum='\u047c'; break;
			case '\ufe95':  Dum='\u047d'; break;
			case '\ufe96':  Dum='\u047e'; break;
			case '\ufe97':  Dum='\u047f'; break;
			case '\ufe98':  Dum='\u0480'; break;
			case '\ufe99':  Dum='\u0481'; break;
			case '\ufe9a':  Dum='\u0482'; break;
			case '\ufe9b':  Dum='\u0483'; break;
			case '\ufe9c':  Dum='\u0484'; break;
			case '\ufe9d':  Dum='\u0485'; break;
			case '\ufe9e':  Dum='\u0486'; break;
			case '\ufe9f':  Dum='\u0488'; break;
			case '\ufea0':  Dum='\u0489'; break;
			case '\ufea1':  Dum='\u048a'; break;
			case '\ufea2':  Dum='\u048b'; break;
			case '\ufea3':  Dum='\u048c'; break;
			case '\ufea4':  Dum='\u048d'; break;
			case '\ufea5':  Dum='\u048e'; break;
			case '\ufea6':  Dum='\u048f'; break;
			case '\ufea7':  Dum='\u0494'; break;
			case '\ufea8':  Dum='\u0495'; break;
			case '\ufea9':  Dum='\u0498'; break;
			case '\ufeaa':  Dum='\u0499'; break;
			case '\ufeab':  Dum='\u049e'; break;
			case '\ufeac':  Dum='\u049f'; break;
			case '\ufead':  Dum='\u04a0'; break;
			case '\ufeae':  Dum='\u04a1'; break;
			case '\ufeaf':  Dum='\u04a4'; break;
			case '\ufeb0':  Dum='\u04a5'; break;
			case '\ufeb1':  Dum='\u04a6'; break;
			case '\ufeb2':  Dum='\u04a7'; break;
			case '\ufeb3':  Dum='\u04a8'; break;
			case '\ufeb4':  Dum='\u04a9'; break;
			case '\ufeb5':  Dum='\u04aa'; break;
			case '\ufeb6':  Dum='\u04ab'; break;
			case '\ufeb7':  Dum='\u04ac'; break;
			case '\ufeb8':  Dum='\u04ad'; break;
			case '\ufeb9':  Dum='\u04b4'; break;
			case '\ufeba':  Dum='\u04b5'; break;
			case '\ufebb':  Dum='\u04b6'; break;
			case '\ufebc':  Dum='\u04b7'; break;
			case '\ufebd':  Dum='\u04bc'; break;
			case '\ufebe':  Dum='\u04bd'; break;
			case '\ufebf':  Dum='\u04be'; break;
			case '\ufec0':  Dum='\u04bf'; break;
			case '\ufec1':  Dum='\u04c0'; break;
			case '\ufec2':  Dum='\u04c1'; break;
			case '\ufec3':  Dum='\u04c2'; break;
			case '\ufec4':  Dum='\u04c3'; break;
			case '\ufec5':  Dum='\u04c4'; break;
			case '\ufec6':  Dum='\u04c5'; break;
			case '\ufec7':  Dum='\u04c6'; break;
			case '\ufec8':  Dum='\u04c7'; break;
			case '\ufec9':  Dum='\u04c8'; break;
			case '\ufeca':  Dum='\u04c9'; break;
			case '\ufecb':  Dum='\u04ca'; break;
			case '\ufecc':  Dum='\u04cb'; break;
			case '\ufecd':  Dum='\u04cc'; break;
			case '\ufece':  Dum='\u04cd'; break;
			case '\ufecf':  Dum='\u04ce'; break;
			case '\ufed0':  Dum='\u04d0'; break;
			case '\ufed1':  Dum='\u04d1'; break;
			case '\ufed2':  Dum='\u04d2'; break;
			case '\ufed3':  Dum='\u04d3'; break;
			case '\ufed4':  Dum='\u04d4'; break;
			case '\ufed5':  Dum='\u04d5'; break;
			case '\ufed6':  Dum='\u04d6'; break;
			case '\ufed7':  Dum='\u04d7'; break;
			case '\ufed8':  Dum='\u04da'; break;
			case '\ufed9':  Dum='\u04db'; break;
			case '\ufeda':  Dum='\u04dc'; break;
			case '\ufedb':  Dum='\u04dd'; break;
			case '\ufedc':  Dum='\u04de'; break;
			case '\ufedd':  Dum='\u04df'; break;
			case '\ufede':  Dum='\u04e0'; break;
			case '\ufedf':  Dum='\u04e1'; break;
			case '\ufee0':  Dum='\u04e2'; break;
			case '\ufee1':  Dum='\u04e3'; break;
			case '\ufee2':  Dum='\u04e4'; break;
			case '\ufee3':  Dum='\u04e5'; break;
			case '\ufee4':  Dum='\u04e6'; break;
			case '\ufee5':  Dum='\u04e7'; break;
			case '\ufee6':  Dum='\u04ea'; break;
			case '\ufee7':  Dum='\u04eb'; break;
			case '\ufee8':  Dum='\u04ec'; break;
			case '\ufee9':  Dum='\u04ed'; break;
			case '\ufeea':  Dum='\u04ee'; break;
			case '\ufeeb':  Dum='\u04ef'; break;
			case '\ufeec':  Dum='\u04f0'; break;
			case '\ufeed':  Dum='\u04f1'; break;
			case '\ufeee':  Dum='\u04f2'; break;
			case '\ufeef':  Dum='\u04f3'; break;
			case '\ufef0':  Dum='\u04f4'; break;
			case '\ufef3':  Dum='\u04f5'; break;
			case '\ufef4':  Dum='\u04f8'; break;
			case '\ufefb':  Dum='\u0462'; break;
			case '\ufefc':  Dum='\u0463'; break;
			default : break;
	    }
		return Dum;
	}
	/**
	 * Writes the settings record to data.bin as one line: it starts from a fixed template, takes
	 * positions 5 to 64 from the stored record after decodeD1, overwrites the setting positions,
	 * encodes the characters with codeD1 and writes the result.
	 */
	private void writeStatusParam1(){
		char[] Data="09876547654321 AB CD EF MNOP 0987654321 AB CD EF MNOP 0987654321 AB CD EF321 AB CD EF MNOP 098 MNOP 0987654321 AB CD EF MNOP ".toCharArray();
		char [] Data1 = Data;
		String fullFileName=getFileStreamPath("data.bin").getAbsolutePath();
	    String strLine;
	    try{
		  // Only the file's last line is kept; positions 0 to 4 and from 65 on always come from
		  // the template.
		  FileInputStream fstream = new FileInputStream(fullFileName);
		  DataInputStream in = new DataInputStream(fstream);
          BufferedReader br = new BufferedReader(new InputStreamReader(in));
		  while ((strLine = br.readLine()) != null)   {
			  Data1=strLine.toCharArray();
			  }
		  in.close();
		  br.close();
		  for(int cc=5;cc<65;cc++){
			  Data[cc]=decodeD1(Data1[cc]);
		  }
	    }catch(FileNotFoundException e){
	    } catch (IOException e) {}
	try {
			char[]cs={'0','0','0'};
			// Position 45 lock state, 47 text-direction flag and 50 language, each as '1' or '0';
			// setControls1 reads the same positions.
			if(ParentActivity.isLocked){Data[45]='1';}else{Data[45]='0';}
			if(isFarsiDirectionChanged){Data[47]='1';}else{Data[47]='0';}
			if(isFarsiSet) Data[50]='1'; else Data[50]='0';

			// selected year index
			char[]valueDum = new StringBuilder().append(combo2.getSelectedItemPosition()).toString().toCharArray();
			// Year spinner position as three zero-padded digits: 7 becomes '0','0','7', 42 becomes
			// '0','4','2' and 100, the last position, '1','0','0'.
			if(combo2.getSelectedItemPosition()<10){ Data[52]='0'; Data[53]='0'; Data[54]=valueDum[0];
			}else if(combo2.getSelectedItemPosition()>=10&&combo2.getSelectedItemPosition()<100){ Data[52]='0'; Data[53]=valueDum[0]; Data[54]=valueDum[1];
			}else{Data[52]=valueDum[0]; Data[53]=valueDum[1]; Data[54]=valueDum[2]; }
			// Positions 55 to 59 get the same fixed characters on every save.
			Data[55]='9';
			Data[56]='9';
			Data[57]=(char)65;
			Data[58]=(char)66;
			Data[59]=(char)67;
			
    	    // Position 24 lunar method as one digit, 25 daylight saving flag; the lunar method
    	    // must be 0 to 9 for Character.forDigit to return a digit.
    	    Data[24]=(Character.forDigit( MyDlg3.lunarCalMethod ,10));
    	    if(MyDlg3.dayLightSaveing){Data[25]='1';}else{Data[25]='0';}
    	    // Index 26 is stored as '2', '6', and setControls1 reads it back as 13 − 0.5 × 26 = 0
    	    // hours. An index below 10 is zero-padded, so 5 is stored as '0', '5'.
    	    valueDum = ((MyDlg3.timeZoneSpinerIndex < 10 ? "0" : "") + MyDlg3.timeZoneSpinerIndex).toCharArray();
    	    
    	    Data[26]=valueDum[0]; Data[27]=valueDum[1];
    	    // Position 28 background colour number and 29 MyDlg3's language flag.
    	    Data[28]=(Character.forDigit( RazeShoma.backColorNum ,10));
    	    if(MyDlg3.FarsiFlag3){Data[29]='1';}else{Data[29]='0';}
			}      catch(Exception e){}
	    char[] DataDum = new char[Data.length];
	    // Encoded copy of the record, the form in which the line is stored.
	    for(int cc=0;cc<Data.length-1;cc++){DataDum[cc]=codeD1(Data[cc]);}
	try {
			FileOutputStream out = openFileOutput("data.bin", Context.MODE_PRIVATE);
			BufferedOutputStream myOutput = new BufferedOutputStream(out);
			// getBytes and the InputStreamReader used for reading both rely on the platform
			// default charset; codeD1 yields characters above 127, which read back unchanged only
			// under that same charset.
			myOutput.write((new String(DataDum)).getBytes());
			myOutput.flush();
	        myOutput.close();
			out.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {}
	}
	/**
	 * Substitution table applied to each character before data.bin is written; decodeD1 is its
	 * inverse. Only digits, space and the capital letters listed have entries, and any other
	 * character becomes code 32, a space.
	 */
	private char codeD1(char realChar){
		char codedC=(char)32;
    	switch(realChar){
    		case '0': codedC=(char)182; break;
    		case '1': codedC=(char)173; break;
    		case '2': codedC=(char)171; break;
    		case '3': codedC=(char)169; break;
    		case '4': codedC=(char)216; break;
    		case '5': codedC=(char)220; break;
    		case '6': codedC=(char)174; break;
    		case '7': codedC=(char)178; break;
    		case '8': codedC=(char)177; break;
    		case '9': codedC=(char)219; break;
    		case 'A': codedC=(char)198; break;
    		case 'B': codedC=(char)190; break;
    		case 'C': codedC=(char)186; break;
    		case 'D': codedC=(char)199; break;
    		case 'E': codedC=(char)202; break;
    		case 'F': codedC=(char)205; break;
    		case 'G': codedC=(char)162; break;
    		case 'H': codedC=(char)81; break;
    		case 'J': codedC=(char)187; break;
    		case 'K': codedC=(char)191; break;
    		case 'L': codedC=(char)167; break;
    		case 'M': codedC=(char)338; break;
    		case 'N': codedC=(char)35; break;
    		case 'O': codedC=(char)33; break;
    		case 'P': codedC=(char)166; break;
    		case ' ': codedC=(char)207; break;
    	}
    	return codedC;     
	}
	/**
	 * Inverse of codeD1; any code not listed, such as a digit that was never encoded, decodes to a
	 * space. setControls1 compares the results with '1' or parses them as digits.
	 */
	private char decodeD1(char realChar){
		char codedC=(char)32;
    	switch(realChar){
    		case (char)207: codedC=' '; break;
    		case (char)182: codedC='0';  break;
    		case (char)173: codedC='1';  break;
    		case (char)171: codedC='2';  break;
    		case (char)169: codedC='3';  break;
    		case (char)216: codedC='4';  break;
    		case (char)220: codedC='5';  break;
    		case (char)174: codedC='6';  break;
    		case (char)178: codedC='7';  break;
    		case (char)177: codedC='8';  break;
    		case (char)219: codedC='9';  break;
    		case (char)198: codedC='A';  break;
    		case (char)190: codedC='B';  break;
    		case (char)186: codedC='C';  break;
    		case (char)199: codedC='D';  break;
    		case (char)202: codedC='E';  break;
    		case (char)205: codedC='F';  break;
    		case (char)162: codedC='G';  break;
    		case (char)81: codedC='H'; break;
    		case (char)187: codedC='J'; break;
    		case (char)191: codedC='K'; break;
    		case (char)167: codedC='L'; break;
    		case (char)338: codedC='M'; break;
    		case (char)35: codedC='N'; break;
    		case (char)33: codedC='O'; break;
    		case (char)166: codedC='P'; break;
    	}
    	return codedC;     
	}
	/**
	 * Reads the last line of data.bin and applies the stored settings by position after decodeD1:
	 * lock (45), text direction (47), language (50, which also relays out the bottom row and
	 * button images), MyDlg2's flag (10), lunar method (24), daylight saving (25) and the
	 * time-zone index (26-27). One catch covers all steps, so an entry that fails, such as a
	 * non-digit at 24, skips the rest.
	 */
	private void setControls1(){
		// Used only when data.bin exists but holds no line; a failed read returns before any
		// setting changes.
		char[] readData3 = "0987654321 AB CD EF MNOP 0987654321 AB CD EF MNOP 0987654321 AB CD EF MNOP 0987654321 AB CD EF MNOP 0987654321 AB CD EF MNOP ".toCharArray();
		String fullFileName=getFileStreamPath("data.bin").getAbsolutePath();
	    String strLine;
	    try{
		  FileInputStream fstream = new FileInputStream(fullFileName);
		  DataInputStream in = new DataInputStream(fstream);
          BufferedReader br = new BufferedReader(new InputStreamReader(in));
		  while ((strLine = br.readLine()) != null)   {
			  readData3=strLine.toCharArray();
		      }
		  
		  in.close();
		  br.close();
		  
	    }catch(Exception e){
	    	// no settings file yet: keep the current settings
	    	return;
	    }
	try {
				char[] DumDum="          ".toCharArray();
				// Position 45 decoding to '1' locks the parent; any other result unlocks it.
				DumDum[0]=decodeD1(readData3[45]);
				if(DumDum[0]=='1'){ParentActivity.isLocked=true;
				}else{ParentActivity.isLocked=false;}
				DumDum[0]=decodeD1(readData3[47]);
				if(DumDum[0]=='1'){isFarsiDirectionChanged=true;
				}else {isFarsiDirectionChanged=false;}
				// The language branch also sets the sibling flags and buttons so the whole screen
				// matches the stored mode.
				DumDum[0]=decodeD1(readData3[50]);
				if(DumDum[0]=='1'){
		        	MyDlg3.FarsiFlag3 = true;
		        	MyDlg2.FarsiFlag2 = true;
	        		isFarsiSet=true;
	        		changeCellIndexesFarsiLatin();
	        		btn2.setBackgroundResource(R.drawable.g_ball_f_e);
	    			btn3.setBackgroundResource(R.drawable.g_ball_ex_f2);
	    			btn1.setBackgroundResource(R.drawable.g_ball_td_f2);	
	    			btn4.setBackgroundResource(R.drawable.mariagebf1);	

				} else{
		        	MyDlg3.FarsiFlag3 = false;
		        	MyDlg2.FarsiFlag2 = false;
	        		isFarsiSet=false;
	        		changeCellIndexesFarsiLatin();
	            	btn2.setBackgroundResource(R.drawable.g_ball_f_f);
	    			btn3.setBackgroundResource(R.drawable.g_ball_ex_e2);
	    			btn1.setBackgroundResource(R.drawable.g_ball_td_e2);
	    			btn4.setBackgroundResource(R.drawable.mariageb1);
			    }
				if( decodeD1(readData3[10])=='1'){
					MyDlg2.FarsiFlag2 = true;
				} else { MyDlg2.FarsiFlag2 = false; }
				decodeD1(readData3[11]);
				
	    		DumDum[2]=decodeD1(readData3[24]);
	    		MyDlg3.lunarCalMethod=Integer.parseInt(String.valueOf(DumDum[2]));
	    		DumDum[3]=decodeD1(readData3[25]);
	    		if(DumDum[3]=='1'){MyDlg3.dayLightSaveing=true;
	    		}else{MyDlg3.dayLightSaveing=false;}
	    		boolean dayLightSaveing=MyDlg3.dayLightSaveing;
	    		
	    		DumDum[4]=decodeD1(readData3[26]);
	    		DumDum[5]=decodeD1(readData3[27]);
    			char []TZDum={' ',' '};
	    		TZDum[0]=DumDum[4];TZDum[1]=DumDum[5];
	    		// The two characters form the spinner index n, and the manual offset is 13 - 0.5n
	    		// hours: a stored "19" gives 13 - 9.5 = 3.5.
	    		MyDlg3.manualTimeZone=13-0.5*Integer.parseInt(String.valueOf(TZDum));
	    		MyDlg3.timeZoneSpinerIndex=Integer.parseInt(String.valueOf(TZDum));
	    		
	    	}      catch(Exception e){}
	}
	
	/**
	 * Shows a six-line message: the first two arguments are converted with FarsiConverter, the
	 * last two are used as given, and all four are joined with HTML line breaks and rendered
	 * through Html.fromHtml, so markup in the Latin lines is interpreted. OK only closes the
	 * dialog.
	 */
	public void alert(String alertStringF1, String alertStringF2, String alertStringL1,String alertStringL2)
	{
	    AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		TextView t_view=new TextView(getApplicationContext());

		t_view.setTypeface(tf);
		t_view.setBackgroundResource(R.layout.corner_button21);
		t_view.setTextColor(Color.argb(255, 0, 0, 0));
		t_view.setLines(6);
		t_view.setGravity(Gravity.CENTER_HORIZONTAL);

		t_view.setText(Html.fromHtml(FarsiConverter(alertStringF1)+"<br />"+FarsiConverter(alertStringF2)+"<br />"+alertStringL1+"<br />"+alertStringL2+"<br />"));
		alertbox.setView(t_view);
        alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
	    alertbox.show();
	}
	/**
	 * Single-string variant; its neutral button shows a toast when pressed.
	 */
	public void alert(String alertString)
	{
	    AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			TextView t_view=new TextView(getApplicationContext());

		t_view.setTypeface(tf);
		t_view.setText(alertString);
		t_view.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
		alertbox.setView(t_view);

        alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                    Toast.makeText(getApplicationContext(),
                                    "OK button clicked", Toast.LENGTH_LONG).show();
            }
        });
	    alertbox.show();
	}
	/**
	 * Shows an integer as the dialog message, with the same toast on its neutral button.
	 */
	public void alert(int alertInteger)
	{
	    AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage(String.valueOf(alertInteger));

        alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                    Toast.makeText(getApplicationContext(),
                                    "OK button clicked", Toast.LENGTH_LONG).show();
            }
        });
	    alertbox.show();
	}
	
}
