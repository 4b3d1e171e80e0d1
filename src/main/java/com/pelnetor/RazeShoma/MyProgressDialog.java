/*
 * Adds only the NewDialog style to ProgressDialog. The constructor passes the style, and show
 * builds, fills and shows a styled instance the way the static ProgressDialog.show does.
 */
package com.pelnetor.RazeShoma;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog RazeShoma shows while it switches tabs, in the NewDialog style.
 */
public class MyProgressDialog extends ProgressDialog {

	public MyProgressDialog(Context context) {
		super(context, R.style.NewDialog);
	}

	/**
	 * Shows a new dialog with the given title and message and returns it, as ProgressDialog.show
	 * does.
	 */
	public static MyProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
		MyProgressDialog dialog = new MyProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.show();
		return dialog;
	}
}
