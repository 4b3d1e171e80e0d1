package com.pelnetor.RazeShoma.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Lets the framework's TabActivity run, with its real TabHost and LocalActivityManager. */
@SuppressWarnings("deprecation")
@Implements(TabActivity.class)
public class ShadowRealTabActivity extends ShadowActivity {
}
