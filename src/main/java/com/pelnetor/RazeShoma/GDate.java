/*
 * Converts a Hejri date to Gregorian. It counts the days from Farvardin 1, places Farvardin 1 on
 * day 80 of Gregorian year hYear + 621, and lets Calendar carry the count across month and year
 * ends.
 */
package com.pelnetor.RazeShoma;

import java.util.Calendar;

/**
 * Turns a Hejri (Persian solar) date back into its Gregorian date, by the same rules HDate.h_date
 * uses the other way: Farvardin 1 is the 80th day of the Gregorian year hYear + 621, months 1 to 6
 * have 31 days, months 7 to 11 have 30 and Esfand follows until the next Farvardin 1.
 */
public class GDate {

	/**
	 * Returns {Gregorian year, month 1-12, day}. The day count itself places the date, so the
	 * result is the same whichever leapFlag MyDlg1 has worked out for it.
	 */
	public static int[] g_date(int hYear, int hMonth, int hDay, int leapFlag) {
		// Example 1391/12/20: 186 + 30 * 5 = 336, plus 19 gives 355 days. Day 80 of 2012 is 20
		// March, and 355 days later is 10 March 2013.
		int daysFromFarvardin1 = (hMonth <= 6) ? 31 * (hMonth - 1) : 186 + 30 * (hMonth - 7);
		daysFromFarvardin1 += hDay - 1;

		Calendar gDate = Calendar.getInstance();
		// clear drops the current time and every other field, so only YEAR and DAY_OF_YEAR decide
		// the date.
		gDate.clear();
		gDate.set(Calendar.YEAR, hYear + 621);
		gDate.set(Calendar.DAY_OF_YEAR, 80);
		gDate.add(Calendar.DAY_OF_YEAR, daysFromFarvardin1);

		return new int[] { gDate.get(Calendar.YEAR), gDate.get(Calendar.MONTH) + 1, gDate.get(Calendar.DAY_OF_MONTH) };
	}
}
