package com.pelnetor.RazeShoma;

import static org.junit.Assert.*;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void starts() {
		RazeShoma main = Robolectric.buildActivity(RazeShoma.class).setup().get();
		assertEquals(3, main.getTabWidget().getTabCount());
		Activity cal = main.getLocalActivityManager().getActivity("calendar");
		assertNotNull(cal);
		assertSame(main, cal.getParent());
	}
}
