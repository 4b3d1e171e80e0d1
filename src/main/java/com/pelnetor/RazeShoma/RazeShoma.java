/*
 * Runs a fullscreen, title-less screen of three tabs, each showing its own activity, and keeps the
 * tab backgrounds and icons in step with the selected tab and a saved theme number. onCreate
 * registers a screen on/off receiver, starts introduct on top, builds and sizes the tabs, and
 * wires tab clicks to short AsyncTasks that show a progress dialog before switching tab. It ends
 * by reading the saved files in setControls1. The TabHost, the listener, the theme number and the
 * two layouts are static, so the static restyling methods work without an instance, but only after
 * onCreate has assigned them. onDestroy clears a preferences file, deletes the cache directory and
 * then kills the process.
 */
package com.pelnetor.RazeShoma;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class RazeShoma extends TabActivity {
	
	/**
	 * Chooses the icon set in tabIconSet: true uses the _4/_5 drawables, false the _1/_2 ones.
	 */
	public boolean FarsiSet = true;
	
	/**
	 * Created with the activity on the main thread, so the tab-click runnables posted to it run
	 * there and can start AsyncTasks.
	 */
	private final Handler mHandler = new Handler();
	
	public boolean isLocked = true;
	/**
	 * Kept current by ScreenReceiver: false after the screen turns off, true after it turns on.
	 */
	public boolean wasScreenOn = true;
	private BroadcastReceiver mReceiver;
	/**
	 * Display width in pixels, read once in onCreate; each tab is sized to a third of it wide and
	 * a sixth of it tall.
	 */
	private int width;
	
	public static LinearLayout gradientLayout;
	public static LinearLayout backgroundLayout;
	
	/**
	 * Posts the delayed fullscreen re-apply in onResume.
	 */
	Handler mHandler1 = new Handler();
	/**
	 * Decimal ARGB int read from color.txt; it becomes the middle stop of the theme 4 gradient.
	 */
	public static int gradientCenterColor = 0;
	/**
	 * Decimal ARGB int read from color1.txt; it becomes both end stops of the theme 4 gradient.
	 */
	public static int gradientEdgeColor = 0;
	public static TabHost tabHost;
	public static TabChangeListener listener;
	public static boolean isOkKeyPressed;
	/**
	 * Theme number 1 to 4, set by setControls1 from the saved settings; onTabChangedMethode and
	 * tabColorsChanged branch on it.
	 */
	public static int backColorNum = 1;
	public static boolean comm = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// Clearing FLAG_FORCE_NOT_FULLSCREEN keeps it from overriding FLAG_FULLSCREEN.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// requestWindowFeature must run before setContentView below, or Android throws when the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The receiver is an inner class so it can reach this window; it stays registered until
		// onDestroy unregisters it.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
	    filter.addAction(Intent.ACTION_SCREEN_OFF);
	    mReceiver = new ScreenReceiver();
	    registerReceiver(mReceiver, filter);

		setContentView(R.layout.main);
		// introduct is launched on top at once, while this activity goes on building its tabs
		// underneath.
		Intent myIntent = new Intent(this, introduct.class);        
		startActivity(myIntent);
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// For example, a width of 480 makes each tab 160 by 80 pixels.
		width = display.getWidth();
		
		
		gradientLayout = (LinearLayout) findViewById(R.id.aaaa);
	      backgroundLayout = (LinearLayout) findViewById(R.id.bbbb);
		  Resources res = getResources();
	      tabHost = getTabHost();  
	      TabHost.TabSpec spec;  
	      Intent intent;
	       
	      intent = new Intent().setClass(this, MyDlg1.class);
	      // The tag strings matter: onTabChangedMethode compares the tag against "calendar" and
	      // "prayer times", so renaming a tag here changes which tab gets highlighted. The empty
	      // label leaves only the icon and background visible.
	      spec = tabHost.newTabSpec("calendar").setIndicator("", res.getDrawable(R.drawable.b)).setContent(intent);
	      tabHost.addTab(spec);

	      intent = new Intent().setClass(this, MyDlg2.class);
	      spec = tabHost.newTabSpec("prayer times").setIndicator("", res.getDrawable(R.drawable.b)).setContent(intent);
	      tabHost.addTab(spec);
	      
	      intent = new Intent().setClass(this, MyDlg3.class);
	      spec = tabHost.newTabSpec("settings").setIndicator("", res.getDrawable(R.drawable.b)).setContent(intent);
	      tabHost.addTab(spec);
	      
	      // Selecting tabs 2, 1 and then 0 makes TabHost start each tab's activity now, and leaves
	      // tab 0 selected.
	      tabHost.setCurrentTab(2);
	      tabHost.setCurrentTab(1);
		  tabHost.setCurrentTab(0);
		  	      
	      // Child indexes follow the addTab order: 0 calendar, 1 prayer times, 2 settings.
	      tabHost.getTabWidget().getChildAt(0).setLayoutParams(new LinearLayout.LayoutParams (width / 3, width / 6)); 
	      tabHost.getTabWidget().getChildAt(1).setLayoutParams(new LinearLayout.LayoutParams (width / 3, width / 6)); 
	      tabHost.getTabWidget().getChildAt(2).setLayoutParams(new LinearLayout.LayoutParams (width / 3, width / 6));
		  
		  // The listener is attached only after the initial tab selections, so those switches
		  // never reach onTabChangedMethode; setTabColorsAndSize sets tab 0's highlight directly
		  // instead.
		  listener = new TabChangeListener();
		  
	      tabHost.setOnTabChangedListener(listener);
	      Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);

	      setTabColorsAndSize(tabHost);
	      widgetTextColor();
	  
		  // Replacing the indicator's click listener removes TabWidget's own tab selection on
		  // click, so the tab changes only when LoadData0 finishes.
		  getTabWidget().getChildAt(0).setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {
	    		    vibe.vibrate(30);         	             
                    Runnable r0 = new Runnable() {
                       public void run() {
                    	    LoadData0 task = new LoadData0();
           	                task.execute();
                       }
                    };
                    // A zero delay still queues the task start behind the current message, so it
                    // begins after this click handler returns.
                    mHandler.postDelayed(r0, 0);
	        	  }
		  });
	     
		  getTabWidget().getChildAt(1).setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {
	    		    vibe.vibrate(30); 
	    		    Runnable r1 = new Runnable() {
	                       public void run() {
	                    	   LoadData1 task = new LoadData1();
	           	               task.execute();
	                       }
	                    };
	                mHandler.postDelayed(r1, 0);
	   	        	  }
		  });
	      
		  getTabWidget().getChildAt(2).setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {
	    		    vibe.vibrate(30);   
	    		    Runnable r1 = new Runnable() {
	                       public void run() {
	                    	   LoadData2 task = new LoadData2();
	           	               task.execute();
	                       }
	                    };
		      	     mHandler.postDelayed(r1, 0);
	         	  }
		  });
	  
		  // Runs last, after gradientLayout and backgroundLayout have been found, because it sets
		  // their backgrounds.
		  setControls1();
	}

    /**
     * Called from onResume; clearing FLAG_FORCE_NOT_FULLSCREEN keeps it from overriding
     * FLAG_FULLSCREEN.
     */
    public void refreshScr(){
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }		  
	  
	/**
	 * Gives the selected tab the b1 background and the other two b. Tags other than "calendar" and
	 * "prayer times" are handled as the third tab. Each of the four theme numbers selects the same
	 * drawable, and a backColorNum outside 1 to 4 leaves the selected tab's background unchanged.
	 */
	public static void onTabChangedMethode(String tag){
		
		
		  if(tag=="calendar"){
          	  if(backColorNum == 1){
          	  tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.b1);
          	  }else if(backColorNum == 2){
              	  tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.b1);
          	  }else if(backColorNum == 3){
              	  tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.b1);
          	  }else if(backColorNum == 4){
              	  tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.b1);
          	  }
          	  tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.b);
          	  tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b); 
          	}else if(tag=="prayer times"){
          	  tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.b);
          	  if(backColorNum == 1){
                	  tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.b1);
                }else if(backColorNum == 2){
              	  tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.b1);
                }else if(backColorNum == 3){
              	  tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.b1);
                }else if(backColorNum == 4){
              	  tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.b1);
                }
          	  tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b); 
          	}else{
          	  tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.b);
           	  tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.b);
           	  if(backColorNum == 1){
                  tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b1);
             }else if(backColorNum == 2){
             	  tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b1);
             }else if(backColorNum == 3){
             	  tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b1);
             }else if(backColorNum == 4){
             	  tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b1);
             } 
          	}
     
	}
		
	/**
	 * Gives the current tab its selected icon and the other two tabs their plain icons. Example:
	 * current tab 1 with FarsiSet true gives tab_shape1_5, tab_shape2_4 and tab_shape3_5. There is
	 * no default case, so a current tab outside 0 to 2 changes nothing. Called from onStart, from
	 * each LoadData task and from switchTabOnClickCell.
	 */
	public void tabIconSet(){
		if(!FarsiSet){
	   		switch (getTabHost().getCurrentTab()) {
	       	case 0:
	       		
			     ImageView iv = (ImageView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
			     iv.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape1_1));
			     
			     ImageView iv1 = (ImageView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
			     iv1.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape2_2));
			     ImageView iv2 = (ImageView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
			     iv2.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape3_2));
			    
	       		break;
	       		
	       	case 1:
		     
		     ImageView iv3 = (ImageView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
		     iv3.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape1_2));
		     
		     ImageView iv4 = (ImageView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
		     iv4.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape2_1));
		     ImageView iv5 = (ImageView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
		     iv5.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape3_2));

	       	break;

	       	case 2:
		     
		     ImageView iv6 = (ImageView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
		     iv6.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape1_2));
		     
		     ImageView iv7 = (ImageView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
		     iv7.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape2_2));
		     ImageView iv8 = (ImageView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
		     iv8.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape3_1));

	       	}
	   	}else{
	   		  switch (getTabHost().getCurrentTab()) {
	       	  case 0:
	       		
			     ImageView iv = (ImageView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
			     iv.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape1_4));
			     
			     ImageView iv1 = (ImageView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
			     iv1.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape2_5));
			     ImageView iv2 = (ImageView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
			     iv2.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape3_5));
			    
	       		 break;
	       		
	       	  case 1:
		     
		     		ImageView iv3 = (ImageView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
		     		iv3.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape1_5));
		     
		     		ImageView iv4 = (ImageView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
		     		iv4.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape2_4));
		     		ImageView iv5 = (ImageView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
		     		iv5.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape3_5));

	       	break;

	       	  case 2:
		     
		     		ImageView iv6 = (ImageView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
		     		iv6.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape1_5));
		     
		     		ImageView iv7 = (ImageView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
		     		iv7.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape2_5));
		     		ImageView iv8 = (ImageView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
		     		iv8.setImageDrawable(getResources().getDrawable(R.drawable.tab_shape3_4));

	       	}	
	   	}
	}
	
	/**
	 * Tabs 0 and 1 get fixed colors first, and then whichever tab is current is overwritten with
	 * black. At creation tab 0 is current, so its red is replaced at once.
	 */
	public void widgetTextColor(){
    
		TextView tv = (TextView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        tv.setTextColor(Color.parseColor("#ff0000"));

        TextView tv1 = (TextView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        tv1.setTextColor(Color.parseColor("#00ff00"));

        TextView tv2 = (TextView)tabHost.getCurrentTabView().findViewById(android.R.id.title);
        tv2.setTextColor(Color.parseColor("#000000"));
	}
	
	/**
	 * Sets only the backgrounds, matching tab 0 as the initial selection; the sizes are set in
	 * onCreate.
	 */
	private void setTabColorsAndSize(TabHost tabHost) {

		tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.b1);
		tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.b);
		tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b);
    }
	
	
	
	/**
	 * Sets tab 2's background from backColorNum, then onTabChangedMethode re-applies the highlight
	 * for tag across all three tabs.
	 */
	public static void tabColorsChanged(String tag){

      	if(backColorNum == 1){
      	  tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b1);
      	}else if(backColorNum == 2){
      	  tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b);
      	}else if(backColorNum == 3){
      	  tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.b);
      	}
    
    	onTabChangedMethode(tag);
	}
	
	@Override
    protected void onStart()
    {
        super.onStart();
        // Refreshes the icons each time the activity becomes visible, so they match the current
        // tab after returning from another screen.
        tabIconSet();
    }
	
	@Override
  protected void onPause() {
        super.onPause();
  }

  @Override
  protected void onResume() {
        super.onResume();
        
	      // Re-applies FLAG_FULLSCREEN half a second after each resume, on top of the immediate
	      // clear in refreshScr below.
	      mHandler1.postDelayed(new Runnable(){
	

	        public void run() {
	        	 	
	        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	   
	            }
	      }, 500);
	      
	     refreshScr();
        
  }
	
	
	/**
	 * When the screen comes on, it clears FLAG_FORCE_NOT_FULLSCREEN before setting
	 * FLAG_FULLSCREEN, the same order as onCreate. Both branches record the screen state in
	 * wasScreenOn.
	 */
	public class ScreenReceiver extends BroadcastReceiver {

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {	        	
					wasScreenOn = false;
	        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
	            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				wasScreenOn = true;
	        }
	    }
	}
	 
	  
	  /**
	   * doInBackground returns at once, so the progress dialog stays up for one pass through the
	   * task. onPostExecute runs on the main thread, selects tab 0 (which fires TabChangeListener
	   * and restyles the backgrounds), refreshes the icons and then dismisses the dialog.
	   */
	  public class LoadData0 extends AsyncTask<Void, Void, Void> {
		  MyProgressDialog dialog;
		  protected void onPreExecute()
		  {
		      dialog = MyProgressDialog.show(RazeShoma.this, null, null, false);

		      // Replaces the dialog's content with the progressbar_activity layout.
		      dialog.setContentView(R.layout.progressbar_activity);
		  }

		  
			@Override
			protected Void doInBackground(Void... params) {
				return null;

			}
			
			protected void onPostExecute(Void result)
			{
				super.onPostExecute(result);
				getTabHost().setCurrentTab(0);
				tabIconSet();
				dialog.dismiss();
			}
		}
	  
  /**
   * Works as LoadData0 does, but selects tab 1.
   */
  public class LoadData1 extends AsyncTask<Void, Void, Void> {
	  MyProgressDialog dialog;
	  protected void onPreExecute()
	  {
	      dialog = MyProgressDialog.show(RazeShoma.this, null, null, false);

	      dialog.setContentView(R.layout.progressbar_activity);
	  }

	  
		@Override
		protected Void doInBackground(Void... params) {
			return null;

		}
		
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			getTabHost().setCurrentTab(1);
			tabIconSet();
			dialog.dismiss();
		}
	}
  
  /**
   * Works as LoadData0 does, but selects tab 2.
   */
  public class LoadData2 extends AsyncTask<Void, Void, Void> {
	  MyProgressDialog dialog;
	  protected void onPreExecute()
	  {
	      dialog = MyProgressDialog.show(RazeShoma.this, null, null, false);

	      dialog.setContentView(R.layout.progressbar_activity);
	  }

	  
		@Override
		protected Void doInBackground(Void... params) {
			return null;

		}
		
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			getTabHost().setCurrentTab(2);
			tabIconSet();
			dialog.dismiss();
		}
	}
  
  @Override
  protected void onDestroy() {
  	
  	  // Matches the registerReceiver call in onCreate.
  	  unregisterReceiver(mReceiver);
  	  // Removes every key in the "clear_cache" preferences. commit writes synchronously, so the
  	  // change is stored before the process is killed below.
  	  SharedPreferences.Editor editor = getSharedPreferences("clear_cache", MODE_PRIVATE).edit();
      editor.clear();
      editor.commit();
      trimCache(this);
      super.onDestroy();
  	// Ends the whole process after the normal destroy, taking the tab activities started by this
  	// host with it.
  	android.os.Process.killProcess(android.os.Process.myPid());
  }
  
 /**
  * deleteDir removes the cache directory itself as well as its contents. Any exception is
  * swallowed, so a failed deletion is silent and onDestroy continues.
  */
 public static void trimCache(Context context) {
     try {
         File dir = context.getCacheDir();
         if (dir != null && dir.isDirectory()) {
             deleteDir(dir);
         }
     } catch (Exception e) { 
     }
 }
  
 /**
  * Deletes the path and, for a directory, everything under it first. Returns true for null.
  * Stops at the first child that returns false.
  */
 public static boolean deleteDir(File dir) {
     if (dir != null && dir.isDirectory()) {
         String[] children = dir.list();
         for (int i = 0; i < children.length; i++) {
             boolean success = deleteDir(new File(dir, children[i]));
             if (!success) {
                 return false;
             }
         }
     }

     // For a plain file the loop is skipped and the file is deleted directly. A directory must be
     // emptied first, because File.delete removes only empty directories.
     return dir == null || dir.delete();
 }

   /**
    * Installed after the initial tab selections in onCreate; every later tab change is forwarded
    * to the static restyling method.
    */
   public class TabChangeListener implements TabHost.OnTabChangeListener {

	    public void onTabChanged(String tabID) {
	    	
	    	onTabChangedMethode(tabID);
	    }
    }
   
   /**
    * Switches tab directly, without the progress dialog. tabIconSet is called here because a tab
    * change by itself updates only the backgrounds, through the listener.
    */
   public void switchTabOnClickCell(int tab){
	     tabHost.setCurrentTab(tab);
	   	 tabIconSet();       		              
       }
   
   // Maps an encoded character read from data.bin to its plain character.
   private char decodeD1(char realChar){
       // Characters missing from the table fall through to the default and return this space.
       char codedChar =' ';

	   switch (realChar) {
	   	case '\u00A2':codedChar = 'G'; break;
	   	case '\u00BE':codedChar = 'B'; break;
	   	case '\u00BA':codedChar = 'C'; break;
	   	case '\u00C7':codedChar = 'D'; break;
	   	case '\u00CA':codedChar = 'E'; break;
	   	case '\u00CD':codedChar = 'F'; break;
	   	case '\u00C6':codedChar = 'A'; break;
	   	case '\u00DB':codedChar = '9'; break;
	   	case '\u00D8':codedChar = '4'; break;
	   	case '\u00AB':codedChar = '2'; break;
	   	case '\u00AD':codedChar = '1'; break;
	   	case '\u00B6':codedChar = '0'; break;
	   	case '\u00B1':codedChar = '8'; break;
	   	case '\u00B2':codedChar = '7'; break;
	   	case '\u00AE':codedChar = '6'; break;
	   	case '\u00DC':codedChar = '5'; break;
	   	case '\u00A9':codedChar = '3'; break;
	   	case '\u00BB':codedChar = 'J'; break;
	   	case '\u0152':codedChar = 'M'; break;
	   	case '\u00A7':codedChar = 'L'; break;
	   	case '\u00A6':codedChar = 'P'; break;
	   	case '\u00CF':codedChar = ' '; break;
	   	case '\u00BF':codedChar = 'K'; break;
	   	case '\u0051':codedChar = 'H'; break;
	   	case '\u0021':codedChar = 'O'; break;
	   	case '\u0023':codedChar = 'N'; break;

	   	default:break;
	   }
	   	return codedChar;
   }
   
   // Reads the saved settings and colors and applies the chosen background; does nothing if data.bin can't be read.
   private void setControls1() {
	    char[] DumDum = "  ".toCharArray();
		// Used unchanged if data.bin is empty.
		char[] readData3 = "0987654321 AB CD EF MNOP 0987654321 AB CD EF MNOP 0987654321 AB CD EF MNOP 0987654321 AB CD EF MNOP 0987654321 AB CD EF MNOP ".toCharArray();
		    String fullFileName = getFileStreamPath("data.bin").getAbsolutePath();
			try
	        {	FileInputStream fstream= null;
				 DataInputStream in = null;
		         BufferedReader br = null;
		         String strLine;
		         fstream = new FileInputStream(fullFileName);
	        	 in = new DataInputStream(fstream);
		         br = new BufferedReader(new InputStreamReader(in));
		         // Each line overwrites readData3, so only the last line of data.bin counts. A
		         // missing data.bin throws straight to the outer catch, and no color file or theme
		         // is applied.
		         while ((strLine = br.readLine()) != null)   {
		
		        	 readData3=strLine.toCharArray();

		         }
		         in.close();
		         br.close();
			
			DumDum = "  ".toCharArray();
	        String fullFileName1 = getFileStreamPath("color.txt").getAbsolutePath();
	        BufferedReader br1 = null;
	        // Failures here are caught locally, so a missing or bad color.txt leaves
	        // gradientCenterColor unchanged and the theme is still applied.
	        try {
	       	  	 FileInputStream fstream1= null;
				 DataInputStream in1 = null;
			 		     fstream1 = new FileInputStream(fullFileName1);
	        	
				 		 in1 = new DataInputStream(fstream1);
				 		 br1 = null;
						 br1 = new BufferedReader(new InputStreamReader(in1));
						 String strLine1;
						 while ((strLine1 = br1.readLine()) != null)   {
							 if (strLine1!=null){
							 // Integer.valueOf parses signed decimal, so -1 gives opaque white
							 // (0xFFFFFFFF). A non-number throws NumberFormatException, which
							 // keeps the last good value, and a later line overrides an earlier
							 // one.
							 gradientCenterColor=Integer.valueOf(strLine1);
							 }
						 }
			 		     in1.close();
						 br1.close();
			 }catch(Exception e){
		        	 
		     } finally { try { if (br1 != null) br1.close(); } catch (Exception e) {} }
			 
			 
			 String fullFileName2 = getFileStreamPath("color1.txt").getAbsolutePath();
		        BufferedReader br2 = null;
		        // Handled the same way as color.txt, but for gradientEdgeColor.
		        try {
		       	  	 FileInputStream fstream2= null;
					 DataInputStream in2 = null;
				 		     fstream2 = new FileInputStream(fullFileName2);
		        	
					 		 in2 = new DataInputStream(fstream2);
					 		 br2 = null;
							 br2 = new BufferedReader(new InputStreamReader(in2));
							 String strLine2;
							 while ((strLine2 = br2.readLine()) != null)   {
								 if (strLine2!=null){
								 gradientEdgeColor=Integer.valueOf(strLine2);
								 }
							 }
				 		     in2.close();
							 br2.close();
				 }catch(Exception e){
			        	 
			     } finally { try { if (br2 != null) br2.close(); } catch (Exception e) {} }
			 
			 	// The theme code is the decoded character at index 28 of the last line. A line
			 	// shorter than 29 characters throws, and the outer catch then skips the
			 	// backgrounds entirely.
			 	DumDum[1]=decodeD1(readData3[28]);
			 
	            
	            // Only a decoded '1' to '4' changes the theme. Any other character leaves
	            // backColorNum and both backgrounds as they were.
	            if (DumDum[1]=='1') {
	            	backColorNum = 1;
	            	backgroundLayout.setBackgroundResource(R.layout.back_dlg31);
	            }else if (DumDum[1]=='2') {
	            	backColorNum = 2;
	            	backgroundLayout.setBackgroundResource(R.layout.back_dlg32);
	            }else if (DumDum[1]=='3') {
	            	backColorNum = 3;
	            	backgroundLayout.setBackgroundResource(R.layout.back_dlg33);
	            }else if (DumDum[1]=='4') {
	            	backColorNum = 4;
	                // The two stored ints are used directly as ARGB colors, with gradientEdgeColor at
	                // both ends and gradientCenterColor in the middle. A file that was never read leaves 0,
	                // which is fully transparent.
	                GradientDrawable g = new GradientDrawable(
	                        GradientDrawable.Orientation.TOP_BOTTOM,
	                        new int[]{gradientEdgeColor, gradientCenterColor, gradientEdgeColor});
	                g.setGradientType(GradientDrawable.LINEAR_GRADIENT);
	
	                g.setGradientRadius(270);
	                g.setGradientCenter(0, 0);
	                gradientLayout.setBackgroundDrawable(g);
	            	backgroundLayout.setBackgroundResource(R.drawable.b2);
	            	// The same drawable instance is shared by gradientLayout and this view.
	            	MyDlg3.backColor4.setBackgroundDrawable(g);
	            }
	        }
		    catch(Exception e)
		    {
		    	
		    }
            }
   
   /**
    * Pressing Ok finishes the activity, which reaches onDestroy and so kills the process.
    */
   public void alertFinish(String alertString){
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage(alertString);
		alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
		 
		public void onClick(DialogInterface arg0, int arg1) {
			finish();
		}});
		alertbox.show();  
   }

   /**
    * Pressing Ok only shows a long toast; the dialog closes itself.
    */
   public void alert(String alertString){
	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	alertbox.setMessage(alertString);
	alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
	 
	public void onClick(DialogInterface arg0, int arg1) {
	     Toast.makeText(getApplicationContext(),"OK button clicked",Toast.LENGTH_LONG).show();
	}});
	alertbox.show();  
   }

   /**
    * Shows the integer as decimal text; otherwise works as the String version does.
    */
   public void alert(int alertInteger){
	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	alertbox.setMessage(String.valueOf(alertInteger));
	alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
	 
	public void onClick(DialogInterface arg0, int arg1) {
	     Toast.makeText(getApplicationContext(),"OK button clicked",Toast.LENGTH_LONG).show();
	}});
	alertbox.show();  
   }
 			 
   
}
