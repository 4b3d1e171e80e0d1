/*
 * Checks the tab host RazeShoma: its three tab activities, the progress dialog and backgrounds of
 * a tab switch, and the timing of the splash and Scroll. It also checks that the app's activities
 * leave no broadcast receiver registered once destroyed.
 */
package com.pelnetor.RazeShoma;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RazeShomaTest {

	@Test
	public void startsWithThreeTabsWhoseActivitiesHaveRazeShomaAsParent() {
		RazeShoma main = AppHost.start().get();
		assertEquals(3, main.getTabWidget().getTabCount());
		assertEquals(0, main.getTabHost().getCurrentTab());
		String[] tags = { "calendar", "prayer times", "settings" };
		Class<?>[] classes = { MyDlg1.class, MyDlg2.class, MyDlg3.class };
		for (int t = 0; t < 3; t++) {
			Activity tab = AppHost.tab(main, tags[t]);
			assertEquals(classes[t], tab.getClass());
			// getParent() is answered from the framework's parent field through
			// ShadowChildActivity, so each tab must see the host itself.
			assertSame(main, tab.getParent());
		}
	}

	@Test
	public void tabTapShowsProgressAndSwitchesTabAndIcons() throws Exception {
		RazeShoma main = AppHost.start().get();
		main.getTabWidget().getChildAt(1).performClick();
		// The switch happens after the progress dialog, so the looper runs until tab 1 is current.
		AppHost.idleUntil(() -> main.getTabHost().getCurrentTab() == 1);

		assertEquals(1, main.getTabHost().getCurrentTab());
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof MyProgressDialog);
		// The progress dialog must be dismissed again once the switch is done.
		assertFalse(progress.isShowing());
		// The selected tab gets the b1 background and the others get b.
		assertEquals(R.drawable.b1, AppHost.resourceOf(main.getTabWidget().getChildAt(1).getBackground()));
		assertEquals(R.drawable.b, AppHost.resourceOf(main.getTabWidget().getChildAt(0).getBackground()));
		// Farsi is the starting language, so the selected tab has its _4 icon and the others _5.
		assertEquals(R.drawable.tab_shape2_4, AppHost.resourceOf(icon(main, 1)));
		assertEquals(R.drawable.tab_shape1_5, AppHost.resourceOf(icon(main, 0)));
	}

	@Test
	public void splashFinishesItselfThenScrollClosesOnShortScreen() {
		AppHost.start();
		ActivityController<introduct> controller = AppHost.launchNext(introduct.class);
		// A rotation recreates the splash without moving on to Scroll.
		controller.recreate();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		introduct splash = controller.get();
		// The splash must outlast 5 s and must have finished itself by 12 s.
		AppHost.idle(5000);
		assertFalse(splash.isFinishing());
		AppHost.idle(7000);
		assertTrue(splash.isFinishing());

		controller.destroy();
		Scroll scroll = AppHost.launchNext(Scroll.class).get();
		AppHost.idle(Scroll.SHOW_TIME + 100);
		assertTrue(scroll.isFinishing());
	}

	@Test
	public void destroyedScreensLeaveNoReceiverRegistered() throws Exception {
		ActivityController<RazeShoma> main = AppHost.start();
		MyDlg1 calendar = AppHost.tab(main.get(), "calendar");
		AppHost.forgetStarted();
		// Calendar cells carry ids from 100 up, so this clicks the cell one past the group that
		// CalendarTest.groupWith finds for the Farsi numeral 1; the click starts dlg1LargCells.
		calendar.findViewById(100 + CalendarTest.groupWith(calendar, 2, MyDlg1.getFrsiNo2(1)) + 1).performClick();
		AppHost.launchNext(dlg1LargCells.class).destroy();
		AppHost.touch(calendar.findViewById(R.id.marriage_compatibility));
		AppHost.touch(AppHost.launchNext(marriageAlertWoman.class).get().findViewById(R.id.button_ok));
		shadowOf(calendar).callOnActivityResult(600, Activity.RESULT_OK, null);
		AppHost.launchNext(marriageEssay.class).destroy();
		AppHost.tapTab(main.get(), 1);
		AppHost.forgetStarted();
		AppHost.touch(AppHost.tab(main.get(), "prayer times").findViewById(R.id.show_Personality));
		AppHost.launchNext(pishguEssay.class).destroy();
		main.destroy();
		// Every receiver registered by the cell page, the marriage essay, the personality essay
		// and the tabs must be gone once all of them are destroyed.
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}

	private static android.graphics.drawable.Drawable icon(RazeShoma main, int tab) {
		return ((ImageView) main.getTabWidget().getChildAt(tab).findViewById(android.R.id.icon)).getDrawable();
	}
}
