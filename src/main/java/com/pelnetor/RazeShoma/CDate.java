/*
 * Finds the days on which new moons fall in a given Gregorian month, with their month numbers in a
 * lunisolar count. gen steps through successive lunations, corrects each to a true new-moon Julian
 * date and computes the sun's apparent longitude on that day. From the first lunation past 270
 * degrees it numbers them and converts them to dates with jtog. Matches with inMonth and checkYear
 * fill the result, and gen also writes MyDlg1.transMonth.
 */
package com.pelnetor.RazeShoma;

public class CDate {
		 
		/**
		 * Returns rows {year, month number, day}: the first match fills out[0] and a later match
		 * in the same month fills out[1], whose middle entry stays 0. An out[0][0] of 0 is read as
		 * not yet filled, and with no match both rows stay zero.
		 */
		public int[][] gen(int inYear,int inMonth,int checkYear) {
			int minx = 1, zy = 0, i, l, mp;
			double m, mprime, f, t, t2, t3, icm=0.0 ;
		    double k, L, M, K, K1, K2, K3, zqi = 270.0, wsm = 0.0, SynMonth = 29.53058868;
			double T, mtime, go, Om0,Om1;
			int[] D;
			int[][] out = new int [2][];
			out[0] = new int [3];
			out[1] = new int [3];

			String[] Nm = {"Zheng Yue ( 1st month)", "   Er Yue ( 2nd month)", "  San Yue ( 3rd month)",
					"   Si Yue ( 4th month)", "   Wu Yue ( 5th month)", "  Liu Yue ( 6th month)", "   Qi Yue ( 7th month)",
					"   Ba Yue ( 8th month)", "  Jiu Yue ( 9th month)", "  Shi Yue (10th month)", "Shiyi Yue (11th month)",
					"Shier Yue (12th month)"};
			int[][] phaset = new int[15][3];
			for (i = 0; i < 15; i++) {
				for (l = 0; l < 3; l++) {
					phaset[i][l] = 0;
				}
			}
			t = (inYear);
			// Lunation count since 1900, one before the year starts; for 2024, 124 * 12.3685 =
			// 1533.69, so k = 1532.
			k = Math.floor((t - 1900.00)*12.3685) - 1.00;

			for (l = 0; l < 16; l++) {
				// Julian date of the new moon with periodic corrections
				t = k / 1236.85;
				t2 = t * t;
				t3 = t2 * t;
				mtime = 2415020.75933 + SynMonth * k + 0.0001178 * t2 - 0.000000155 * t3 + 0.00033 * dsin(166.56 + 132.87 * t - 0.009173  *t2);
				m = 359.2242 + 29.10535608 *k - 0.0000333 * t2 - 0.00000347 * t3;
				mprime = 306.0253 + 385.81691806 *k + 0.0107306 *t2 + 0.00001236 *t3;
				f = 21.2964 + 390.67050646 *k - 0.0016528 *t2 - 0.00000239 *t3;
				mtime += (0.1734 - .000393 *t) * dsin(m) + 0.0021 * dsin(2 * m) - 0.4068 * dsin(mprime) + 0.0161 * dsin(2 * mprime) - 0.0004 * dsin(3 * mprime) + 0.0104 * dsin(2 * f) - 0.0051 * dsin(m + mprime) - 0.0074 * dsin(m - mprime) + 0.0004 * dsin(2 * f + m) - 0.0004 * dsin(2 * f - m) - 0.0006 * dsin(2 * f + mprime) + 0.0010 * dsin(2 * f - mprime) + 0.0005 * dsin(2 * mprime + m);
				// go is the start of the day holding the new moon, with days beginning at fraction
				// 1/6; a fraction at or below 1/6 belongs to the previous day.
				if (mtime - Math.floor(mtime) > 0.16666666666666666) {
					go = Math.floor(mtime) + 0.16666666666666666;
				} else {
					go = Math.floor(mtime) - 1.0 + 0.16666666666666666;
				}
				// apparent longitude of the sun at that day
				T = (go - 2415020.0) / 36525.0;
				K = 0.017453292519943295769236907685E0;
				M = 358.475833 + (35999.04975) * T - 0.000150 *  T * T - 0.00000333333 *  T * T * T;
				K1 = K * (M)  ;
				K2 = K * (2 * M) ;
				K3 = 3 * K * M;
				L = 279.69667780 + 36000.76892500 * T + 0.00030250 * T * T + 1.91946028 * Math.sin(K1) + 0.02009389 * Math.sin(K2) + 0.00029277800 * Math.sin(K3);
				L =L-(0.004788900* Math.sin(K1) + 0.00010027800 * Math.sin(K2) + 0.000000278 * Math.sin(K3)) * (T) - 0.0000144440 * Math.sin(K1) * (T)*(T);
				while (L >= 360) {L = L - 360;}
				while (L < 0) {L = L + 360;}
				// Om0 is truncated toward zero, so Om1 is the remainder in degrees; for T = 1.2
				// the quotient -6.0997 gives Om0 = -6 and Om1 = -35.88 + 360 = 324.12.
				Om0 = (125.04 - 1934.1 * T) / 360.00000;
				if (Om0 > 0)Om0 = Math.floor(Om0);
				else Om0 = Math.ceil(Om0);
				Om1 = ((125.04 - 1934.1 * T) / 360.00000)*360.00000 - Om0 * 360.00000;
				if (Om1 < 0)Om1 = Om1 + 360;
				L = L - 0.00569 - 0.00478 * Math.sin(Math.PI/180.00000 * Om1);
				while (L >= 360) { L = L - 360;}
				while (L < 0) { L = L + 360;}
				// Counting starts at the first lunation whose day has the sun past 270 degrees;
				// minx restarts at 1 there and indexes phaset.
				if (wsm == 0 && L > 270) {
					wsm = 1.00;
					minx = 1;
				}
				if (wsm == 1) {
					// icm keeps the index before the first lunation whose longitude falls short of
					// zqi, and zy tracks the last lunation past 330 degrees.
					if (icm == 0 && L < zqi) {
						icm =  minx  - 1;
					}
					if ( icm > 0 && minx == 13 && L > 270)icm = 0.00;
					if (L > 330) zy = minx -  1;
					// The instant is moved a third of a day, eight hours, ahead before conversion
					// to a date.
					D = jtog(mtime +  0.3333333333333333333	);
					if (minx >= 0) {
						phaset[minx] = D;
					}
					
					if (phaset[minx][1]==inMonth && checkYear==phaset[minx][0]){ 
						if(out[0][0]==0){
							out[0][0]= phaset[minx][0];
							out[0][2]= phaset[minx][2];
						}else{
							out[1][0]= phaset[minx][0];
							out[1][2]= phaset[minx][2];
						}
					}else if(inMonth==2)MyDlg1.transMonth=0;


					// zqi runs 270, 300, 330, 0, 30 and so on; the loop stops once a lunation past
					// index 10 leaves zqi at 330.
					zqi = zqi + 30;
					if (zqi > 330) {
						zqi = 0;
					}
					if (minx > 10 && zqi == 330) break;
				}
				k = k + 1;
				minx = minx + 1;
			}
		    mp = zy;
			int ml =0;
			// Walks 12 indexes from zy; a match at index icm gets month number 13 and one extra
			// iteration, and later matches are numbered one lower through ml.
			for (l = 0; l < 12; l++) {
				if (icm == mp) {
					ml=1;
					if (phaset[mp][1]==inMonth){ MyDlg1.transMonth=0; l=l-1; out[0][1]= 13;}
				} else {
					if (phaset[mp][1]==inMonth){ out[0][1]= mp  -1-ml; MyDlg1.transMonth=0;}
				}

				mp++;
			}

			return out;
		}

