/*
 * Checks the settings tab MyDlg3. The lunar method chosen there sets the lunar days in the
 * calendar, and daylight saving and time zone are stored and return after a restart. Background
 * samples repaint the host, and the tab's note shows only once.
 */
package com.pelnetor.RazeShoma;

import static org.junit.Assert.*;

import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void eachLunarMethodSetsTheLunarDaysOfTheCalendar() throws Exception {
		RazeShoma main = AppHost.start().get();
		MyDlg3 settings = AppHost.tab(main, "settings");
		MyDlg1 calendar = AppHost.tab(main, "calendar");
		Calendar now = Calendar.getInstance();
		int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1, d = now.get(Calendar.DAY_OF_MONTH);
		LDate lDate = new LDate();
		// Row i is what method i should give, matching option3(i+1) and MyDlg3.lunarCalMethod: 0
		// is lunarCal, 1 is Umm_al_Q_Math and 2 is umm_al_qura.
		int[][] expected = { lDate.lunarCal(y, m, d), lDate.Umm_al_Q_Math(y, m, d), lDate.umm_al_qura(y, m, d) };
		int[] options = { R.id.option31, R.id.option32, R.id.option33 };
		// Going 1, 2, 0 makes every click change the method, ending on 0.
		for (int method : new int[] { 1, 2, 0 }) {
			AppHost.tapTab(main, 2);
			settings.findViewById(options[method]).performClick();
			assertEquals(method, MyDlg3.lunarCalMethod);
			AppHost.tapTab(main, 0);
			// Today's solar day is found by its Farsi numeral; the lunar day is the text three
			// cells further on, element [2] of the expected date.
			int today = CalendarTest.groupWith(calendar, 1, MyDlg1.getFrsiNo2(d));
			assertEquals(MyDlg1.getFrsiNo2(expected[method][2]), CalendarTest.cell(calendar, today + 3));
		}
	}

	@Test
	public void daylightSavingAndTimeZoneAreSavedAndShownAfterRestart() throws Exception {
		ActivityController<RazeShoma> first = AppHost.start();
		AppHost.tapTab(first.get(), 2);
		MyDlg3 settings = AppHost.tab(first.get(), "settings");
		CheckBox daylight = (CheckBox) settings.findViewById(R.id.button33);
		Spinner zones = CalendarTest.spinner(settings, R.id.Combo31);
		assertFalse(daylight.isChecked());
		// Defaults are daylight saving off and time zone position 19 of the 53 entries.
		assertEquals(19, zones.getSelectedItemPosition());
		assertEquals(53, zones.getCount());

		int[] before = new CLunar().CLunCalc(2013, 3, 10, 7, 30).clone();
		daylight.performClick();
		// Zone 26 with daylight saving leaves manualTimeZone at 0.0. At 07:30 on 2013-03-10 the
		// year stem stays the same while the hour branch, p[7], moves.
		zones.setSelection(26);
		AppHost.idle(200);
		assertTrue(MyDlg3.dayLightSaveing);
		assertEquals(0.0, MyDlg3.manualTimeZone, 0);
		assertEquals(before[0], new CLunar().CLunCalc(2013, 3, 10, 7, 30)[0]);
		assertNotEquals(before[7], new CLunar().CLunCalc(2013, 3, 10, 7, 30)[7]);

		AppHost.tapTab(first.get(), 0);
		// button3 of the calendar is touched before destroy, and the new host below must find both
		// choices as they were set.
		AppHost.touch(AppHost.tab(first.get(), "calendar").findViewById(R.id.button3));
		first.destroy();

		RazeShoma main = AppHost.start().get();
		AppHost.tapTab(main, 2);
		settings = AppHost.tab(main, "settings");
		assertTrue(((CheckBox) settings.findViewById(R.id.button33)).isChecked());
		assertEquals(26, CalendarTest.spinner(settings, R.id.Combo31).getSelectedItemPosition());
	}

	@Test
	public void backgroundSamplesRepaintAndTheFourthLeadsToTheRegisterPrompt() throws Exception {
		RazeShoma main = AppHost.start().get();
		AppHost.tapTab(main, 2);
		MyDlg3 settings = AppHost.tab(main, "settings");
		settings.findViewById(R.id.color_sample2).performClick();
		assertEquals(2, RazeShoma.backColorNum);
		// Sample 2 sets backColorNum to 2, sets the back_dlg32 background, and gives the selected
		// settings tab b1.
		assertEquals(R.layout.back_dlg32, AppHost.resourceOf(RazeShoma.backgroundLayout.getBackground()));
		assertEquals(R.drawable.b1, AppHost.resourceOf(main.getTabWidget().getChildAt(2).getBackground()));
		assertEquals(R.drawable.b, AppHost.resourceOf(main.getTabWidget().getChildAt(0).getBackground()));

		AppHost.forgetStarted();
		// Sample 4 opens the DialogC picker; btnmc closes it, the register prompt follows, and
		// backColorNum stays at 2.
		settings.findViewById(R.id.color_sample4).performClick();
		DialogC picker = AppHost.launchNext(DialogC.class).get();
		AppHost.touch(picker.findViewById(R.id.btnmc));
		assertTrue(picker.isFinishing());
		alertDialog4 prompt = AppHost.launchNext(alertDialog4.class).get();
		assertEquals(MyDlg3.messageText5, CalendarTest.text(prompt, R.id.messTxt9));
		assertEquals(2, RazeShoma.backColorNum);
	}

	@Test
	public void noteShowsOnceOnComingToTheTabAndClosesWithOk() throws Exception {
		ActivityController<RazeShoma> controller = AppHost.start();
		AppHost.forgetStarted();
		AppHost.tapTab(controller.get(), 2);
		alertDialog note = AppHost.launchNext(alertDialog.class).get();
		assertEquals(MyDlg3.messageText, CalendarTest.text(note, R.id.messTxt));
		AppHost.touch(note.findViewById(R.id.button_ok));
		assertTrue(note.isFinishing());

		// Back from the note the settings tab resumes again, without a second note.
		controller.pause().resume();
		AppHost.idle(200);
		assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
