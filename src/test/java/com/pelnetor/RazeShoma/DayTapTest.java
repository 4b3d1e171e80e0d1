/*
 * Robolectric tests of tapping a day. open clicks a day's Gregorian cell and builds the
 * enlarged-cells activity it starts, and tap then clicks one enlarged cell. deliverResult hands
 * the result to MyDlg1 by hand, because the separately built activity never returns it. Each test
 * then checks what MyDlg1 does with that cell: the Chinese cell switches to the pillars tab, the
 * Gregorian cell opens the page summary with its yes and no, and the lunar cell of a marked day
 * opens its portrait.
 */
package com.pelnetor.RazeShoma;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DayTapTest {

	@Test
	public void tappingADayOpensItsEnlargedCellsAndBackClosesThem() {
		MyDlg1 calendar = AppHost.tab(AppHost.start().get(), "calendar");
		int today = CalendarTest.groupWith(calendar, 2, MyDlg1.getFrsiNo2(new HDate().h_date(Calendar.getInstance())[2]));
		dlg1LargCells cells = open(calendar, today);
		for (int slot = 0; slot < 4; slot++)
			assertEquals(CalendarTest.cell(calendar, today + slot), CalendarTest.text(cells, R.id.lc0 + slot));
		assertEquals(R.layout.corner_top_left_red, AppHost.resourceOf(cells.findViewById(R.id.lc0).getBackground()));
		cells.onBackPressed();
		assertTrue(cells.isFinishing());
		deliverResult(calendar);
		// After going back, MyDlg1 starts nothing in response to the result.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// In Farsi mode the Gregorian slot also shows Farsi digits, so the 15th is looked up with
		// getFrsiNo2. That day's lunar enlarged cell carries the prb1 background.
		int marked = CalendarTest.groupWith(calendar, 1, MyDlg1.getFrsiNo2(15));
		cells = open(calendar, marked);
		assertEquals(CalendarTest.cell(calendar, marked + 1), CalendarTest.text(cells, R.id.lc1));
		assertEquals(R.layout.prb1, AppHost.resourceOf(cells.findViewById(R.id.lc3).getBackground()));
	}

	@Test
	public void chineseCellSwitchesToThatDaysFourPillars() throws Exception {
		RazeShoma main = AppHost.start().get();
		MyDlg1 calendar = AppHost.tab(main, "calendar");
		int[] today = new HDate().h_date(Calendar.getInstance()).clone();
		// Taps the Chinese cell of Hejri day 1 of the current month. The pillars tab must then
		// hold that day's Gregorian date, worked out here with GDate, and show its day stem and
		// branch as CLunar computes them.
		tap(calendar, CalendarTest.groupWith(calendar, 2, MyDlg1.getFrsiNo2(1)), R.id.lc0);
		AppHost.idle(200);

		assertEquals(1, main.getTabHost().getCurrentTab());
		int[] g = GDate.g_date(today[0], today[1], 1, 0);
		assertEquals(g[0] + "/" + g[1] + "/" + g[2], MyDlg2.incommingYear + "/" + MyDlg2.incommingMonth + "/" + MyDlg2.incommingDay);
		MyDlg2 pillars = AppHost.tab(main, "prayer times");
		assertEquals(MyDlg1.getFrsiYearNo2(today[0]) + "/" + MyDlg1.getFrsiNo2(today[1]) + "/" + MyDlg1.getFrsiNo2(1), CalendarTest.text(pillars, R.id.dt));
		// p[2] and p[6] index the stem and branch icon tables of FourPillarsTest.
		int[] p = new CLunar().CLunCalc(g[0], g[1], g[2], -1, -1);
		assertEquals(FourPillarsTest.STEM_ICONS[p[2]], AppHost.resourceOf(((ImageView) pillars.findViewById(R.id.day_stem)).getDrawable()));
		assertEquals(FourPillarsTest.BRANCH_ICONS[p[6]], AppHost.resourceOf(((ImageView) pillars.findViewById(R.id.day_branch)).getDrawable()));
	}

	@Test
	public void gregorianCellOpensThePageSummaryWhoseYesRegistersAndNoCloses() {
		Application app = RuntimeEnvironment.getApplication();
		// Grants the phone-state permission and gives the shadow telephony manager a device id
		// before the app starts.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		MyDlg1 calendar = AppHost.tab(AppHost.start().get(), "calendar");
		int firstDay = CalendarTest.groupWith(calendar, 2, MyDlg1.getFrsiNo2(1));

		tap(calendar, firstDay, R.id.lc1);
		Dlg1ComboMess summary = AppHost.launchNext(Dlg1ComboMess.class).get();
		AppHost.idle(300);
		// After 300 ms the summary has started Scroll1. Taking it off the record leaves MyDlg5,
		// started by the OK button, as the next start found.
		AppHost.launchNext(Scroll1.class);
		AppHost.touch(summary.findViewById(R.id.button_ok_comb));
		assertTrue(summary.isFinishing());
		assertFalse(CalendarTest.text(AppHost.launchNext(MyDlg5.class).get(), R.id.content).isEmpty());

		tap(calendar, firstDay, R.id.lc1);
		summary = AppHost.launchNext(Dlg1ComboMess.class).get();
		AppHost.idle(300);
		// This time the Scroll1 start is discarded, so the null check below sees only what the No
		// button would start.
		AppHost.forgetStarted();
		AppHost.touch(summary.findViewById(R.id.button_no_comb));
		assertTrue(summary.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void lunarCellOfAMarkedDayOpensItsPortrait() {
		MyDlg1 calendar = AppHost.tab(AppHost.start().get(), "calendar");
		int[][] marks = { { 15, R.drawable.pict1 }, { 9, R.drawable.pict2 } };
		for (int[] mark : marks) {
			tap(calendar, CalendarTest.groupWith(calendar, 1, MyDlg1.getFrsiNo2(mark[0])), R.id.lc3);
			portraitView portrait = AppHost.launchNext(portraitView.class).get();
			assertEquals(mark[1], AppHost.resourceOf(((ImageView) portrait.findViewById(R.id.portrait_icon)).getDrawable()));
		}
	}

	/** Taps the day whose views start at this index and launches the enlarged cells it starts. */
	static dlg1LargCells open(MyDlg1 calendar, int group) {
		AppHost.forgetStarted();
		// View 100 + group + 1 is the group's Gregorian slot. The record is cleared first so that
		// launchNext finds the enlarged cells.
		calendar.findViewById(100 + group + 1).performClick();
		return AppHost.launchNext(dlg1LargCells.class).get();
	}

	/** Opens the day, taps one of its enlarged cells and hands the result back as the host does. */
	static void tap(MyDlg1 calendar, int group, int cell) {
		dlg1LargCells cells = open(calendar, group);
		cells.findViewById(cell).performClick();
		// The idle lets the click's reaction and the finish run; a tapped enlarged cell must close
		// its activity.
		AppHost.idle(400);
		assertTrue(cells.isFinishing());
		deliverResult(calendar);
	}

	static void deliverResult(MyDlg1 calendar) {
		AppHost.forgetStarted();
		// The record is cleared before the result is delivered, so anything MyDlg1 starts in
		// response is the first thing the caller finds. The call uses MyDlg1's own request code
		// constant.
		shadowOf(calendar).callOnActivityResult(MyDlg1.LARG_CELLS_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, null);
		AppHost.idle(100);
	}
}
