/*
 * Shows a full-screen page with two scrollable notes and an exit button, choosing note text,
 * typeface and button images by MyDlg2.FarsiFlag2. On first creation, onCreate also starts the
 * Scroll1 activity on top of this page. The exit button's touch listener switches between pressed
 * and released images and closes the page 300 ms after release. The inner ScreenReceiver records
 * screen-off and screen-on broadcasts in wasScreenOn and clears the force-not-fullscreen flag when
 * the screen comes back on.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class mariageNotePage extends Activity  {
	
	
private TextView MarriageNote1; 
private TextView MarriageNote2;
private Button exitButton;
/**
 * Set once Scroll1 has been started. A new instance always begins with false and the field is not
 * put in the saved bundle, so after recreation it is the savedInstanceState check that stops a
 * second launch.
 */
private boolean finish=false;

/**
 * Changed by ScreenReceiver: false after a screen-off broadcast, true after a screen-on broadcast.
 */
public boolean wasScreenOn = true;
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// Window flags and the no-title feature are set before super.onCreate and setContentView,
    	// because requestWindowFeature has to run before the content view is set or Android
    	// throws.
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.pishgu_mariage_note_page);
    	
    	// Start Scroll1 once when the page opens, and not again when it is recreated
        if(!finish && savedInstanceState == null){
     	Intent myIntent = new Intent(this, Scroll1.class);
     	startActivity(myIntent);
    
         // The flag is only read by the check above, within this same instance.
         finish = true; }
        
        MarriageNote1 = (TextView) findViewById(R.id.mariage_note1);
        MarriageNote2 = (TextView) findViewById(R.id.mariage_note2);
        // ScrollingMovementMethod lets each note scroll inside its own bounds when its text is
        // longer than the view.
        MarriageNote1.setMovementMethod(new ScrollingMovementMethod());
        MarriageNote2.setMovementMethod(new ScrollingMovementMethod());
        exitButton=(Button) findViewById(R.id.m_e_exit);
      	 // The f1 and e1 images are the released state, which the touch listener puts back on
      	 // ACTION_UP.
      	 if(MyDlg2.FarsiFlag2)
				exitButton.setBackgroundResource(R.drawable.exit_f1);
				else
				exitButton.setBackgroundResource(R.drawable.exit_e1);
      	 	
        // A touch listener is used instead of a click listener so the image can change on both
        // press and release. Returning true consumes every event, so no click callback runs as
        // well.
        exitButton.setOnTouchListener(new Button.OnTouchListener(){
          	 
              public boolean onTouch(View v, MotionEvent event) {
        		   // ACTION_DOWN only swaps in the pressed image; nothing closes until the finger
        		   // is lifted.
        		   if (event.getAction() == MotionEvent.ACTION_DOWN) {
        				if(MyDlg2.FarsiFlag2)
        					exitButton.setBackgroundResource(R.drawable.exit_f2);
        				else 
        					exitButton.setBackgroundResource(R.drawable.exit_e2);     
        			} else 
        			if (event.getAction() == MotionEvent.ACTION_UP) {
        				if(MyDlg2.FarsiFlag2)
        					exitButton.setBackgroundResource(R.drawable.exit_f1);
        				else 
        					exitButton.setBackgroundResource(R.drawable.exit_e1);
        				// The Handler binds to the main thread's looper because onTouch runs
        				// there. The 300 ms delay keeps the released image on screen before
        				// finish() closes the page, and each ACTION_UP posts its own close.
        				Handler handler = new Handler(); 
	        		      handler.postDelayed(new Runnable() { 
	        		           public void run() { 
	        		            finish();
	        		           } 
	        		      }, 300); 
        			}
        			// Runs for every event this listener gets, including moves and cancels, not
        			// only releases.
        			mariageEssayClickHandler(v);
        			return true;			
              }
          });		 

		if(MyDlg2.FarsiFlag2) 
		{
	 	    // Both notes use the typeface held in MyDlg1.tf, but only the first gets size 20,
	 	    // which setTextSize reads as scaled pixels.
	 	    MarriageNote1.setTypeface(MyDlg1.tf);
    	    MarriageNote2.setTypeface(MyDlg1.tf);  	    
    	    MarriageNote1.setTextSize(20) ;   	    
    	   // Each note string goes through FarsiString on its own FarsiSaz instance before it is
    	   // displayed.
    	   FarsiSaz fz1=new FarsiSaz();
      	   MarriageNote1.setText(fz1.FarsiString("\n\u062a\u0635\u0627\u0648\u06cc\u0631 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0633\u0627\u0644\u060c \u0645\u0627\u0647\u060c \u0631\u0648\u0632 \u0648 \u0633\u0627\u0639\u062a \u0645\u0631\u062f \u0648\u0632\u0646 \u0631\u0627 \u06cc\u06a9\u06cc \u06cc\u06a9\u06cc \u0628\u0627 \u062a\u0635\u0627\u0648\u06cc\u0631 \u062c\u062f\u0627\u0648\u0644 \u0633\u0645\u062a \u0686\u067e. \u0627\u06af\u0631 \u0628\u0631\u0627\u06cc \u0645\u062b\u0627\u0644 \u062f\u0631 \u0633\u0645\u062a \u0631\u0627\u0633\u062a \u0635\u0641\u062d\u0647 \u062a\u0635\u0648\u06cc\u0631 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0633\u0627\u0644 \u062a\u0648\u0644\u062f \u0645\u0631\u062f\u060c \u062e\u0631\u06af\u0648\u0634 \u0627\u0633\u062a\u060c \u0648 \u062a\u0635\u0648\u06cc\u0631 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0633\u0627\u0644 \u062a\u0648\u0644\u062f \u0632\u0646 \u062e\u0631\u0648\u0633\u060c \u0628\u0647 \u062a\u0635\u0627\u0648\u06cc\u0631 \u0633\u0645\u062a \u0686\u067e \u0646\u06af\u0627\u0647 \u06a9\u0646\u06cc\u062f\u060c \u0627\u06af\u0631 \u0628\u0637\u0648\u0631 \u0627\u0641\u0642\u06cc \u0645\u0642\u0627\u0628\u0644 \u0647\u0645 \u0647\u0633\u062a\u0646\u062f \u06cc\u0639\u0646\u06cc \u062f\u0631 \u062c\u0646\u06af\u0646\u062f\u060c \u0648 \u062f\u0631 \u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u0627\u06cc\u0646 \u0645\u0631\u062f \u0648 \u0632\u0646 \u0627\u0632 \u0646\u0638\u0631 \u0633\u0627\u0644 \u062a\u0648\u0644\u062f \u062f\u0631 \u062c\u0646\u06af\u0646\u062f. \u0686\u0648\u0646 \u062a\u0635\u0648\u06cc\u0631\u0647\u0627\u06cc \u062e\u0631\u06af\u0648\u0634 \u0648 \u062e\u0631\u0648\u0633 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u062c\u062f\u0648\u0644 \u0634\u0627\u062e\u0647 \u0647\u0627 \u062f\u0631 \u0633\u0645\u062a \u0686\u067e \u0627\u0633\u062a\u060c \u0628\u0646\u0627\u0628\u0631\u0627\u06cc\u0646 \u062f\u0631 \u062c\u062f\u0648\u0644 \u0632\u06cc\u0631 \u0645\u0642\u0627\u0628\u0644 (\u0634\u0627\u062e\u0647 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0633\u0627\u0644 \u0628\u0627 \u0634\u0627\u062e\u0647 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0633\u0627\u0644)\u0628\u0627 \u0644\u0645\u0633 \u0639\u0644\u0627\u0645\u062a \u0645\u06cc\u06af\u0630\u0627\u0631\u06cc\u0645. \u0647\u0645\u06cc\u0646\u0637\u0648\u0631 \u0628\u0631\u0627\u06cc \u0628\u0642\u06cc\u0647 \u0631\u062f\u06cc\u0641\u0647\u0627 \u06cc \u062c\u062f\u0648\u0644 \u0632\u06cc\u0631 \u0647\u0631 \u06a9\u062f\u0627\u0645 \u06a9\u0647 \u062f\u0631 \u062c\u0646\u06af \u0628\u0648\u062f\u0646\u062f \u0639\u0644\u0627\u0645\u062a \u06af\u0630\u0627\u0631\u06cc \u0645\u06cc\u06a9\u0646\u06cc\u0645. \u062c\u0645\u0639 \u0627\u0645\u062a\u06cc\u0627\u0632\u0627\u062a \u062f\u0631 \u0628\u0627\u0644\u0627\u06cc \u062c\u062f\u0648\u0644 \u0646\u0634\u0627\u0646 \u062f\u0627\u062f\u0647 \u0645\u06cc\u0634\u0648\u062f. \u0627\u06af\u0631 \u062c\u0645\u0639 \u0627\u0645\u062a\u06cc\u0627\u0632\u0627\u062a \u06a9\u0645\u062a\u0631 \u0627\u0632 33 \u0628\u0627\u0634\u062f \u0631\u0648\u0627\u0628\u0637 \u0627\u06cc\u0646 \u0645\u0631\u062f \u0648\u0632\u0646 \u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0648\u0628 \u0628\u0627\u0634\u062f\u060c \u0648 \u0627\u06af\u0631 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 54 \u0628\u0627\u0634\u062f \u0628\u0647\u062a\u0631 \u0627\u0633\u062a \u0645\u0648\u0627\u0638\u0628 \u0628\u0627\u0634\u0646\u062f \u0686\u0648\u0646 \u0647\u06cc\u0686\u06a9\u0633 \u06a9\u0627\u0645\u0644 \u0646\u06cc\u0633\u062a."));
       	   FarsiSaz fz2=new FarsiSaz();
           MarriageNote2.setText(fz2.FarsiString("\n\u0634\u0627\u06cc\u062f \u0631\u0648\u0634\u0647\u0627\u06cc \u0639\u0644\u0645\u06cc \u062c\u062f\u06cc\u062f \u0648\u062c\u0648\u062f \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u062f\u060c \u0628\u0647\u0631 \u062d\u0627\u0644 \u0622\u0646\u0686\u0647 \u062f\u0631 \u0627\u06cc\u0646\u062c\u0627 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0634\u062f\u0647 \u0628\u0631\u06af\u0631\u0641\u062a\u0647 \u0627\u0632 \u06cc\u06a9 \u0631\u0648\u0634 \u0642\u062f\u06cc\u0645\u06cc \u0686\u06cc\u0646\u06cc \u0627\u0633\u062a \u0648 \u0634\u0627\u06cc\u062f \u0628\u062e\u0648\u0627\u0647\u06cc\u062f \u0628\u0639\u0646\u0648\u0627\u0646 \u0633\u0631\u06af\u0631\u0645\u06cc \u0627\u0632 \u0622\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f."));
		}
		
		else 
		{
			// In this branch the strings are set directly with no conversion, and the typeface and
			// text size stay as the layout defines them.
			MarriageNote1.setText("Compare images related to Year, Month, Day and Hour for Man and Woman, one by one, with images in tables in the left.\nIf for example the image in the right side for Man's birth year is rabit, and the image in the right side for Woman's birth year is rooster, this means they are in fight for this sign, then check the check box in secondrow of the table bellow. \nPlease remember that images in the right side of Man and Woman characteristics are related to rows 2, 4, 6, and 8, and images in the left side are in relation with rows 1, 3, 5, and 7 of the table bellow.\nIf the result shown above the table is less than 33, it' OK. If it's higher than 45 may be better to be careful, since nobody is perfect.\n");
	         MarriageNote2.setText("There may be scientific methods, but what is here is retrieved from an old Chinese method. It may be used for amusement.");
		}
		
		}

 
    
   /**
    * Receives the view from the exit button's touch listener and switches on its id. The exit
    * button's id is the only case.
    */
   public void mariageEssayClickHandler(View v){
    	switch(v.getId()){
		case R.id.m_e_exit:
		break;
	}	
	}
	
	
	  /**
	   * Declared as a non-static inner class so onReceive can reach the enclosing page's window
	   * and wasScreenOn. It acts only on the screen-off and screen-on actions and ignores any
	   * other intent.
	   */
	  public class ScreenReceiver extends BroadcastReceiver {

		        @Override
		        public void onReceive(Context context, Intent intent) {
		            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
		                wasScreenOn = false;
		            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
		                // Repeats the first window step of onCreate when the screen turns back on.
		                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		                wasScreenOn = true;
		            }
		        }

		    }

}
