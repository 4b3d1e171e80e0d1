/*
 * Converts a Gregorian Calendar date into a year, month and day triple in a calendar whose first
 * month begins near day 80 of the Gregorian year. The method h_date works out a leap adjustment
 * from the previous Gregorian year, takes the zero-based day of the year, and picks one of a
 * series of fixed day ranges. Each range sets a year offset, a month number and a day offset.
 * Results pass through instance fields, so calls on one object must not overlap.
 */
package com.pelnetor.RazeShoma;

import java.util.Calendar;

public class HDate extends MyDlg1 {

	// variable declerations................................
	int days_passed_1j;
	/**
	 * h_date fills and returns this same array on every call, so a caller that keeps an earlier
	 * result sees it overwritten by the next call.
	 */
	int[] H_DateArray = new int[3];
	/**
	 * When set to 1, this moves the early range boundaries back by one day and adds one to the
	 * computed day within those ranges.
	 */
	int leap_flag = 0;
	int diference;
	int solarD;
	int solarM;
	int solarY;

	// method to calculate the Hejri Date depending on recived Date....................
	public int[] h_date(Calendar recevedDate) {

		// leap flag is set when the previous year is divisible by 4, 100 or 400
		if (((recevedDate.get(recevedDate.YEAR) - 1) % 4) == 0 || ((recevedDate.get(recevedDate.YEAR) - 1) % 100) == 0
				|| ((recevedDate.get(recevedDate.YEAR) - 1) % 400) == 0) {
			leap_flag = 1; // 1 = LEAP
		} else {
			leap_flag = 0;// 0 = not LEAP
		}

		// DAY_OF_YEAR starts at 1, so diference below is 0 on the first day of the year.
		days_passed_1j = recevedDate.get(recevedDate.DAY_OF_YEAR);// by using android library function to get days since
																	// 1st January
		diference = days_passed_1j - 1;

		// condition to compute the Hejri Date depending on calculation
		if (diference >= 0 && diference <= 19 - leap_flag) {
			// Example: on the first day of a year whose previous year divides by 4, leap_flag is 1
			// and diference is 0, which is at most 18, so the month is 10 and the day is 0+11+1 =
			// 12.
			solarY = recevedDate.get(recevedDate.YEAR) - 622;
			solarM = 10;
			solarD = diference + 11 + leap_flag;
		} else if (diference >= 20 - leap_flag && diference <= 49 - leap_flag) {
			solarY = recevedDate.get(recevedDate.YEAR) - 622;
			solarM = 11;
			solarD = diference - 19 + leap_flag;
		} else if (diference >= 50 - leap_flag && diference <= 58) {
			solarY = recevedDate.get(recevedDate.YEAR) - 622;
			solarM = 12;
			solarD = diference - 49 + leap_flag;
		} else if (diference >= 59 - leap_flag && diference <= 78) {
			solarY = recevedDate.get(recevedDate.YEAR) - 622;
			solarM = 12;
			solarD = diference - 49 + leap_flag;
		} else if (diference >= 79 - leap_flag && diference <= 109) {
			// From this range on, the offset is 621 because month 1 starts a new year. With
			// leap_flag 0, diference 79 gives month 1, day 1.
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 1;
			solarD = diference - 78;
		} else if (diference >= 110 && diference <= 140) {
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 2;
			solarD = diference - 109;

		} else if (diference >= 141 && diference <= 171) {
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 3;
			solarD = diference - 140;
		} else if (diference >= 172 && diference <= 202) {
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 4;
			solarD = diference - 171;
		} else if (diference >= 203 && diference <= 233) {
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 5;
			solarD = diference - 202;
		} else if (diference >= 234 && diference <= 264) {
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 6;
			solarD = diference - 233;
		} else if (diference >= 265 && diference <= 294) {
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 7;
			solarD = diference - 264;
		} else if (diference >= 295 && diference <= 324) {
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 8;
			solarD = diference - 294;
		} else if (diference >= 325 && diference <= 354) {
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 9;
			solarD = diference - 324;
		} else if (diference >= 355 && diference <= 365) {
			solarY = recevedDate.get(recevedDate.YEAR) - 621;
			solarM = 10;
			solarD = diference - 354;

		}

		// The order is year, month, day, matching how callers index the returned array.
		H_DateArray[0] = solarY;
		H_DateArray[1] = solarM;
		H_DateArray[2] = solarD;

		return H_DateArray;
	}

}
