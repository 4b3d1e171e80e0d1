/*
 * A Spinner that, after its normal click handling opens the popup, makes that popup's dialog
 * window full screen. performClick scans the fields declared directly in Spinner for one whose
 * type name equals AlertDialog, reads it by reflection from this instance, and sets
 * FLAG_FULLSCREEN on its window. If no such field exists, the click result is returned unchanged.
 */
package com.pelnetor.RazeShoma;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.Spinner;

import java.lang.reflect.Field;

public class NoTitleSpinner extends Spinner {

	public NoTitleSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoTitleSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoTitleSpinner(Context context) {
		super(context);
	}

	@Override
	public boolean performClick() {
		// Find the spinner's private AlertDialog field and make its window fullscreen
		boolean result = super.performClick();
		try {
			Field listPopupField = null;
			// getDeclaredFields covers only fields declared in Spinner itself, not in its
			// superclasses or in this subclass.
			Field[] listPopupField1 = Spinner.class.getDeclaredFields();

			for (Field field : listPopupField1) {
				Class<?> typeCls1 = field.getType();

				// Matching is on the exact class name, so a field declared with a subclass or
				// supertype of AlertDialog is not picked.
				if (typeCls1.getName().equals(AlertDialog.class.getName())) {
					listPopupField = field;

					break;
				}
			}

			// Here the click has already been performed, so its result is returned.
			if (listPopupField == null)
				return result;
			// This lets get read the field even when it is not public.
			listPopupField.setAccessible(true);
			AlertDialog listPopup = (AlertDialog) listPopupField.get(this);
			listPopup.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}

		// The flag change does not affect the result, which is always whatever super.performClick
		// returned.
		return result;
	}

}
