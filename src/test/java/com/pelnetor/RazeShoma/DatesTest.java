/*
 * Checks the date converters. GDate.g_date is run against HDate.h_date for every Hejri day of the
 * years 1320 to 1420 with both leapFlag values, then GDate and LDate are checked against fixed
 * dates.
 */
package com.pelnetor.RazeShoma;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DatesTest {

	@Test
	public void gDateIsTheInverseOfHDateForEveryDayTheYearSpinnerOffers() {
		HDate hDate = new HDate();
		int[] monthDays = { 31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29 };
		for (int year = 1320; year < 1421; year++) {
			for (int month = 1; month <= 12; month++) {
				int days = monthDays[month - 1];
				// HejriCal draws an Esfand 30th where the Gregorian year of the 29th leaves 1 by 4.
				if (month == 12 && GDate.g_date(year, 12, 29, 0)[0] % 4 == 1) days = 30;
				for (int day = 1; day <= days; day++) {
					for (int leapFlag = 0; leapFlag <= 1; leapFlag++) {
						int[] g = GDate.g_date(year, month, day, leapFlag);
						Calendar gregorian = Calendar.getInstance();
						gregorian.clear();
						gregorian.set(g[0], g[1] - 1, g[2]);
						assertArrayEquals(year + "/" + month + "/" + day, new int[] { year, month, day }, hDate.h_date(gregorian).clone());
					}
				}
			}
		}
	}

	@Test
	public void gDateGivesKnownDates() {
		// Day 80 of the leap year 2012 is 20 March (31 + 29 + 20). 1405/9/24 is 186 + 60 + 23 =
		// 269 days after 21 March 2026, which is 15 December.
		assertArrayEquals(new int[] { 2012, 3, 20 }, GDate.g_date(1391, 1, 1, 1));
		assertArrayEquals(new int[] { 2013, 3, 10 }, GDate.g_date(1391, 12, 20, 0));
		assertArrayEquals(new int[] { 2026, 12, 15 }, GDate.g_date(1405, 9, 24, 0));
	}

	@Test
	public void lDateMethodsGiveKnownHijriDates() {
		LDate lDate = new LDate();
		assertArrayEquals(new int[] { 1448, 7, 5 }, lDate.lunarCal(2026, 12, 15));
		// For this date the civil method is one day behind the other two.
		assertArrayEquals(new int[] { 1448, 7, 6 }, lDate.Umm_al_Q_Math(2026, 12, 15));
		assertArrayEquals(new int[] { 1448, 7, 6 }, lDate.umm_al_qura(2026, 12, 15));
		// 1 Muharram 1445, the Umm al-Qura new year.
		assertArrayEquals(new int[] { 1445, 1, 1 }, lDate.umm_al_qura(2023, 7, 19));
	}
}
