/*
 * Shows a birthday-pillar essay full screen, in Farsi or English according to MyDlg2.FarsiFlag2,
 * with the text taken from MyDlg2.theEssay. onCreate sets up the window and registers a screen
 * on/off receiver. It then fills the views and queues two delayed launches on mHandler: Scroll1 at
 * 5001 ms and alertDialog4 at 5002 ms. Before the second launch, a message is stored in
 * MyDlg3.messageText5. The exit button swaps its pressed and released images, plays a shrink
 * animation and closes the activity about a second after release, while onDestroy undoes the
 * receiver registration and clears mHandler.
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class pishguEssay extends Activity
{
	private Button exitButton;
	private TextView essayTitle,showEssay;
	private ViewFlipper mViewFlipper;
    private boolean finish = false;
    private BroadcastReceiver mReceiver;
    /**
     * Built with no Looper argument while the activity is constructed, so it binds to the main
     * thread's Looper and its runnables may touch views.
     */
    private final Handler mHandler = new Handler();
	public boolean wasScreenOn = true;   
	    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		// The window flags and requestWindowFeature come before setContentView, because requesting
		// a window feature after content is set throws an AndroidRuntimeException.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //  android.intent.action.SCREEN_ON 
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        // Only these two actions reach ScreenReceiver, which is why its onReceive tests just these
        // two.
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        mReceiver = new ScreenReceiver();
        // Registered here and unregistered in onDestroy; the pair must stay balanced, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(mReceiver, filter);
        
    	super.onCreate(savedInstanceState);
 		setContentView(R.layout.my_pishgu_essay);
 		    	 		
    	mViewFlipper = (ViewFlipper) findViewById(R.id.flipper22);
 		mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.grow_from_middle1));
		// showNext makes the first child switch play grow_from_middle1 as the essay page comes in.
		mViewFlipper.showNext();
    			    	 		
 		essayTitle = (TextView) findViewById(R.id.pe0t);
 		essayTitle.setTypeface(MyDlg1.tf);
 		showEssay = (TextView) findViewById(R.id.pe0);
 		// ScrollingMovementMethod lets the TextView scroll its own text by touch when the text is
 		// taller than the view.
 		showEssay.setMovementMethod(new ScrollingMovementMethod());
 		showEssay.setTypeface(MyDlg1.tf);

		exitButton = (Button) findViewById(R.id.peExit); 
 		    		
 		// After 5001 ms Scroll1 is started. The finish flag keeps a second run from starting it
 		// again. onDestroy drops both launches when the screen goes before then.
 		mHandler.postDelayed(new Runnable() 
 		{
 			public void run()
 			{
 	            if(!finish)
 		        {
 	        		Intent myIntent = new Intent(pishguEssay.this, Scroll1.class);
 	        		startActivity(myIntent);            
 		            finish = true;
 		        }
 			}
 		}, 5001);    			
 		    			
 		// Runs one millisecond after the Scroll1 runnable, so alertDialog4 is started after
 		// Scroll1. MyDlg3.messageText5 is filled first, with Farsi or English text chosen by
 		// MyDlg2.FarsiFlag2, and only then is the activity started.
 		mHandler.postDelayed(new Runnable() 
 		{
 			public void run() 
 			{
 				if(MyDlg2.FarsiFlag2){
					MyDlg3.messageText5 = MyDlg1.FarsiConverter("\ufea9\ufead\ufe8d\ufef3\ufee8\ufea0\ufe8e \ufe97\ufecc\ufeae\ufef3\ufed2 \ufeb7\ufea8\ufebc\ufef4\ufe98\ufef0 \ufe91\ufeae\ufe8d\ufeef \ufee7\ufee4\ufeee\ufee7\ufeea")+"\n"
							+MyDlg1.FarsiConverter("\ufe8d\ufee7\ufe98\ufea8\ufe8e\ufe8f \ufeb7\ufeaa\ufee9 \ufe8d\ufeb3\ufe96 \ufedb\ufeea \ufe91\ufeae\ufe8d\ufeb3\ufe8e\ufeb1 \ufead\ufeed\ufeaf")+"\n"
							+MyDlg1.FarsiConverter("\ufe97\ufeee\ufedf\ufeaa \ufe91\ufe8d \ufee3\ufeb8\ufea8\ufebc\ufe8e\ufe95 \ufead\ufedb\ufee6 \ufe81\ufe8f - \ufe8d\ufeb3\ufe90")+"\n"
							+MyDlg1.FarsiConverter("\ufec3\ufe92\ufed6 \ufe91\ufe8e\ufeed\ufead\ufeeb\ufe8e\ufeef \ufed7\ufeaa\ufef3\ufee4\ufef0 \ufb7c\ufef4\ufee8\ufef0 \ufee3\ufef4\ufe92\ufe8e\ufeb7\ufeaa.")+"\n"
							+MyDlg1.FarsiConverter("\ufe91\ufeae\ufe8d\ufeef \ufe8d\ufee3\ufedc\ufe8e\ufee5 \ufe8d\ufeb3\ufe98\ufed4\ufe8e\ufea9\ufee9 \ufe8d\ufeaf\ufeeb\ufeae \ufead\ufeed\ufeaf\ufe97\ufeee\ufedf\ufeaa")+"\n"
							+MyDlg1.FarsiConverter("\ufea9\ufedf\ufea8\ufeee\ufe8d\ufee9 \ufedf\ufec4\ufed4\ufe8e \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa.")+"\n"
							+MyDlg1.FarsiConverter("\ufe81\ufef3\ufe8e \ufee3\ufe8e\ufef3\ufee0\ufef4\ufeaa \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa?"); 
				}
				else{
					MyDlg3.messageText5 = "A personality definition based on a birth day characterized by 'Water_Horse' pillar is selected as an example.\nFor arbitrary selection of birth day, please register.\nDo you like to register?";
				}
 		
 	   		    Intent myIntentAlert = new Intent(pishguEssay.this, alertDialog4.class);
 	   		    startActivity(myIntentAlert);
 			}
 		}, 5002);    			
 		    			
 		// Farsi mode uses the exit_f images and passes the essay through FarsiSaz.FarsiString,
 		// while English mode uses the exit_e images and the essay as stored. The touch listener
 		// below repeats this flag test, so the pressed and released images stay in the same
 		// language.
 		if(MyDlg2.FarsiFlag2){
 			essayTitle.setText(MyDlg1.FarsiConverter("\ufe91\ufeae \ufe8d\ufeb3\ufe8e\ufeb1 \ufead\ufedb\ufee6 \ufead\ufeed\ufeaf \ufe97\ufeee\ufedf\ufeaa")+"\n"+":"+MyDlg1.FarsiConverter("\ufe8d\ufeaf \ufe97\ufed8\ufeee\ufef3\ufee2 \ufed7\ufeaa\ufef3\ufee4\ufef0 \ufb7c\ufef4\ufee8\ufef0"));
 			exitButton.setBackgroundResource(R.drawable.exit_f1); 
 		    	
 			FarsiSaz fz = new FarsiSaz();
 			showEssay.setText(fz.FarsiString(MyDlg2.theEssay));
 		}
 		else{
	 		essayTitle.setText("On Birthday Pillar Bases From Ancient Chinese Calendar:");
   	 		exitButton.setBackgroundResource(R.drawable.exit_e1);
   	 		showEssay.setText(MyDlg2.theEssay);
 			}    				
    				
      // Loaded once and reused for every touch on the exit button.
      final Animation animTranslate1 = AnimationUtils.loadAnimation(this, R.anim.shrink_to_middle);   		    			
    				
      exitButton.setOnTouchListener(new View.OnTouchListener() 
      	{
      		@Override
      		public boolean onTouch(View v, MotionEvent event) 
      		{
 	    		// ACTION_DOWN shows the pressed image (exit_f2 or exit_e2), and ACTION_UP below
 	    		// restores exit_f1 or exit_e1.
 	    		if(event.getAction()==MotionEvent.ACTION_DOWN)
 		    	{
 		    		if(MyDlg2.FarsiFlag2){
 		    				exitButton.setBackgroundResource(R.drawable.exit_f2);
 		    		   	 }
 		    	 	else{
 		    	 			exitButton.setBackgroundResource(R.drawable.exit_e2);
 		    	 		}
				}

 		    	// Sits between the two action checks, so the shrink animation restarts on every
 		    	// event the listener gets, including moves, not just on down and up.
 		    	mViewFlipper.startAnimation(animTranslate1);
 		    	
 		    	if(event.getAction()==MotionEvent.ACTION_UP)
 		    	{ 
  		    	 		if(MyDlg2.FarsiFlag2){
	 		    				exitButton.setBackgroundResource(R.drawable.exit_f1);
	 		    		   	 }
 		    	 		else{
 		    	 				exitButton.setBackgroundResource(R.drawable.exit_e1);
 		    	 			}
 		    			// This Handler is separate from mHandler, so the
 		    			// removeCallbacksAndMessages call in onDestroy does not clear this finish
 		    			// call. The 1001 ms delay lets the shrink animation run for about a second
 		    			// before the activity closes.
 		    			final Handler handler = new Handler();
 		    			handler.postDelayed(new Runnable() 
 		    			{
 		    				public void run() 
 		    				{
 		    					finish();
 		    				}

 		    			}, 1001);
				}
				peClickHandler(v);
				// Returning true consumes every event, so a click listener on the button would
				// never fire. peClickHandler is called for each event, not only on release.
				return true;
      		}
      	});
    }
	    
	    //**************************************************

	    public void peClickHandler(View v)
	    {
	    }

	    @Override
	    protected void onDestroy()
	    {
	    	// Undoes the registerReceiver call from onCreate before the base teardown.
	    	unregisterReceiver(mReceiver);
	    	mHandler.removeCallbacksAndMessages(null);
	    	super.onDestroy();
	    }
	    
	    
	    //**************************************************
	    
	    public void alert(String alertStringF1,String alertStringF2,String alertStringL1,String alertStringL2,String alertStringL3) 
	    {	
	    		android.app.AlertDialog.Builder alertbox = 
	    			new android.app.AlertDialog.Builder(this);		    		
	    			TextView t_view = new TextView(getApplicationContext());
	    			t_view.setTypeface(MyDlg1.tf);
	    			t_view.setBackgroundResource(R.layout.corner_button21);
	    			t_view.setTextColor(Color.argb(255, 0, 0, 0));
	    			t_view.setLines(5);
	    			t_view.setGravity(Gravity.CENTER_HORIZONTAL);
	    			// F1 and F2 go through MyDlg1.FarsiConverter, while L1 to L3 are inserted as
	    			// given. Joining them with <br /> and parsing with Html.fromHtml puts each
	    			// string on its own line, matching setLines(5). Any HTML in the five strings
	    			// is read as markup.
	    			t_view.setText(Html.fromHtml(MyDlg1.FarsiConverter(alertStringF1)+"<br />"+MyDlg1.FarsiConverter(alertStringF2)+"<br />"+alertStringL1+"<br />"+alertStringL2+"<br />"+alertStringL3));
	    			alertbox.setView(t_view);

	    			// The listener does nothing, so tapping OK only dismisses the dialog, which
	    			// AlertDialog buttons do by default.
	    			alertbox.setNeutralButton("OK", new DialogInterface.OnClickListener(){ 
	    				public void onClick(DialogInterface arg0, int arg1) {
	    				}
	    			}); 
	    			alertbox.show();
	    	}

	    //**************************************************

	    public void alert(String alertString) 
	    {	
	    		android.app.AlertDialog.Builder alertbox = 
	    			new android.app.AlertDialog.Builder(this);						    		

	    			alertbox.setMessage(alertString);
	    			
	    			alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener(){ 
	    						     public void onClick(DialogInterface arg0, int arg1) {
	    							 }
	    			}
	    			);
	    			alertbox.show();
	    	}	 //    alert(String alertString)

	    //**************************************************
	
	    public void alert(int alertInteger) 
	    {	
	    		android.app.AlertDialog.Builder alertbox = new android.app.AlertDialog.Builder(this);

	    		// The integer is shown as its decimal text, so alert(-7) shows -7.
	    		alertbox.setMessage(String.valueOf(alertInteger));
	    			
	    			alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener(){ 
	    						     public void onClick(DialogInterface arg0, int arg1) {

	    						     }
	    						    }
	    			);
	    			alertbox.show();
	    	}

	    //**************************************************

	    public class ScreenReceiver extends BroadcastReceiver 
	    {
	    	/**
	    	 * A non-static inner class, so it can reach the activity's window and write
	    	 * wasScreenOn. Screen off only clears wasScreenOn. Screen on re-applies the same
	    	 * full-screen flags that onCreate sets, then sets wasScreenOn true.
	    	 */
	    	@Override
	    	public void onReceive(Context context, Intent intent) 
	    	{
	    		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) 
	    		{
	    			wasScreenOn = false;
	    		} 
	    		else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) 
	    		{
			        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);        
	    			
	    			wasScreenOn = true;
	    		}
	    	}
	    }

	}
