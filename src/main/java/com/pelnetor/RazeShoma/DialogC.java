/*
 * Full-screen screen that shows a color picker with a saturation/value bar, its old center color
 * taken from RazeShoma.gradientCenterColor. Releasing its confirm button waits 300 ms, stores a
 * message in MyDlg3.messageText5, opens alertDialog4 and closes this screen.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

public class DialogC extends Activity {
	private ColorPicker picker;
    private SVBar svBar;

	public   static Button btnmc;
	private ViewFlipper mViewFlipper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window flags and the no-title request come before setContentView, which
		// requestWindowFeature requires.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialogc);

		btnmc = (Button) findViewById(R.id.btnmc);	
		if (MyDlg3.FarsiFlag3) btnmc.setBackgroundResource(R.drawable.ok1); else btnmc.setBackgroundResource(R.drawable.ok1);

        picker = (ColorPicker) findViewById(R.id.picker);
        picker.setOldCenterColor(RazeShoma.gradientCenterColor);
        svBar = (SVBar) findViewById(R.id.svbar);

        mViewFlipper = (ViewFlipper) findViewById(R.id.flipper2);		
		mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.splash));
		
		// showNext plays the splash in-animation on the flipper as the screen opens.
		mViewFlipper.showNext();

        picker.addSVBar(svBar);


		Animation animTranslate1 = AnimationUtils.loadAnimation(this, R.anim.shrink_to_middle);

		// A press swaps in the pressed image and shrinks the flipper; a release restores the image
		// and schedules the hand-off, giving the animation 300 ms to play.
		btnmc.setOnTouchListener(new OnTouchListener() { 
		  @Override
		  public boolean onTouch(View v, MotionEvent event) { 
		    if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (MyDlg3.FarsiFlag3) {
					btnmc.setBackgroundResource(R.drawable.ok2);

					}else{
					btnmc.setBackgroundResource(R.drawable.ok2);
				}

				mViewFlipper.startAnimation(animTranslate1);
	        	

		    } else if (event.getAction() == MotionEvent.ACTION_UP) {
				
				if (MyDlg3.FarsiFlag3) {
					btnmc.setBackgroundResource(R.drawable.ok1);
				}
				else {
					btnmc.setBackgroundResource(R.drawable.ok1);
				}
				new Handler().postDelayed(new Runnable(){
					public void run() {
						if (MyDlg3.FarsiFlag3) {
							MyDlg3.messageText5=MyDlg1.FarsiConverter("\ufe91\ufeae\ufe8d\ufeef  \ufe9b\ufe92\ufe96 \ufead\ufee7\ufb93 \ufea9\ufedf\ufea8\ufeee\ufe8d\ufee9 \ufea7\ufeee\ufea9")+"\n"+MyDlg1.FarsiConverter("\ufedf\ufec4\ufed4\ufe8e  \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa")+"\n"+MyDlg1.FarsiConverter("\ufe81\ufef3\ufe8e \ufee3\ufe8e\ufef3\ufee0\ufef4\ufeaa \ufe9b\ufe92\ufe96 \ufee7\ufe8e\ufee1 \ufedb\ufee8\ufef4\ufeaa?");
						}
						else {
							MyDlg3.messageText5="To be able to select you background color please register\n\nDo you like to register?";
						}
						// The message must be in MyDlg3.messageText5 before alertDialog4 starts;
						// finish removes this screen so back does not return to it.
						Intent myIntent = new Intent(DialogC.this, alertDialog4.class);
						startActivity(myIntent);
						finish();
					}
				}, 300);

		    }

		    myClickHandler(v);
		    // Returning true consumes every touch event, so the button gets no click callbacks.
		    return true;

		  }

		  });
	}

	public void myClickHandler(View view) {
	}	
}
