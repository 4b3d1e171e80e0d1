/*
 * Helpers the Robolectric tests share. start resets the app's statics and builds RazeShoma, tab
 * and tapTab reach the tab activities, and touch and the idle methods drive the main looper on a
 * simulated clock. launchNext, forgetStarted and resourceOf read what the app started or drew. An
 * activity the app starts is only recorded, so a test takes it off the record with launchNext and
 * builds it from the same intent.
 */
package com.pelnetor.RazeShoma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The host's part for the tests: starts RazeShoma as a fresh process would, launches the activities
 * the app starts, delivers touches and runs the main looper.
 */
final class AppHost {

	private AppHost() {
	}

	/** Puts the statics back as a new process has them, then starts RazeShoma. */
	static ActivityController<RazeShoma> start() {
		// Statics outlive an activity, so each start writes back the values the fields are
		// declared with. Without this, one test's language or settings would carry into the next.
		MyDlg1.isFarsiSet = true;
		MyDlg1.isDlg1Loaded = false;
		MyDlg1.cellclick = true;
		MyDlg1.marriageCompatSignal = false;
		MyDlg1.marriageCompatSelectionTimes = 0;
		MyDlg1.largCellListener = 0;
		MyDlg3.FarsiFlag3 = true;
		MyDlg3.lunarCalMethod = 0;
		MyDlg3.dayLightSaveing = false;
		MyDlg3.timeZoneSpinerIndex = 19;
		MyDlg3.manualTimeZone = 3.5;
		MyDlg3.resumeCount = 0;
		MyDlg3.isDlg3FirstLoad = true;
		RazeShoma.backColorNum = 1;
		// setup runs the activity through create, start and resume. The idle afterwards lets the
		// work posted during those steps run.
		ActivityController<RazeShoma> controller = Robolectric.buildActivity(RazeShoma.class).setup();
		idle(100);
		return controller;
	}

	/** The activity of the tab with this tag ("calendar", "prayer times", "settings"). */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(RazeShoma main, String tag) {
		// The cast is unchecked, so a wrong target type fails only where the caller assigns the
		// result.
		return (T) main.getLocalActivityManager().getActivity(tag);
	}

	/** Taps the tab's indicator and waits until the tab has switched. */
	static void tapTab(RazeShoma main, int tab) throws InterruptedException {
		main.getTabWidget().getChildAt(tab).performClick();
		// Pumps the looper until the current tab matches, since the tab switch may run through
		// background tasks that idleUntil lets finish.
		idleUntil(() -> main.getTabHost().getCurrentTab() == tab);
		idle(200);
	}

	/** Runs the main looper for this long, with the clock moving on. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the looper until the condition holds, letting background tasks (AsyncTask) finish. */
	static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// At most 400 rounds, about 4 s of simulated time and 2 s of real sleep. If the condition
		// never holds, it just returns and the caller's assertions report the failure.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			idle(10);
			Thread.sleep(5);
		}
	}

	/** A finger down and up on the view, as the app's touch listeners expect. */
	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// Down and up at the view's point (1, 1), 50 ms apart. The 400 ms idle lets what the app
		// does in response run, such as starting an activity.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		idle(400);
	}

	/** The activity the app started last, which must be of this class, created and resumed. */
	static <T extends Activity> ActivityController<T> launchNext(Class<T> expected) {
		// Each call consumes one intent from Robolectric's record of started activities; if none
		// is left, the assertion fails.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no activity was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building from the same intent gives the new activity the extras the app put into it.
		ActivityController<T> activity = Robolectric.buildActivity(expected, intent).setup();
		idle(100);
		return activity;
	}

	/** Skips the activities started so far that the test does not follow. */
	static void forgetStarted() {
		// Drains the record of started activities, so the next launchNext or null check sees only
		// what is started afterwards.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}

	/** The resource a view's background or image was made from. */
	static int resourceOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}
}
