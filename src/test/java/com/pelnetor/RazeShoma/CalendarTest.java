/*
 * Robolectric tests of the calendar tab, read through its views. Each shown day is a group of four
 * TextViews with ids 100 + 4g + slot; slots 0 to 3 hold the Chinese, Gregorian, Hejri and lunar
 * day, and slot 0's background marks today. The tests check the grid against HDate and LDate and
 * drive the month and year spinners and the today, language and exit buttons. The last test
 * compares the statics before and after a restart.
 */
package com.pelnetor.RazeShoma;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	@Test
	public void startShowsTodaysPersianMonthInFourCalendars() {
		MyDlg1 calendar = AppHost.tab(AppHost.start().get(), "calendar");
		Calendar now = Calendar.getInstance();
		int[] today = new HDate().h_date(now);
		// Today's group is found by its Hejri slot. Its other slots must then agree with the
		// Gregorian date and with the arithmetic lunar date, the method that start resets to.
		int day = groupWith(calendar, 2, MyDlg1.getFrsiNo2(today[2]));

		assertEquals(MyDlg1.getFrsiNo2(now.get(Calendar.DAY_OF_MONTH)), cell(calendar, day + 1));
		int[] lunar = new LDate().lunarCal(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
		assertEquals(MyDlg1.getFrsiNo2(lunar[2]), cell(calendar, day + 3));
		assertFalse(cell(calendar, day).trim().isEmpty());
		assertEquals(R.layout.corner_top_left_red, AppHost.resourceOf(calendar.findViewById(100 + day).getBackground()));
		for (int label : new int[] { R.id.cy1, R.id.cm1, R.id.hy1, R.id.hm1, R.id.ly1, R.id.lm1 })
			assertFalse(text(calendar, label).trim().isEmpty());
		// In Farsi mode the month spinner's positions are months counted from 0, and the year
		// spinner's positions are years counted from 1320.
		assertEquals(today[1] - 1, spinner(calendar, R.id.Combo01).getSelectedItemPosition());
		assertEquals(today[0] - 1320, spinner(calendar, R.id.Combo02).getSelectedItemPosition());
	}

	@Test
	public void spinnersRedrawTheChosenMonthInBothModes() {
		RazeShoma main = AppHost.start().get();
		MyDlg1 calendar = AppHost.tab(main, "calendar");
		// Esfand is month position 11 and 1391 is year position 71. Esfand 20 1391 is 10 March
		// 2013, so that day's Gregorian slot must read 10.
		select(calendar, 11, 1391 - 1320); // Esfand 1391
		int day20 = groupWith(calendar, 2, MyDlg1.getFrsiNo2(20));
		assertEquals(MyDlg1.getFrsiNo2(10), cell(calendar, day20 + 1));

		AppHost.touch(calendar.findViewById(R.id.button2));
		assertFalse(MyDlg1.isFarsiSet);
		// In English mode the month spinner shows Gregorian months and the year spinner counts
		// from 1940, so 2 and 73 mean March 2013. The day showing 10 in its Gregorian slot shows
		// Esfand 20 in its Hejri slot, now in Latin digits, and the first column title is Sun.
		select(calendar, 2, 2013 - 1940); // March 2013
		int day10 = groupWith(calendar, 1, "10");
		assertEquals("20", cell(calendar, day10 + 2));
		assertEquals("Sun", text(calendar, R.id.title0));
	}

	@Test
	public void todayButtonReturnsToTheCurrentMonth() {
		MyDlg1 calendar = AppHost.tab(AppHost.start().get(), "calendar");
		int[] today = new HDate().h_date(Calendar.getInstance());
		// Moves the spinners to Esfand 1391 first, so only the today button can bring them back to
		// the current month.
		select(calendar, 11, 71);
		AppHost.touch(calendar.findViewById(R.id.button1));
		assertEquals(today[1] - 1, spinner(calendar, R.id.Combo01).getSelectedItemPosition());
		assertEquals(today[0] - 1320, spinner(calendar, R.id.Combo02).getSelectedItemPosition());
		assertEquals(R.layout.corner_top_left_red,
				AppHost.resourceOf(calendar.findViewById(100 + groupWith(calendar, 2, MyDlg1.getFrsiNo2(today[2]))).getBackground()));
	}

	@Test
	public void languageButtonSwitchesAllTabsBehindTheProgressDialog() throws Exception {
		MyDlg1 calendar = AppHost.tab(AppHost.start().get(), "calendar");
		AppHost.touch(calendar.findViewById(R.id.button2));
		// The language switch runs behind a progress dialog; once the dialog is no longer showing,
		// every tab has switched.
		AppHost.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

		Dialog progress = ShadowDialog.getLatestDialog();
		assertNotNull(progress);
		assertFalse(progress.isShowing());
		assertFalse(MyDlg1.isFarsiSet);
		assertFalse(MyDlg2.FarsiFlag2);
		assertFalse(MyDlg3.FarsiFlag3);
		Calendar now = Calendar.getInstance();
		// In English mode the month spinner holds Gregorian months, so its position equals
		// Calendar.MONTH.
		assertEquals(now.get(Calendar.MONTH), spinner(calendar, R.id.Combo01).getSelectedItemPosition());
		int today = groupWith(calendar, 1, String.valueOf(now.get(Calendar.DAY_OF_MONTH)));
		assertEquals(R.layout.corner_top_left_red, AppHost.resourceOf(calendar.findViewById(100 + today).getBackground()));

		AppHost.touch(calendar.findViewById(R.id.button2));
		assertTrue(MyDlg1.isFarsiSet && MyDlg2.FarsiFlag2 && MyDlg3.FarsiFlag3);
	}

	@Test
	public void exitSavesTheSettingsThatTheNextStartReadsBack() {
		ActivityController<RazeShoma> first = AppHost.start();
		MyDlg1 calendar = AppHost.tab(first.get(), "calendar");
		AppHost.touch(calendar.findViewById(R.id.button2));
		// The settings are put straight into the statics, not through the settings tab, before the
		// exit button writes them out.
		MyDlg3.lunarCalMethod = 2;
		MyDlg3.dayLightSaveing = true;
		MyDlg3.timeZoneSpinerIndex = 5;
		RazeShoma.backColorNum = 3;
		AppHost.touch(calendar.findViewById(R.id.button3));
		assertTrue(new File(calendar.getFilesDir(), "data.bin").exists());
		assertTrue(calendar.isFinishing());
		first.destroy();

		// start resets every static to its default before building, so the values below can only
		// come from data.bin. 10.5 is 13 - 0.5 * 5, the hours of index 5.
		RazeShoma main = AppHost.start().get();
		assertFalse(MyDlg1.isFarsiSet);
		assertEquals(2, MyDlg3.lunarCalMethod);
		assertTrue(MyDlg3.dayLightSaveing);
		assertEquals(5, MyDlg3.timeZoneSpinerIndex);
		assertEquals(10.5, MyDlg3.manualTimeZone, 0);
		assertEquals(3, RazeShoma.backColorNum);
		assertEquals(R.layout.back_dlg33, AppHost.resourceOf(RazeShoma.backgroundLayout.getBackground()));
	}

	/** Selects a month and a year position and lets the spinners report it. */
	static void select(MyDlg1 calendar, int month, int year) {
		spinner(calendar, R.id.Combo01).setSelection(month);
		spinner(calendar, R.id.Combo02).setSelection(year);
		// The idle lets the spinners' listeners redraw the grid before the test reads it.
		AppHost.idle(200);
	}

	/** The first view index of the day group whose given slot (0 Chinese, 1 Gregorian, 2 Hejri, 3 lunar) shows this text. */
	static int groupWith(MyDlg1 calendar, int slot, String text) {
		// Scans all 37 groups and returns the first match, so when a number appears twice in the
		// grid the earlier group wins; no match fails the test.
		for (int g = 0; g < 37; g++)
			if (cell(calendar, 4 * g + slot).equals(text)) return 4 * g;
		throw new AssertionError("no day shows " + text);
	}

	static String cell(MyDlg1 calendar, int index) {
		return text(calendar, 100 + index);
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Spinner spinner(android.app.Activity activity, int id) {
		return (Spinner) activity.findViewById(id);
	}
}
