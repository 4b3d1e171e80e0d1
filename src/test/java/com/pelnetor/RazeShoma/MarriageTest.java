/*
 * Follows the marriage compatibility path. The calendar's button opens the marriageAlertWoman
 * note, the note's OK is answered under request code 600, and the calendar then starts
 * marriageEssay with a sample couple. The essay's charts, hour pillars, weighted score and guide
 * notes are checked against CLunar and fixed numbers, and MyDlg1.marriageCompatSignal is followed
 * from opening to exit.
 */
package com.pelnetor.RazeShoma;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MarriageTest {

	@Test
	public void marriageButtonShowsTheSampleDatesNoteWhoseOkOpensTheEssay() {
		MyDlg1 calendar = AppHost.tab(AppHost.start().get(), "calendar");
		AppHost.forgetStarted();
		AppHost.touch(calendar.findViewById(R.id.marriage_compatibility));
		marriageAlertWoman note = AppHost.launchNext(marriageAlertWoman.class).get();
		assertEquals(MyDlg1.messageText, CalendarTest.text(note, R.id.messTxt));
		assertTrue(MyDlg1.messageText.contains(MyDlg1.getFrsiYearNo2(1390)));
		AppHost.touch(note.findViewById(R.id.button_ok));
		assertTrue(note.isFinishing());

		// The note's OK result is handed back by hand under request code 600, which is what makes
		// the calendar start the essay.
		shadowOf(calendar).callOnActivityResult(600, Activity.RESULT_OK, null);
		AppHost.launchNext(marriageEssay.class);
		// The sample couple is a man born in 1993 and a woman born in 1987; the tests below use
		// 1993-09-01 and 1987-09-02.
		assertEquals("1993", MyDlg1.copat4pilarsStorage[0][0]);
		assertEquals("1987", MyDlg1.copat4pilarsStorage[1][0]);

		// After the switch to English the note is a different text, one starting with In Test
		// Version.
		AppHost.touch(calendar.findViewById(R.id.button2));
		AppHost.touch(calendar.findViewById(R.id.marriage_compatibility));
		assertTrue(MyDlg1.messageText.startsWith("In Test Version"));
	}

	@Test
	public void essayDrawsBothChartsAndTheChosenHourPillar() {
		marriageEssay essay = openEssay();
		int[] man = new CLunar().CLunCalc(1993, 9, 1, -1, -1).clone();
		int[] woman = new CLunar().CLunCalc(1987, 9, 2, -1, -1).clone();
		assertEquals(FourPillarsTest.STEM_ICONS[man[0]], image(essay, R.id.year_stemm));
		assertEquals(FourPillarsTest.BRANCH_ICONS[man[6]], image(essay, R.id.day_branchm));
		assertEquals(FourPillarsTest.STEM_ICONS[woman[0]], image(essay, R.id.year_stemw));
		assertEquals(FourPillarsTest.BRANCH_ICONS[woman[5]], image(essay, R.id.month_branchw));
		// An hour pillar stays hidden until a time is chosen for that person.
		assertEquals(View.INVISIBLE, essay.findViewById(R.id.hour_stemm).getVisibility());

		// Position n stands for n - 1, so hour 15 and minute 1 give 14:00 for the man only, and
		// the woman's hour pillar stays hidden.
		CalendarTest.spinner(essay, R.id.ComboMariageHrMan).setSelection(15);
		CalendarTest.spinner(essay, R.id.ComboMariageMntMan).setSelection(1);
		AppHost.idle(200);
		int[] manHour = new CLunar().CLunCalc(1993, 9, 1, 14, 0).clone();
		assertEquals(View.VISIBLE, essay.findViewById(R.id.hour_stemm).getVisibility());
		assertEquals(FourPillarsTest.STEM_ICONS[manHour[3]], image(essay, R.id.hour_stemm));
		assertEquals(FourPillarsTest.BRANCH_ICONS[manHour[7]], image(essay, R.id.hour_branchm));
		assertEquals(View.INVISIBLE, essay.findViewById(R.id.hour_stemw).getVisibility());
	}

	@Test
	public void checkedRowsAddTheirWeightsToTheScoreAndItsPicture() {
		marriageEssay essay = openEssay();
		View score = essay.findViewById(R.id.compat_result_sc2);
		// Rows 2 and 8 add 22, which shows compass_info1. Row 3 adds 11 for 33 and compass_info2,
		// and row 4 adds 17 for 50 and compass_info3. Unchecking row 4 takes the 17 away and
		// brings the picture back to compass_info2.
		check(essay, R.id.row_checkbox2, true);
		check(essay, R.id.row_checkbox8, true);
		// The score is shown in Farsi digits, so the expected text goes through MyDlg1.getFrsiNo2.
		assertEquals(MyDlg1.getFrsiNo2(22), CalendarTest.text(essay, R.id.compat_result1));
		assertEquals(R.drawable.compass_info1, AppHost.resourceOf(score.getBackground()));
		check(essay, R.id.row_checkbox3, true);
		assertEquals(MyDlg1.getFrsiNo2(33), CalendarTest.text(essay, R.id.compat_result1));
		assertEquals(R.drawable.compass_info2, AppHost.resourceOf(score.getBackground()));
		check(essay, R.id.row_checkbox4, true);
		assertEquals(MyDlg1.getFrsiNo2(50), CalendarTest.text(essay, R.id.compat_result1));
		assertEquals(R.drawable.compass_info3, AppHost.resourceOf(score.getBackground()));
		check(essay, R.id.row_checkbox4, false);
		assertEquals(R.drawable.compass_info2, AppHost.resourceOf(score.getBackground()));
		for (int row : new int[] { R.id.row_checkbox1, R.id.row_checkbox5, R.id.row_checkbox6, R.id.row_checkbox7 }) check(essay, row, true);
		// 3 + 8 + 11 + 19 + 22 + 6 + 14
		assertEquals(MyDlg1.getFrsiNo2(83), CalendarTest.text(essay, R.id.compat_result1));
	}

	@Test
	public void guideNotesOpenUnderScroll1AndExitAndBackClearTheSignal() {
		marriageEssay essay = openEssay();
		AppHost.forgetStarted();
		// The guide button starts mariageNotePage and then Scroll1 over it; recreating the notes
		// page, as a rotation does, must not start Scroll1 again.
		AppHost.touch(essay.findViewById(R.id.how_marriageEssay));
		ActivityController<mariageNotePage> page = AppHost.launchNext(mariageNotePage.class);
		AppHost.launchNext(Scroll1.class);
		page.recreate();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		mariageNotePage notes = page.get();
		String note = CalendarTest.text(notes, R.id.mariage_note1);
		assertTrue(note.startsWith("\n") && note.trim().length() > 100);
		// The notes hold no character of the U+0600 to U+06FF block.
		assertFalse(note.matches("(?s).*[\u0600-\u06ff].*"));
		AppHost.touch(notes.findViewById(R.id.m_e_exit));
		assertTrue(notes.isFinishing());

		// The signal stays set while the essay is open and is cleared by both Exit and the back
		// key.
		assertTrue(MyDlg1.marriageCompatSignal);
		AppHost.touch(essay.findViewById(R.id.Exit_marriageEssay));
		assertFalse(MyDlg1.marriageCompatSignal);
		assertTrue(essay.isFinishing());

		essay = openEssay();
		assertTrue(MyDlg1.marriageCompatSignal);
		essay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(MyDlg1.marriageCompatSignal);
		assertTrue(essay.isFinishing());
	}

	/** From the calendar's marriage button through the note's OK to the essay. */
	private static marriageEssay openEssay() {
		MyDlg1 calendar = AppHost.tab(AppHost.start().get(), "calendar");
		AppHost.touch(calendar.findViewById(R.id.marriage_compatibility));
		AppHost.touch(AppHost.launchNext(marriageAlertWoman.class).get().findViewById(R.id.button_ok));
		// Request code 600 with RESULT_OK is the answer the calendar turns into the essay.
		shadowOf(calendar).callOnActivityResult(600, Activity.RESULT_OK, null);
		return AppHost.launchNext(marriageEssay.class).get();
	}

	private static int image(Activity activity, int id) {
		return AppHost.resourceOf(((ImageView) activity.findViewById(id)).getDrawable());
	}

	private static void check(Activity activity, int id, boolean checked) {
		((CheckBox) activity.findViewById(id)).setChecked(checked);
	}
}
