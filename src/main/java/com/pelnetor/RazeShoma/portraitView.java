/*
 * Shows one drawable in a window without a title, chosen through the static portraitName, which
 * must hold a drawable resource id before the activity starts.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

/**
 * Shows the picture of a marked day, which MyDlg1 picks into portraitName before it starts this
 * screen.
 */
public class portraitView extends Activity {

	public static int portraitName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portrait_view);

		ImageView portrait = (ImageView) findViewById(R.id.portrait_icon);
		// portraitName is read once here, so changing it later does not change a screen that is
		// already open.
		portrait.setImageResource(portraitName);
	}
}