		private double dsin(double x) {
			
			return Math.sin(Math.PI * (x)/180);
		}

		private double dcos(double x) {
			
			return Math.cos(Math.PI * (x)/180);
		}

		// converts a Julian date to {year, month, day}
		private int[]  jtog(double td){
			String[] Months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
			double A, B, C=0.00, D, E, a, f, jdz, z, s=0.00;
			int mm;

			// For td = 2451545.0: jdz = 2451545.5, a = 15, A = 2451558, B = 2453082, C = 6715, D =
			// 2452653, E = 14, so mm = 1, year = 2000 and day = floor(429 - 428 + 0.5) = 1.
			jdz = (td) + 0.50;
			z = Math.floor(jdz);
			f = jdz - (z);
			if (z < 2299161) {
				A = z;
	        } else {
	            a= ( Math.floor((z - 1867216.25) / 36524.25));
	            A = z + 1 + a - Math.floor(a / 4);
	        }
	        B = A + 1524;
	        C = Math.floor((B - 122.1) / 365.25);
	        D = Math.floor(365.25 * C);
	        E = Math.floor((B - D) / 30.6001);

	        if (E < 14) {
	            mm = (int) (E - 1);
	        } else {
	            mm =(int) (E - 13);
	        }

	        s = (jdz - Math.floor(jdz)) * 86400;
	        
	        String ctds;
	        ctds = String.valueOf(Math.floor((mm > 2) ? ( C - 4716) : (C - 4715)));
            ctds += " " + Months[mm -1] + " " + Math.floor(B - D - Math.floor(30.6001 * E) + f);
	        int[] outDate = new int[3];
            outDate[0]= (int) Math.floor((mm > 2) ? ( C - 4716) : (C - 4715));
            outDate[1]=  mm;
            outDate[2]= (int) Math.floor(B - D - Math.floor(30.6001 * E) + f);
			return outDate;
	}
}
