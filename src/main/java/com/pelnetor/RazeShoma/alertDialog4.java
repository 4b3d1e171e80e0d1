/*
 * Shows a full-screen yes/no question in the MyDlg1.tf typeface, with its text taken from the
 * static MyDlg3.messageText5. Each button is driven by raw touch events. ACTION_DOWN shows the
 * pressed image and ACTION_UP restores the normal one. After that, yes opens MyDlg5 and closes
 * this screen, while no only closes it. Farsi (_f) or English (_e) button images are picked from a
 * language flag.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class alertDialog4 extends Activity {

public static Button btnm3,btnm4;
public TextView messageTextBox3;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {

        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  	  requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.alert_dialog4);
       
        btnm3=(Button)findViewById(R.id.button3);
        btnm4=(Button)findViewById(R.id.button4);
        // The starting images follow MyDlg3.FarsiFlag3, while the touch handlers below choose
        // their images by MyDlg2.FarsiFlag2.
        if (MyDlg3.FarsiFlag3){btnm3.setBackgroundResource(R.drawable.yes_f1);btnm4.setBackgroundResource(R.drawable.no_f1);}
        else
        {btnm3.setBackgroundResource(R.drawable.yes_e1);btnm4.setBackgroundResource(R.drawable.no_e1);}
        messageTextBox3=(TextView)findViewById(R.id.messTxt9);
        messageTextBox3.setTypeface(MyDlg1.tf);
        messageTextBox3.setText(MyDlg3.messageText5);
      
    
    	// Returning true consumes each event, so the button's own click handling never runs, and
    	// myClickHandler is called for every event type.
    	btnm3.setOnTouchListener(new View.OnTouchListener() {
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    			if(event.getAction() == MotionEvent.ACTION_DOWN) {  
    				if(MyDlg2.FarsiFlag2)btnm3.setBackgroundResource(R.drawable.yes_f2);
    		        else btnm3.setBackgroundResource(R.drawable.yes_e2);
         		} 
    			else
    	        if(event.getAction() == MotionEvent.ACTION_UP) 
    			{
    				if(MyDlg2.FarsiFlag2)btnm3.setBackgroundResource(R.drawable.yes_f1);
    		        else btnm3.setBackgroundResource(R.drawable.yes_e1);	
    				// MyDlg5 is started and this screen is then finished, so pressing back in
    				// MyDlg5 does not return to the question.
    				Intent myIntent = new Intent(alertDialog4.this, MyDlg5.class);
	         		startActivity(myIntent);
	         		alertDialog4.this.finish();
    			}
    	       
    			myClickHandler(v);
    			return true;
    		}
    	});

    	btnm4.setOnTouchListener(new View.OnTouchListener() {
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    			if(event.getAction() == MotionEvent.ACTION_DOWN) {  
    				if(MyDlg2.FarsiFlag2)btnm4.setBackgroundResource(R.drawable.no_f2);
    		        else btnm4.setBackgroundResource(R.drawable.no_e2);
    			} 
    			else
    	        if(event.getAction() == MotionEvent.ACTION_UP) 
    			{
    				if(MyDlg2.FarsiFlag2)btnm4.setBackgroundResource(R.drawable.no_f1);
    		        else btnm4.setBackgroundResource(R.drawable.no_e1);
    				
    				// No sets no result and starts nothing; the user returns to whatever activity
    				// lies beneath.
    				alertDialog4.this.finish();
    			}
    	       
    			myClickHandler(v);
    			return true;
    		}
    	});

   } //oncreate


/**
 * Called for each touch event on either button; the body is empty.
 */
public void myClickHandler(View v){
}
}
