/*
 * Shows a full-screen, title-less message screen: a flipper panel animates in, and an image and an
 * OK button are set. The message text comes from the static MyDlg3.messageText and is shown in the
 * shared MyDlg1.tf typeface. The button runs on raw touch events rather than clicks. Pressing it
 * swaps the button image and shrinks the flipper, and releasing it closes the activity 300 ms
 * later.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class alertDialog extends Activity {

private ViewFlipper mViewFlipper;
public ImageView mImage;	
	public static Button btnm1;

public TextView messageTextBox;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags and the no-title feature are set before super.onCreate and
        // setContentView, because Android requires a window feature to be requested before content
        // is added.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  	  requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.alert_dialog);

        mViewFlipper = (ViewFlipper) this.findViewById(R.id.flipper1);
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.splash));
        
        // Moving to the next child makes the flipper play the splash in-animation set just above.
        mViewFlipper.showNext();
        
        mImage = (ImageView)findViewById(R.id.test_image);
        if(MyDlg1.isFarsiSet)
        	mImage.setImageResource(R.drawable.rl2);
        else
        	mImage.setImageResource(R.drawable.rl2);
        
        btnm1=(Button)findViewById(R.id.button_ok);
        if(MyDlg3.FarsiFlag3)btnm1.setBackgroundResource(R.drawable.ok1);
        else btnm1.setBackgroundResource(R.drawable.ok1);
    	
        messageTextBox=(TextView)findViewById(R.id.messTxt);
        messageTextBox.setTypeface(MyDlg1.tf);
        messageTextBox.setText(MyDlg3.messageText);
       
        Animation animTranslate1 = AnimationUtils.loadAnimation(this, R.anim.shrink_to_middle);
        
    
    	// Returning true consumes every event, so the button never gets a normal click. Only
    	// ACTION_DOWN and ACTION_UP change anything, while myClickHandler is called for every
    	// event, moves included.
    	btnm1.setOnTouchListener(new View.OnTouchListener() {
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    			if(event.getAction() == MotionEvent.ACTION_DOWN) 
    			{
    				if(MyDlg3.FarsiFlag3)btnm1.setBackgroundResource(R.drawable.ok2);
    		        else btnm1.setBackgroundResource(R.drawable.ok2);
    				mViewFlipper.startAnimation(animTranslate1);
                	
    			}
    	        else if(event.getAction() == MotionEvent.ACTION_UP) 
    			{
    				if(MyDlg3.FarsiFlag3)btnm1.setBackgroundResource(R.drawable.ok1);
    		        else btnm1.setBackgroundResource(R.drawable.ok1);
    				// The 300 ms delay gives the shrink animation started on ACTION_DOWN time to
    				// play before the activity finishes.
    				Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                    	        public void run() {
  
                    	        	alertDialog.this.finish();	
                    				
                      	        }
                      	    }, 300);
    			}
    	       
    			myClickHandler(v);
    			return true;
    		}
    	});

   } //oncreate


/**
 * Called once per touch event from the OK button listener; its body is empty.
 */
public void myClickHandler(View v){
}
}
