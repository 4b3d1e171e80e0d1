package com.pelnetor.RazeShoma.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow starts no activity for a tab; this one has no methods, so the
 * framework's TabHost runs and RazeShoma's tabs get their activities.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
}
