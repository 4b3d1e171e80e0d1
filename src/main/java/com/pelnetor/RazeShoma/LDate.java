/*
 * Converts a Gregorian date to a lunar Hijri date with the platform's ICU IslamicCalendar. The
 * three public methods differ only in the calculation type they pass to hijri, which fixes the
 * instant and reads the fields back. Their results can differ by a day: 15 December 2026 is
 * 1448/7/5 by the civil type and 1448/7/6 by the other two.
 */
package com.pelnetor.RazeShoma;

import android.icu.util.IslamicCalendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import java.util.GregorianCalendar;

/**
 * The lunar Hijri date of a Gregorian date, by the three methods MyDlg3.lunarCalMethod offers.
 * Each method takes the Gregorian year, month 1-12 and day and returns {year, month 1-12, day}.
 */
public class LDate {

	/** The arithmetic (tabular) calendar. */
	public int[] lunarCal(int year, int month, int day) {
		return hijri(IslamicCalendar.CalculationType.ISLAMIC_CIVIL, year, month, day);
	}

	/** The astronomical calculation of the months. */
	public int[] Umm_al_Q_Math(int year, int month, int day) {
		return hijri(IslamicCalendar.CalculationType.ISLAMIC, year, month, day);
	}

	/** The Umm al-Qura calendar. */
	public int[] umm_al_qura(int year, int month, int day) {
		return hijri(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA, year, month, day);
	}

	private int[] hijri(IslamicCalendar.CalculationType type, int year, int month, int day) {
		// Noon GMT of the day, so no time zone moves it into the day before or after.
		GregorianCalendar noon = new GregorianCalendar(java.util.TimeZone.getTimeZone("GMT"));
		noon.clear();
		// GregorianCalendar months are 0-based, hence month - 1. The clear above leaves the
		// seconds and milliseconds at 0.
		noon.set(year, month - 1, day, 12, 0);

		IslamicCalendar lunar = new IslamicCalendar(TimeZone.GMT_ZONE, ULocale.ROOT);
		lunar.setCalculationType(type);
		lunar.setTimeInMillis(noon.getTimeInMillis());
		// IslamicCalendar months are 0-based as well, so 1 is added back. This calendar is also in
		// GMT, matching the noon instant.
		return new int[] { lunar.get(IslamicCalendar.YEAR), lunar.get(IslamicCalendar.MONTH) + 1, lunar.get(IslamicCalendar.DAY_OF_MONTH) };
	}
}
