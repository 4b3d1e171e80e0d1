/*
 * Runs a timed splash screen. After a flipper in-animation, a handler ticks first after 1000 ms
 * and then every 500 ms. Each tick gives both text lines the same random grey shade and moves the
 * first icon to the next of three images. The counter t ends the screen by calling finish on the
 * 21st tick, about 11 seconds in, and onDestroy removes the pending tick. On displays under 800
 * pixels high, destroying the splash opens the Scroll activity.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.Random;

public class introduct extends Activity {
	private TextView tx1,tx2; 
	public ImageView mImagei;
	private ViewFlipper mViewFlipper;	
	 public ImageView mImagei1;

	    public ImageView mImagei2;
	    int t=0;
	    
	    private int shade;
	    /**
	     * Index into IMAGES, kept in 0 to 2. Because it is static and never reset, it carries over
	     * between launches, so the first image shown depends on the previous run.
	     */
	    public static int widgetHitCounteri=0;	
	    public static int widgetHitCounteri1=2;	
	    public static int widgetHitCounteri2=0;
	    private static final int IMAGES[] = { R.drawable.rl1, R.drawable.rl2, R.drawable.rl3 };
	    
	private int height;
	
    private final Handler mHandler = new Handler();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.introduct);

       Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();       
       // Height in pixels at creation; it is only compared with 800 in onDestroy.
       this.height =display.getHeight();
       

       // The first tick comes after one second; after that, timerFunc reschedules itself every 500
       // ms.
       mHandler.postDelayed(mUpdateTime, 1000);
        
        tx2=(TextView)findViewById(R.id.txt2);
        tx2.setTypeface(MyDlg1.tf);
        		
        tx1=(TextView)findViewById(R.id.txt1);
        tx1.setTypeface(MyDlg1.tf);
        		
    	mViewFlipper = (ViewFlipper)this.findViewById(R.id.flipperi);
        
    	mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.grow_from_middle1));
    	
    	
    	mViewFlipper.showNext();
       
    } // onCreate
    
    
    @Override
	protected void onDestroy() {
    	super.onDestroy();
    	// Removing the pending tick stops timerFunc from touching the views of a destroyed
    	// activity.
    	mHandler.removeCallbacks(mUpdateTime);
    	
    	// small screens continue to the scroll screen, once the splash really ends and not when
    	// a configuration change recreates it
    	if(height<800 && !isChangingConfigurations()){
    	Intent myIntent = new Intent(introduct.this, Scroll.class);
		startActivity(myIntent);
    	}
		
	}

    private void timerFunc() {
	       t++;
	       // finish() does not return from this method, so this tick still updates the views and
	       // posts another tick, which onDestroy removes once it runs.
	       if(t>20)finish();
	       Random randInt = new Random();
	    	tx2.setShadowLayer(2, 1, 1,Color.WHITE);
		    tx1.setShadowLayer(2, 1, 1,Color.WHITE);

	    
	        	 // The value 0 to 149 is used for red, green and blue alike, so both lines get the
	        	 // same random grey between black and mid grey.
	        	 shade=randInt.nextInt(150);
	        	    		   
			// Three getFrsiNo2 results (for 0, 5 and 0) are joined by slashes and followed by the
			// FarsiConverter output.
			tx1.setText(getFrsiNo2(0)+"/"+getFrsiNo2(5)+"/"+getFrsiNo2(0)+MyDlg1.FarsiConverter("\ufee7\ufeb4\ufea8\ufeea"));
			tx1.setTextColor(Color.argb(255, shade,shade,shade));
			
			tx2.setText("Version 0.5.0");
			tx2.setTextColor(Color.argb(255, shade,shade,shade));
	        	    		
					// Starting from 0, the counter runs 1, 2, 0, 1 and so on across ticks, cycling
					// through IMAGES.
					widgetHitCounteri++;
					if(widgetHitCounteri>2)widgetHitCounteri=0;
	        	                  	
	                    	           mImagei=(ImageView) findViewById(R.id.iconi);
	                    	           mImagei1=(ImageView) findViewById(R.id.iconi1);
	                    	           
	                    	           mImagei2=(ImageView) findViewById(R.id.iconi2);
	                    	         
	                        	   mImagei.setImageResource(IMAGES[widgetHitCounteri]);
	               	    			   mImagei1.setImageResource(R.drawable.rl1f);
	               	    			   mImagei2.setImageResource(R.drawable.rle1);
	               	                    	                  
	    					 mHandler.postDelayed(mUpdateTime,500);
	    					 
	    
    } // timerFunc
    
    Runnable mUpdateTime = new Runnable() {
	       public void run() {
	           introduct.this.timerFunc();
	       }
	   }; // mUpdateTime
	   
	   
	   /**
	    * Inputs must lie in 0 to 99, because any other value indexes outside the 11-entry table.
	    * From 10 to 99 it returns the entry for the tens digit followed by the entry for the units
	    * digit, and from 0 to 9 the single entry at that index. For example, 47 gives
	    * CSWBuff[4]+CSWBuff[7], and 5 gives CSWBuff[5].
	    */
	   private static String getFrsiNo2(int number) {
	       String[] CSWBuff = {"┌","┐","└","┘","├","┤","┬","┴","┼","═"," "};
	       String[] CSWNoGlobal = {" "," "};
	       if (number%1000%100>9&&number%1000%100<100) {
	           CSWNoGlobal[0] = CSWBuff[(number-number%10)/10];
	           CSWNoGlobal[1] = CSWBuff[number%10];
	       } else {
	           // Index 10 supplies the padding first half, and for inputs below 10 it is dropped
	           // by the return below.
	           CSWNoGlobal[0] = CSWBuff[10];
	           CSWNoGlobal[1] = CSWBuff[number];
	        }
	        if (number<10)
	           return CSWNoGlobal[1];
	        else
	           return CSWNoGlobal[0] + CSWNoGlobal[1];

	   
	   }
    	
}
