package com.pelnetor.RazeShoma.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets the framework's TabHost.TabSpec run instead of Robolectric's stand-in. */
@Implements(TabHost.TabSpec.class)
public class ShadowRealTabSpec {
}
