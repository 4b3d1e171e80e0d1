package com.pelnetor.RazeShoma.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Lets the framework's ActivityGroup run, so it creates and resumes its child activities. */
@SuppressWarnings("deprecation")
@Implements(ActivityGroup.class)
public class ShadowRealActivityGroup extends ShadowActivity {
}
