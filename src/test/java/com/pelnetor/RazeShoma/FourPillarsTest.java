/*
 * Drives the pillars tab (MyDlg2) inside the running RazeShoma host and checks its text and
 * pictures against CLunar.CLunCalc for the same date and time. The language is switched from the
 * calendar tab's button2 before moving to tab 1. The later cases follow the personality essay with
 * its delayed Scroll1 and prompt, and the locked sections whose prompt leads to the registration
 * page.
 */
package com.pelnetor.RazeShoma;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FourPillarsTest {

	/** CLunar's stem and branch indices, as MyDlg2 names and draws them. */
	static final String[] STEMS = { "Yin Water", "Yang Wood", "Yin Wood", "Yang Fire", "Yin Fire", "Yang Earth", "Yin Earth", "Yang Metal", "Yin Metal", "Yang Water", "Yin Water", "Yang Wood" };
	/**
	 * BRANCHES, like STEMS, repeats the ends of its cycle: branch 0 equals 12 and 13 equals 1, and
	 * stem 0 equals 10 while 11 equals 1. An index one below or one past the cycle therefore still
	 * finds a name.
	 */
	static final String[] BRANCHES = { "Pig", "Rat", "Ox", "Tiger", "Rabbit", "Dragon", "Snake", "Horse", "Sheep", "Monkey", "Rooster", "Dog", "Pig", "Rat" };
	/**
	 * The icon tables use the same indices as the names, so STEM_ICONS[i] is the picture for
	 * STEMS[i]; tests compare these ids with what AppHost.resourceOf reports for an ImageView.
	 */
	static final int[] STEM_ICONS = { R.drawable.p_yinwater, R.drawable.p_yangwood, R.drawable.p_yinwood, R.drawable.p_yangfire, R.drawable.p_yinfire, R.drawable.p_yangearth, R.drawable.p_yinearth, R.drawable.p_yangmetal, R.drawable.p_yinmetal, R.drawable.p_yangwater, R.drawable.p_yinwater, R.drawable.p_yangwood };
	static final int[] BRANCH_ICONS = { R.drawable.b_pig, R.drawable.b_rat, R.drawable.b_ox, R.drawable.b_tiger, R.drawable.b_rabit, R.drawable.b_dragon, R.drawable.b_snake, R.drawable.b_horse, R.drawable.b_sheep, R.drawable.b_monkey, R.drawable.b_rooster, R.drawable.b_dog, R.drawable.b_pig, R.drawable.b_rat };

	@Test
	public void showsTodaysPillarsInEnglishAndAfterTheSwitchInFarsi() throws Exception {
		RazeShoma main = AppHost.start().get();
		MyDlg1 calendar = AppHost.tab(main, "calendar");
		// The app starts in Farsi, so this first touch of button2 switches it to English, which
		// the English labels checked below rely on.
		AppHost.touch(calendar.findViewById(R.id.button2));
		AppHost.tapTab(main, 1);
		MyDlg2 pillars = AppHost.tab(main, "prayer times");
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the + 1 to match MyDlg2's month counted from 1.
		assertEquals(now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH),
				MyDlg2.incommingYear + "/" + MyDlg2.incommingMonth + "/" + MyDlg2.incommingDay);
		// The result holds stems in p[0] to p[3] and branches in p[4] to p[7] for year, month, day
		// and hour. Passing -1, -1 asks for no birth time, and the clone keeps these values apart
		// from any later CLunCalc call.
		int[] p = new CLunar().CLunCalc(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), -1, -1).clone();
		// The year text names only the branch, p[4]; the month and day lines start with stem,
		// space, branch and a line break.
		assertEquals("Year Of The " + BRANCHES[p[4]], CalendarTest.text(pillars, R.id.dtp));
		assertTrue(CalendarTest.text(pillars, R.id.pp1).startsWith(STEMS[p[1]] + " " + BRANCHES[p[5]] + "\n"));
		String day = CalendarTest.text(pillars, R.id.pp2);
		assertTrue(day.startsWith(STEMS[p[2]] + " " + BRANCHES[p[6]] + "\n"));
		assertEquals(STEM_ICONS[p[2]], AppHost.resourceOf(((ImageView) pillars.findViewById(R.id.day_stem)).getDrawable()));

		AppHost.tapTab(main, 0);
		// The second touch switches back to Farsi.
		AppHost.touch(calendar.findViewById(R.id.button2));
		AppHost.tapTab(main, 1);
		assertEquals(MyDlg1.FarsiConverter("  \ufeb3\ufe8e\ufedd ") + "\n nián 年", CalendarTest.text(pillars, R.id.ptp0));
		String farsiDay = CalendarTest.text(pillars, R.id.pp2);
		assertFalse(farsiDay.startsWith(STEMS[p[2]]));
		// Only the first line of the day pillar changes with the language; the line after the
		// break must be identical in both.
		assertEquals(day.split("\n")[1], farsiDay.split("\n")[1]);
	}

	@Test
	public void birthHourAndMinuteFillTheHourPillar() throws Exception {
		RazeShoma main = AppHost.start().get();
		AppHost.touch(AppHost.tab(main, "calendar").findViewById(R.id.button2));
		AppHost.tapTab(main, 1);
		MyDlg2 pillars = AppHost.tab(main, "prayer times");
		ImageView hourStem = (ImageView) pillars.findViewById(R.id.hour_stem);
		assertEquals(R.drawable.b_b, AppHost.resourceOf(hourStem.getDrawable()));

		// Spinner position 0 means no time, and position n stands for n - 1. Hour 9 and minute 31
		// therefore give 08:30, the time passed to CLunCalc below.
		CalendarTest.spinner(pillars, R.id.ComboPishguHour).setSelection(9);
		CalendarTest.spinner(pillars, R.id.ComboPishguMinute).setSelection(31);
		AppHost.idle(200);
		Calendar now = Calendar.getInstance();
		int[] p = new CLunar().CLunCalc(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 8, 30).clone();
		assertTrue(CalendarTest.text(pillars, R.id.pp3).startsWith(STEMS[p[3]] + " " + BRANCHES[p[7]] + "\n"));
		assertEquals(STEM_ICONS[p[3]], AppHost.resourceOf(hourStem.getDrawable()));
		assertEquals(BRANCH_ICONS[p[7]], AppHost.resourceOf(((ImageView) pillars.findViewById(R.id.hour_branch)).getDrawable()));
		// Coming back to the tab keeps the chosen time.
		String hour = CalendarTest.text(pillars, R.id.pp3);
		AppHost.tapTab(main, 0);
		AppHost.tapTab(main, 1);
		assertEquals(hour, CalendarTest.text(pillars, R.id.pp3));

		// Going back to position 0 replaces the hour pillar with the fixed message and the b_b
		// picture.
		CalendarTest.spinner(pillars, R.id.ComboPishguHour).setSelection(0);
		AppHost.idle(200);
		assertEquals("Birth Time is not Selected !", CalendarTest.text(pillars, R.id.pp3));
		assertEquals(R.drawable.b_b, AppHost.resourceOf(hourStem.getDrawable()));
	}

	@Test
	public void aTimeJustAfterMidnightBelongsToTheDayBefore() {
		// Every entry must match, day and hour pillars included: 00:03 on 2 January must give what
		// 23:57 on 1 January gives. The first array is cloned before the second call.
		assertArrayEquals(new CLunar().CLunCalc(2000, 1, 1, 23, 57).clone(), new CLunar().CLunCalc(2000, 1, 2, 0, 3));
	}

	@Test
	public void exitBeforeFiveSecondsStartsNeitherScrollNorThePrompt() throws Exception {
		RazeShoma main = AppHost.start().get();
		AppHost.tapTab(main, 1);
		AppHost.forgetStarted();
		AppHost.touch(AppHost.tab(main, "prayer times").findViewById(R.id.show_Personality));
		ActivityController<pishguEssay> essay = AppHost.launchNext(pishguEssay.class);
		AppHost.touch(essay.get().findViewById(R.id.peExit));
		// Exit finishes the essay only after a delay, so 1100 ms are run before isFinishing is
		// checked.
		AppHost.idle(1100);
		assertTrue(essay.get().isFinishing());
		essay.destroy();
		// Five more seconds pass the point at which an open essay starts Scroll1 and the prompt;
		// nothing may start once the essay is gone.
		AppHost.idle(5000);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void personalityOpensTheWaterHorseEssayThenScrollAndThePrompt() throws Exception {
		RazeShoma main = AppHost.start().get();
		AppHost.tapTab(main, 1);
		MyDlg2 pillars = AppHost.tab(main, "prayer times");
		AppHost.forgetStarted();
		AppHost.touch(pillars.findViewById(R.id.show_Personality));
		// In Farsi the essay is the Persian text and pe0 shows it after FarsiSaz conversion; in
		// English, further down, pe0 shows theEssay unchanged.
		assertTrue(MyDlg2.theEssay.startsWith("\u0633\u062a\u0648\u0646 \u0631\u0648\u0632 \u0627\u0633\u0628 \u0622\u0628"));
		pishguEssay essay = AppHost.launchNext(pishguEssay.class).get();
		assertEquals(new FarsiSaz().FarsiString(MyDlg2.theEssay), CalendarTest.text(essay, R.id.pe0));

		// 5100 ms passes the five-second wait after which Scroll1 and the prompt are started.
		AppHost.idle(5100);
		// The prompt is started last, over Scroll1.
		alertDialog4 prompt = AppHost.launchNext(alertDialog4.class).get();
		assertEquals(MyDlg3.messageText5, CalendarTest.text(prompt, R.id.messTxt9));
		AppHost.launchNext(Scroll1.class);
		AppHost.touch(essay.findViewById(R.id.peExit));
		AppHost.idle(1100);
		assertTrue(essay.isFinishing());

		AppHost.tapTab(main, 0);
		AppHost.touch(AppHost.tab(main, "calendar").findViewById(R.id.button2));
		AppHost.tapTab(main, 1);
		AppHost.forgetStarted();
		AppHost.touch(pillars.findViewById(R.id.show_Personality));
		assertTrue(MyDlg2.theEssay.startsWith("The Water Horse day pillar"));
		assertEquals(MyDlg2.theEssay, CalendarTest.text(AppHost.launchNext(pishguEssay.class).get(), R.id.pe0));
	}

	@Test
	public void lockedSectionsPromptAndYesOpensTheRegistrationPage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// The registration page reads the phone's device id, which needs READ_PHONE_STATE, so both
		// the permission and an id are set before the app starts.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		RazeShoma main = AppHost.start().get();
		AppHost.touch(AppHost.tab(main, "calendar").findViewById(R.id.button2));
		AppHost.tapTab(main, 1);
		MyDlg2 pillars = AppHost.tab(main, "prayer times");
		AppHost.forgetStarted();

		AppHost.touch(pillars.findViewById(R.id.show_birth_weekday));
		alertDialog4 prompt = AppHost.launchNext(alertDialog4.class).get();
		assertTrue(CalendarTest.text(prompt, R.id.messTxt9).startsWith("Burma Wheel"));
		// button4 closes the prompt without starting anything.
		AppHost.touch(prompt.findViewById(R.id.button4));
		assertTrue(prompt.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());

		AppHost.touch(pillars.findViewById(R.id.show_birth_chart));
		assertTrue(CalendarTest.text(AppHost.launchNext(alertDialog4.class).get(), R.id.messTxt9).contains("boy or girl baby"));
		AppHost.touch(pillars.findViewById(R.id.show_blood_groups));
		prompt = AppHost.launchNext(alertDialog4.class).get();
		assertTrue(CalendarTest.text(prompt, R.id.messTxt9).contains("Blood Groop"));
		// button3 closes the prompt and opens the MyDlg5 registration page.
		AppHost.touch(prompt.findViewById(R.id.button3));
		assertTrue(prompt.isFinishing());
		MyDlg5 register = AppHost.launchNext(MyDlg5.class).get();
		// The SDK level is part of the expected code, so the pattern is built from
		// Build.VERSION.SDK_INT rather than a fixed number.
		assertTrue(CalendarTest.text(register, R.id.content).matches("[ADGJ124578]{15,}-" + Build.VERSION.SDK_INT + "RA"));

		// The web button opens the registration address with ACTION_VIEW and finishes MyDlg5.
		AppHost.touch(register.findViewById(R.id.web));
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.vendor.example/RMobile.aspx", web.getDataString());
		assertTrue(register.isFinishing());
	}
}
