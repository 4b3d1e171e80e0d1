/*
 * Overlay activity that goes full screen without a title, flashes one image and finishes itself
 * after SHOW_TIME ms. Subclasses change only the layout, through layout(); that layout must
 * contain an ImageView with id scroll_image.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * A short overlay, started over screens shorter than they were laid out for, that shows the
 * scroll art flashing and closes itself after SHOW_TIME ms.
 */
public class Scroll extends Activity {

	static final int SHOW_TIME = 2500;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The window flag and the no-title feature must be requested before setContentView, so
		// both come before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(layout());

		ImageView scrollImage = (ImageView) findViewById(R.id.scroll_image);
		scrollImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.flashing));

		// The Handler is tied to the looper of the thread running onCreate, so finish runs on that
		// thread 2.5 seconds later.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, SHOW_TIME);
	}

	protected int layout() {
		return R.layout.scroll;
	}
}
