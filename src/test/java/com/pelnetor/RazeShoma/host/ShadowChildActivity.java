/*
 * Reads Activity.mParent by reflection on each call, so a tab activity reports the parent it was
 * attached to. RazeShomaTest's assertSame on getParent depends on this shadow.
 */
package com.pelnetor.RazeShoma.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric answers getParent() from a field of its own, which stays null for a tab's activity;
 * this answers the parent the framework attached (RazeShoma for the tabs).
 */
@Implements(Activity.class)
public class ShadowChildActivity extends ShadowActivity {

	@Implementation
	protected Activity getParent() {
		return ReflectionHelpers.getField(realActivity, "mParent");
	}
}
