/*
 * Shows a full-screen alert whose message text comes from MyDlg1.messageText, with a ViewFlipper
 * that animates in and an OK button. Pressing the button plays a shrink animation on the flipper,
 * sets MyDlg1.marriageCompatIndex to 1 and counts the press in
 * MyDlg1.marriageCompatSelectionTimes. Releasing the button closes the alert after 300 ms.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.graphics.Color;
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

public class marriageAlertWoman extends Activity{
	private ViewFlipper mViewFlipper;
	  public ImageView mImage; 
	  /**
	   * The field is static, so all instances share it and it holds the button of the most
	   * recently created alert. The touch listener reads the button from here.
	   */
	  public static Button btnm1;
	    public TextView messageTextBox; 
	    @Override
	    public void onCreate(Bundle savedInstanceState) { 
	    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        super.onCreate(savedInstanceState); 
	        setContentView(R.layout.marriage_alert_woman);

	        mViewFlipper = (ViewFlipper) this.findViewById(R.id.flipper1);
	        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.splash));
	       // showNext moves to the flipper's next child using the in-animation set just before, so
	       // the splash animation plays as the page opens.
	       mViewFlipper.showNext();
	       mImage = (ImageView) findViewById(R.id.test_image );
	       
	        btnm1 = (Button) findViewById(R.id.button_ok);
	        btnm1.setTypeface(MyDlg1.tf);
	        btnm1.setShadowLayer(2, 1, 1, Color.WHITE );
	        if(MyDlg3.FarsiFlag3)
	        	btnm1.setBackgroundResource(R.drawable.ok1); 
	     else
	     btnm1.setBackgroundResource(R.drawable.ok1); 
	        
	        
	          messageTextBox=(TextView) findViewById(R.id.messTxt);
	        messageTextBox.setTypeface(MyDlg1.tf);
	        messageTextBox.setText(MyDlg1.messageText);
	        
	        
	        // Loaded once here and reused for every press. It is final so the anonymous listener
	        // can capture it.
	        final Animation  animTranslate1 = AnimationUtils.loadAnimation(this,R.anim.shrink_to_middle);
	       
	        btnm1.setOnTouchListener(new Button.OnTouchListener(){
	         	 
	             public boolean onTouch(View v, MotionEvent event) {
	       		   if (event.getAction() == MotionEvent.ACTION_DOWN) {
	       			
	       				if(MyDlg3.FarsiFlag3)
	       					btnm1.setBackgroundResource(R.drawable.ok2);
	       				else 
	       					btnm1.setBackgroundResource(R.drawable.ok2);     
	       				
	       				mViewFlipper.startAnimation(animTranslate1);
	       				// The index is written as 1 on each ACTION_DOWN and the counter grows by
	       				// one each time. For example, two presses before the page closes add 2.
	       				MyDlg1.marriageCompatIndex=1;
	       				MyDlg1.marriageCompatSelectionTimes++;
	       				
	       			} else 
	       			if (event.getAction() == MotionEvent.ACTION_UP) {
	       				if(MyDlg3.FarsiFlag3)
	       					btnm1.setBackgroundResource(R.drawable.ok1);
	       				else 
	       					btnm1.setBackgroundResource(R.drawable.ok1);
	       				
	       				// Closing waits 300 ms so the released image and the shrink animation can
	       				// show first.
	       				Handler handler = new Handler(); 
	       		        handler.postDelayed(new Runnable() { 
	       		          public void run() { 
				        		  finish();
				        		      }
				        		      }, 300); 
	       			}
	       			// Called for every touch event, and returning true consumes the event.
	       			myClickHandler(v);
	       			return true;			
	             }
	         });		 
	    } 

	    public void myClickHandler(View view){
	    }
}
