/*
 * Stands in for a hidden platform class under Robolectric, giving its one static check a fixed
 * answer instead of a package manager lookup.
 */
package com.pelnetor.RazeShoma.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ActivityThread asks this whether a tab's intent is an SDK sandbox activity; Robolectric's
 * package manager cannot answer, and none is.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	/**
	 * Reads neither argument, so null ones are fine, and answers false for every intent.
	 */
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
