/*
 * Works out stem and branch indices for the year, month, day and hour of a given date and clock
 * time. The clock time is shifted by a fixed longitude and zone, and the date becomes a Julian
 * day, from which the sun's ecliptic longitude L is computed. The year changes at 315 degrees, and
 * each month branch comes from the 30-degree band L falls in. The day pillar comes from the
 * rounded day number and the hour pillar from two-hour bands of the shifted hour. Each call reads
 * the static daylight-saving flag of MyDlg3 and writes the eight indices into the instance array
 * it returns, so each call overwrites the array returned by the call before.
 */
package com.pelnetor.RazeShoma;

import java.util.Arrays;

public class CLunar {

    /**
     * Holds the result: stems for year, month, day and hour at 0 to 3, and branches in the same
     * order at 4 to 7. The method fills and returns this same array, so a caller keeping it from
     * one call sees it change on the next.
     */
    public int [] StemBranchDatePointer = new int[8];

    /**
     * Takes a date (YY, MM, DD as whole numbers held in doubles) and a clock time, and returns
     * StemBranchDatePointer. Stems index gon and branches index ji, and both tables repeat entries
     * at their ends, so indices of 0 and of one past the cycle still find text.
     */
    public int[] CLunCalc(double YY, double MM, double DD, int inHR, int inMinute) { //function to calculate the Chinese Astrology stems and branches
        // The ten stems sit at 1 to 10; slot 0 repeats slot 10 and slot 11 repeats slot 1, so an
        // index of 0 from the wrap steps below, or ms0 + 1 when ms0 is 10, still finds a stem.
        String[] gon = new String[12];
        gon[0] = "-Water [Gui]";
        gon[1] = "+Wood [Jia]";
        gon[2] = "-Wood [Yi]";
        gon[3] = "+Fire [Bing]";
        gon[4] = "-Fire [Ding]";
        gon[5] = "+Earth [Wu]";
        gon[6] = "-Earth [Ji]";
        gon[7] = "+Metal [Geng]";
        gon[8] = "-Metal [Xin]";
        gon[9] = "+Water [Ren]";
        gon[10] = "-Water [Gui]";
        gon[11] = "+Wood [Jia]";

        // The twelve branches sit at 1 to 12 (Rat at 1, Pig at 12); slot 0 repeats Pig and slot 13
        // repeats Rat, which the day branch (2 to 13) and the stepping at the end rely on.
        String[] ji = new String[14];
        ji[0] = "Pig [Hai]";
        ji[1] = "Rat [Zi]";
        ji[2] = "Ox [Chou]";
        ji[3] = "Tiger [Yin]";
        ji[4] = "Rabbit [Mao]";
        ji[5] = "Dragon [Chen]";
        ji[6] = "Snake [Si]";
        ji[7] = "Horse [Wu]";
        ji[8] = "Goat [Wei]";
        ji[9] = "Monkey [Shen]";
        ji[10] = "Rooster [You]";
        ji[11] = "Dog [Xu]";
        ji[12] = "Pig [Hai]";
        ji[13] = "Rat [Zi]";

        // Fixed longitude in degrees east and zone in hours; both feed the hour shift below, and
        // TZ also feeds the conversion to Julian centuries.
        double LON = 51;
        double TZ = 3.5;
        double HR, MN;
        // HR is the working hour that gets shifted; inHR keeps the hour as given, so the midnight
        // wrap below can tell whether an hour was chosen.
        HR = inHR;
        MN = inMinute;
        // Index in ji of the hour branch; it stays 0 when HR falls in none of the hour bands
        // below.
        int hbDum = 0;
        // The daylight-saving flag is read on every call and raises TZ by one hour, as the clock
        // runs an hour ahead.
        if (MyDlg3.dayLightSaveing) {
            TZ = TZ + 1;
        }
        // Folds the minutes into a fractional hour: 14:30 gives 14.5.
        HR += MN / 60.0;
        // Shifts the clock time by the longitude offset (15 degrees per hour) minus the zone. With
        // LON 51 and TZ 3.5 this is 3.4 - 3.5 = -0.1 h; with daylight saving it is -1.1 h.
        if(LON>-181 && LON<181){HR += ((LON/15.0)-TZ);}
        // A chosen time that falls before midnight wraps into the day before: DD 0 gives the last
        // day of the month before in the day count below. An hour of -1 (none chosen) keeps the date.
        if (HR < 0) {HR += 24; if (inHR >= 0) DD--;}
        // AAA is 1 for years from 1586 on and 0 up to 1585; at 0 it drops both the century
        // correction J1 and the 2*AAA term from the day count below.
        double AAA;
        AAA = 1;
        if (YY <= 1585) {AAA = 0;}

        double J1;
        double JD;
        double S;
        // Julian day count from year, month and day. This first term is minus floor(7 (Y +
        // floor((M+9)/12)) / 4); for 2000-01-01 it is -3500.
        JD = -1*Math.floor(7*(Math.floor((MM+9)/12.0)+YY)/4.0);
        // S and A1 together give floor(Y + (M-9)/7), with the division truncated toward zero: M =
        // 1 or 2 gives Y - 1, March to December give Y. For 2000-01 this is 1999, so J1 =
        // -floor((19 + 1) * 3 / 4) = -15.
        S=1;
        if ((MM-9)<0) {S=-1;}
        double A1;
        A1=Math.floor(Math.abs(MM-9)/7.0);
        A1=Math.floor(A1 * S + YY);
        J1 = -1 * Math.floor((Math.floor(A1/100)+1)*3/4.0);
        // Adds the month term floor(275M/9), the day and the century correction; for 2000-01-01
        // this gives -3500 + 30 + 1 - 15 = -3484.
        JD = JD + Math.floor((275 * MM)/9.0) + DD + (AAA * J1);
        // The constants place the count at midnight: for 2000-01-01 it becomes -3484 + 1721029 +
        // 734000 - 0.5 = 2451544.5, the Julian day at 0h of that date.
        JD  = JD + 1721027 + 2*AAA + 367*YY - 0.5;
        // JZJD keeps the day count plus the shifted hour, and the day stem and branch are taken
        // from it further down.
        double JZJD = JD + (HR/24.0);
        JD = JD + (HR/24.0);
        // Subtracts the zone and measures time in Julian centuries from 2451545.0, the unit the
        // solar series below expect.
        JD = (JD - (TZ/24.0) - 2451545.0) / 36525.0;
        // Degrees-to-radians factor for the sine terms.
        double d = (2.0*Math.PI)/360.0;
        double M,L0,L,DL;
        // M is the sun's mean anomaly and L0 its mean longitude, both in degrees as polynomials in
        // Julian centuries. DL is the equation of center from sines of M, 2M and 3M, and L = L0 +
        // DL is the sun's ecliptic longitude.
        M = 357.5291 + 35999.0503*JD - 0.0001559*JD*JD - 0.00000048*JD*JD*JD;
        L0 = 280.46645 + 36000.76983*JD + 0.0003032*JD*JD;
        DL = (1.914600 - 0.004817*JD - 0.000014*JD*JD)*Math.sin(d*M);
        DL = DL + (0.019993 - 0.000101*JD)*Math.sin(d*2.0*M) + 0.000290*Math.sin(d*3.0*M);
        L = L0 + DL;
        int i=0;
        // Brings L into 0 to 360 degrees; a value of exactly 360 stays as it is and is later
        // caught by the band from 345 degrees up.
        while (L>360) {
            L = L - 360;
            i++;
        }
        i=0;
        while (L<0){ L = L + 360;
            i++;
        }
        double ys0, yb0;
        // Year stem and branch both start from YY - 3 and are reduced below to 1..10 and 1..12.
        // For 2024, 2021 gives stem 1 (+Wood Jia) and branch 5 (Dragon).
        ys0 = YY - 3;
        yb0 = YY - 3;
        // Before 315 degrees (Spring Beginning), a January or February date still counts as the
        // year before. The month test keeps December dates, whose L is also below 315, from being
        // moved back.
        if ((L<315)&&(MM==1 || MM==2)) {
            ys0 = YY - 4;
            yb0 = YY - 4;
        }

        i=0;
        // Leaves ys0 in 1..10 for positive values; a multiple of 10 ends at 10, not 0.
        while (ys0>10) {
            ys0 = ys0 - 10;
            i++;
        }
        String s = gon[(int) ys0];
        i=0;
        // Same reduction for the branch, leaving 1..12: 2021 reduces to 5.
        while (yb0>12) {
            yb0 = yb0 - 12;
            i++;}
        double FW;
        // FW is +1 for odd stem indices and -1 for even ones; it sets the direction of the LP
        // measure and of the stepping at the end.
        FW = 1;
        if ((ys0==0) || (ys0==2) || (ys0==4) || (ys0==6) || (ys0==8) || (ys0==10)) {
            FW = -1;
        }
        String yb;
        yb = ji[(int) yb0];
        // ms0 becomes the stem of the Tiger month for this year stem: 1 or 6 give 3, 2 or 7 give
        // 5, 3 or 8 give 7, 4 or 9 give 9, and 5 or 10 give 11, cut to 1. A year stem of 5 matches
        // both i = 0 and i = 5 and still ends at 1.
        double ms0 = 1;
        for (i=0;i<6;i++) {
            if ((ys0==i) || (ys0==i+5)) {
                ms0 = ms0 + i*2;
                if (ms0>10) {
                    ms0 = ms0 - 10;
                }
            }
        }
        // str00 gets a Jie name appended when L lies within 0.05 degrees of one of the twelve Jie
        // longitudes, spaced 30 degrees apart from 315.
        String str00 = "Your given date and time is close to the Jie, ";

        if ((L>314.95) && (L<315.05)) {
            str00 += "Spring Beginning.";
        }
        if ((L>344.95) && (L<345.05)) {
            str00 += "Insects Awakening.";
        }
        if ((L>14.95) && (L<15.05)) {
            str00 += "Clear Bright.";
        }
        if ((L>44.95) && (L<45.05)) {
            str00 += "Summer Beginning.";
        }
        if ((L>74.95) && (L<75.05)) {
            str00 += "Planting Crops.";
        }
        if ((L>104.95) && (L<105.05)) {
            str00 += "Lesser Heat.";
        }
        if ((L>134.95) && (L<135.05)) {
            str00 += "Autumn Beginning.";
        }
        if ((L>164.95) && (L<165.05)) {
            str00 += "White Dew.";
        }
        if ((L>194.95) && (L<195.05)) {
            str00 += "Cold Dew.";
        }
        if ((L>224.95) && (L<225.05)) {
            str00 += "Winter Beginning.";
        }
        if ((L>254.95) && (L<255.05)) {
            str00 += "Greater Snow.";
        }
        if ((L>284.95) && (L<285.05)) {
            str00 += "Lesser Cold.";
        }
        // mb holds the month branch text, lpb0 its index in ji, and cb the branch three places on.
        // Each 30-degree band below starts at a Jie longitude, sets these, and adds to ms0 how
        // many months the band lies past the Tiger month.
        String mb = "";
        String cb = "";
        double lpb0 = 0;
        double LP=0;
        // Tiger band from 315 to 345 degrees, with no stem offset. LP is a third of the degrees
        // left to the band's end when FW is +1, or a third of those already passed when FW is -1,
        // so it runs from 0 to 10: L = 330 gives 5 either way.
        if (((L==315) || (L>315)) && (L<345)) {
            mb = ji[3];
            lpb0 = 3;
            cb = ji[6];
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM SPRING BEGINNING
                LP=(345-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM SPRING BEGINNING
                LP=(L-315)/3;
            }
        }
        // The Rabbit band wraps through 0 degrees, so the forward case uses 375 - L and the
        // reverse case L - 345, and values off by 120 are brought back. Forward L = 5 gives
        // 123.33, then 3.33; reverse L = 5 gives -113.33, then 6.67. L = 350 needs no change (8.33
        // forward, 1.67 reverse).
        if ((L==345) || (L>345) || (L<15)) {
            mb = ji[4];
            lpb0 = 4;
            cb = ji[7];
            ms0 = ms0 + 1;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM INSECTS AWAKING
                LP=((345+30)-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM INSECTS AWAKING
                LP=(L-345)/3;
            }
            if (LP>11) {
                LP=LP-120;
            }
            if (LP<0) {
                LP=LP+120;
            }
        }
        // Each further band moves on 30 degrees, one branch and one step of stem offset, with LP
        // found as in the Tiger band.
        if (((L==15) || (L>15)) && (L<45)) {
            mb = ji[5];
            lpb0 = 5;
            cb = ji[8];
            ms0 = ms0 + 2;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM CLEAR BRIGHT
                LP=(45-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM CLEAR BRIGHT
                LP=(L-15)/3;
            }
        }
        if (((L==45) || (L>45)) && (L<75)) {
            mb = ji[6];
            lpb0 = 6;
            cb = ji[9];
            ms0 = ms0 + 3;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM START OF SUMMER
                LP=(75-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM START OF SUMMER
                LP=(L-45)/3;
            }
        }
        if (((L==75) || (L>75)) && (L<105)) {
            mb = ji[7];
            lpb0 = 7;
            cb = ji[10];
            ms0 = ms0 + 4;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM PLANTING SEASON
                LP=(105-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM PLANTING SEASON
                LP=(L-75)/3;
            }
        }
        if (((L==105) || (L>105)) && (L<135)) {
            mb = ji[8];
            lpb0 = 8;
            cb = ji[11];
            ms0 = ms0 + 5;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM LESSER HEAT
                LP=(135-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM LESSER HEAT
                LP=(L-105)/3;
            }
        }
        if (((L==135) || (L>135)) && (L<165)) {
            mb = ji[9];
            lpb0 = 9;
            cb = ji[12];
            ms0 = ms0 + 6;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM AUTUMN BEGINNING
                LP=(165-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM AUTUMN BEGINNING
                LP=(L-135)/3;
            }
        }
        if (((L==165) || (L>165)) && (L<195)) {
            mb = ji[10];
            lpb0 = 10;
            cb = ji[1];
            ms0 = ms0 + 7;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM WHITE DEW
                LP=(195-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM WHITE DEW
                LP=(L-165)/3;
            }
        }
        if (((L==195) || (L>195)) && (L<225)) {
            mb = ji[11];
            lpb0 = 11;
            cb = ji[2];
            ms0 = ms0 + 8;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM COLD DEW
                LP=(225-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM COLD DEW
                LP=(L-195)/3;
            }
        }
        // From 225 degrees the month branch is ji[12] (Pig), and from 255 the index restarts at 1
        // (Rat), so lpb0 spans 1 to 12.
        if (((L==225) || (L>225)) && (L<255)) {
            mb = ji[12];
            lpb0 = 12;
            cb = ji[3];
            ms0 = ms0 + 9;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM START OF WINTER
                LP=(255-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM START OF WINTER
                LP=(L-225)/3;
            }
        }
        if (((L==255) || (L>255)) && (L<285)) {
            mb = ji[1];
            lpb0 = 1;
            cb = ji[4];
            ms0 = ms0 + 10;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM GREATER SNOW
                LP=(285-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM GREATER SNOW
                LP=(L-255)/3;
            }
        }
        if (((L==285) || (L>285)) && (L<315)) {
            mb = ji[2];
            lpb0 = 2;
            cb = ji[5];
            ms0 = ms0 + 11;
            if (FW==1) {
                //FORWARD LUNAR MONTHS FROM LESSER COLD
                LP=(315-L)/3;
            }
            else
            {
                //REVERSE LUNAR MONTHS FROM LESSER COLD
                LP=(L-285)/3;
            }
        }
        // ms0 is at most 9 + 11 = 20 here, so one subtraction leaves it in 1..10: 3 + 11 = 14
        // gives 4.
        if (ms0>10) {
            ms0 = ms0 - 10;
        }
        String s1 = gon[(int) ms0];
        // ms0 + 1 can reach 11, which gon has a slot for.
        String s2 = gon[(int) ms0 + 1];
        // lps0 starts at the month stem and is stepped by FW at the end.
        double lps0 = ms0;
        // Rounds JZJD to the day number and keeps it as text, such as 2451545.0. The character at
        // position 6 is the last digit of a seven-digit day number, and that digit is the day
        // stem, with 0 mapping to gon[0]. For 2000-01-01 around noon it is 5, +Earth Wu.
        String ds0=("" + Math.floor(0.5 + (JZJD)));
        String s3 = gon[Integer.parseInt(ds0.substring(6,7))];
        // Day branch: the day number taken modulo 12 into 0..11, then moved up by 2 into 2..13.
        // JZJD of about 2451544.996 gives 12 * 204295 = 2451540, then floor(5.496) = 5 and index 7
        // (Horse).
        double db0=12*(Math.floor((JZJD + 0.5)/12.0));
        db0=Math.floor(JZJD - db0 + 0.5);
        db0=(int) (2+db0);
        String db = ji[(int) db0];
        int hs0=1;
        int hs1 = 0;
        int hb0 = 1;
        // hs1 becomes the stem of the Rat hour for the day stem digit: 1 or 6 give 1, 2 or 7 give
        // 3, 3 or 8 give 5, 4 or 9 give 7. The loop covers neither 0 nor 5, which the next test
        // sets to 9.
        for (i=1;i<5;i++) {
            if ((Integer.parseInt(ds0.substring(6,7))==i) || (Integer.parseInt(ds0.substring(6,7))==i+5)) {
                hs1 = hs0;
            }
            hs0 = hs0 + 2;
        }
        if ((Integer.parseInt(ds0.substring(6,7))==0) || (Integer.parseInt(ds0.substring(6,7))==5)) {
            hs1 = 9;
        }
        // From 23:00 on, the Rat hour counts toward the next day, so its stem moves two places on.
        if ((HR==23.0) || ((HR>23.0) && (HR<24.0))) {
                    hs1 = hs1+2;
        }
        String hb = "";
        // HR in [23, 24), in [0, 1) or exactly 24 is the Rat hour.
        if (((HR==23) || ((HR>23) && (HR<24)))||((HR==0) || ((HR>0) && (HR<1))||(HR==24.0))) {
                        hb = ji[1];
                        hbDum = 1;     //Index of the hour branch (hb)
                    }
        hb0 = 2;
        // i rises by 2 per pass, once in the body and once in the header, so the bands are [1,3),
        // [3,5) up to [21,23), with hb0 from 2 (Ox) to 12 (Pig). The stem moves hb0 - 1 places
        // from the Rat hour: HR = 14.5 falls in [13,15), hb0 8 (Goat), and a day stem of 5 gives 9
        // + 7 = 16.
        for (i=1;i<23;i++) {
            if ((HR==i) || ((HR>i) && (HR<(i+2)))) {
                hb = ji[hb0];
                hbDum = hb0;        //Index of the hour branch (hb)
                hs1 = hs1 + hb0 - 1;
            }
            i++;
            hb0 = hb0 + 1;
        }
        // hs1 is at most 20 here, and at most 11 from 23:00 on since no band matches then, so one
        // subtraction leaves 1..10: 16 becomes 6, -Earth Ji.
        if (hs1 > 10) {
            hs1 = hs1 - 10;
        }
        String s4 = gon[hs1];

        // Truncates LP to two decimals: 8.3333 becomes 8.33.
        LP=Math.floor(LP*100);
        LP=LP/100.0;
        int hbi = 0;

        // hbi numbers the hour branch with Pig as 1 up to Dog as 12, and is 0 when hb is empty. hb
        // holds an element of ji, and ji and these tests use the same string literals, which Java
        // interns, so the == tests match.
        if (hb=="Pig [Hai]"){
            String s5 = gon[9];
            String s6 = gon[1];
            hbi = 1;
        }
        if (hb=="Rat [Zi]"){
            String s5 = gon[0];
            hbi = 2;
        }
        if (hb=="Ox [Chou]"){
            String s5 = gon[6];
            String s6 = gon[0];
            String s7 = gon[8];
            hbi = 3;
        }
        if (hb=="Tiger [Yin]"){
            String s5 = gon[1];
            String s6 = gon[3];
            String s7 = gon[5];
            hbi = 4;
        }
        if (hb=="Rabbit [Mao]"){
            String s5 = gon[2];
            hbi = 5;
        }
        if (hb=="Dragon [Chen]"){
            String s5 = gon[5];
            String s6 = gon[2];
            String s7 = gon[0];
            hbi = 6;
        }
        if (hb=="Snake [Si]"){
            String s5 = gon[3];
            String s6 = gon[5];
            String s7 = gon[7];
            hbi = 7;
        }
        if (hb=="Horse [Wu]"){
            String s5 = gon[4];
            String s6 = gon[6];
            hbi = 8;
        }
        if (hb=="Goat [Wei]"){
            String s5 = gon[6];
            String s6 = gon[4];
            String s7 = gon[2];
            hbi = 9;
        }
        if (hb=="Monkey [Shen]"){
            String s5 = gon[7];
            String s6 = gon[9];
            String s7 = gon[5];
            hbi = 10;
        }
        if (hb=="Rooster [You]"){
            String s5 = gon[8];
            hbi = 11;
        }
        if (hb=="Dog [Xu]"){
            String s5 = gon[5];
            String s6 = gon[8];
            String s7 = gon[4];
            hbi = 12;
        }


        if (db=="Pig [Hai]"){
            String s5 = gon[9];
            String s6 = gon[1];
        }
        if (db=="Rat [Zi]"){
            String s5 = gon[0];
        }
        if (db=="Ox [Chou]"){
            String s5 = gon[6];
            String s6 = gon[0];
            String s7 = gon[8];
        }
        if (db=="Tiger [Yin]"){
            String s5 = gon[1];
            String s6 = gon[3];
            String s7 = gon[5];
        }
        if (db=="Rabbit [Mao]"){
            String s5 = gon[2];
        }
        if (db=="Dragon [Chen]"){
            String s5 = gon[5];
            String s6 = gon[2];
            String s7 = gon[0];
        }
        if (db=="Snake [Si]"){
            String s5 = gon[3];
            String s6 = gon[5];
            String s7 = gon[7];
        }
        if (db=="Horse [Wu]"){
            String s5 = gon[4];
            String s6 = gon[6];
        }
        if (db=="Goat [Wei]"){
            String s5 = gon[6];
            String s6 = gon[4];
            String s7 = gon[2];
        }
        if (db=="Monkey [Shen]"){
            String s5 = gon[7];
            String s6 = gon[9];
            String s7 = gon[5];
        }
        if (db=="Rooster [You]"){
            String s5 = gon[8];
        }
        if (db=="Dog [Xu]"){
            String s5 = gon[5];
            String s6 = gon[8];
            String s7 = gon[4];
        }


        // mbi numbers the month branch the same way as hbi; mb is set on every call, since the
        // bands above cover 0 to 360 degrees.
        int mbi = 0;

        if (mb=="Pig [Hai]"){
            String s5 = gon[9];
            String s6 = gon[1];
            mbi = 1;
        }
        if (mb=="Rat [Zi]"){
            String s5 = gon[0];
            mbi = 2;
        }
        if (mb=="Ox [Chou]"){
            String s5 = gon[6];
            String s6 = gon[0];
            String s7 = gon[8];
            mbi = 3;
        }
        if (mb=="Tiger [Yin]"){
            String s5 = gon[1];
            String s6 = gon[3];
            String s7 = gon[5];
            mbi = 4;
        }
        if (mb=="Rabbit [Mao]"){
            String s5 = gon[2];
            mbi = 5;
        }
        if (mb=="Dragon [Chen]"){
            String s5 = gon[5];
            String s6 = gon[2];
            String s7 = gon[0];
            mbi = 6;
        }
        if (mb=="Snake [Si]"){
            String s5 = gon[3];
            String s6 = gon[5];
            String s7 = gon[7];
            mbi = 7;
        }
        if (mb=="Horse [Wu]"){
            String s5 = gon[4];
            String s6 = gon[6];
            mbi = 8;
        }
        if (mb=="Goat [Wei]"){
            String s5 = gon[6];
            String s6 = gon[4];
            String s7 = gon[2];
            mbi = 9;
        }
        if (mb=="Monkey [Shen]"){
            String s5 = gon[7];
            String s6 = gon[9];
            String s7 = gon[5];
            mbi = 10;
        }
        if (mb=="Rooster [You]"){
            String s5 = gon[8];
            mbi = 11;
        }
        if (mb=="Dog [Xu]"){
            String s5 = gon[5];
            String s6 = gon[8];
            String s7 = gon[4];
            mbi = 12;
        }

        if (yb=="Pig [Hai]"){
            String s5 = gon[9];
            String s6 = gon[1];
        }
        if (yb=="Rat [Zi]"){
            String s5 = gon[0];
        }
        if (yb=="Ox [Chou]"){
            String s5 = gon[6];
            String s6 = gon[0];
            String s7 = gon[8];
        }
        if (yb=="Tiger [Yin]"){
            String s5 = gon[1];
            String s6 = gon[3];
            String s7 = gon[5];
        }
        if (yb=="Rabbit [Mao]"){
            String s5 = gon[2];
        }
        if (yb=="Dragon [Chen]"){
            String s5 = gon[5];
            String s6 = gon[2];
            String s7 = gon[0];
        }
        if (yb=="Snake [Si]"){
            String s5 = gon[3];
            String s6 = gon[5];
            String s7 = gon[7];
        }
        if (yb=="Horse [Wu]"){
            String s5 = gon[4];
            String s6 = gon[6];
        }
        if (yb=="Goat [Wei]"){
            String s5 = gon[6];
            String s6 = gon[4];
            String s7 = gon[2];
        }
        if (yb=="Monkey [Shen]"){
            String s5 = gon[7];
            String s6 = gon[9];
            String s7 = gon[5];
        }
        if (yb=="Rooster [You]"){
            String s5 = gon[8];
        }
        if (yb=="Dog [Xu]"){
            String s5 = gon[5];
            String s6 = gon[8];
            String s7 = gon[4];
        }

        if (cb=="Pig [Hai]"){
            String s5 = gon[9];
            String s6 = gon[1];
        }
        if (cb=="Rat [Zi]"){
            String s5 = gon[0];
        }
        if (cb=="Ox [Chou]"){
            String s5 = gon[6];
            String s6 = gon[0];
            String s7 = gon[8];
        }
        if (cb=="Tiger [Yin]"){
            String s5 = gon[1];
            String s6 = gon[3];
            String s7 = gon[5];
        }
        if (cb=="Rabbit [Mao]"){
            String s5 = gon[2];
        }
        if (cb=="Dragon [Chen]"){
            String s5 = gon[5];
            String s6 = gon[2];
            String s7 = gon[0];
        }
        if (cb=="Snake [Si]"){
            String s5 = gon[3];
            String s6 = gon[5];
            String s7 = gon[7];
        }
        if (cb=="Horse [Wu]"){
            String s5 = gon[4];
            String s6 = gon[6];
        }
        if (cb=="Goat [Wei]"){
            String s5 = gon[6];
            String s6 = gon[4];
            String s7 = gon[2];
        }
        if (cb=="Monkey [Shen]"){
            String s5 = gon[7];
            String s6 = gon[9];
            String s7 = gon[5];
        }
        if (cb=="Rooster [You]"){
            String s5 = gon[8];
        }
        if (cb=="Dog [Xu]"){
            String s5 = gon[5];
            String s6 = gon[8];
            String s7 = gon[4];
        }
        // With mbi and hbi in 0..12, lbi lies in 10..34 and is reduced below into 1..12: mbi 4
        // (Tiger) and hbi 9 (Goat) give 21, then 9 (Monkey).
        int lbi = 34 - mbi - hbi;
        i=0;
        while (lbi > 12) {
            lbi = lbi - 12;
            i++;
        }
        String lb = ji[lbi];
        if (lb=="Pig [Hai]"){
            String s5 = gon[9];
            String s6 = gon[1];
        }
        if (lb=="Rat [Zi]"){
            String s5 = gon[0];
        }
        if (lb=="Ox [Chou]"){
            String s5 = gon[6];
            String s6 = gon[0];
            String s7 = gon[8];
        }
        if (lb=="Tiger [Yin]"){
            String s5 = gon[1];
            String s6 = gon[3];
            String s7 = gon[5];
        }
        if (lb=="Rabbit [Mao]"){
            String s5 = gon[2];
        }
        if (lb=="Dragon [Chen]"){
            String s5 = gon[5];
            String s6 = gon[2];
            String s7 = gon[0];
        }
        if (lb=="Snake [Si]"){
            String s5 = gon[3];
            String s6 = gon[5];
            String s7 = gon[7];
        }
        if (lb=="Horse [Wu]"){
            String s5 = gon[4];
            String s6 = gon[6];
        }
        if (lb=="Goat [Wei]"){
            String s5 = gon[6];
            String s6 = gon[4];
            String s7 = gon[2];
        }
        if (lb=="Monkey [Shen]"){
            String s5 = gon[7];
            String s6 = gon[9];
            String s7 = gon[5];
        }
        if (lb=="Rooster [You]"){
            String s5 = gon[8];
        }
        if (lb=="Dog [Xu]"){
            String s5 = gon[5];
            String s6 = gon[8];
            String s7 = gon[4];
        }
        // lsi adds an offset to lbi from the year stem: 0 for 1 or 6, 2 for 2 or 7, 4 for 3 or 8,
        // 6 for 4 or 9, 8 for 5 or 10. A year stem of 0 leaves lsi at 0.
        int lsi = 0;
        if (ys0==2) {
            lsi = lbi + 2;
        }
        if (ys0==7) {
            lsi = lbi + 2;
        }
        if (ys0==3) {
            lsi = lbi + 4;
        }
        if (ys0==8) {
            lsi = lbi + 4;
        }
        if (ys0==4) {
            lsi = lbi + 6;
        }
        if (ys0==9) {
            lsi = lbi + 6;
        }
        if (ys0==5) {
            lsi = lbi + 8;
        }
        if (ys0==10) {
            lsi = lbi + 8;
        }
        if (ys0==1) {
            lsi = lbi;
        }
        if (ys0==6) {
            lsi = lbi;
        }
        i=0;
        // lsi is at most 12 + 8 = 20, and the loop leaves it in 1..10 unless it started at 0.
        while (lsi > 10) {
            lsi = lsi - 10;
            i++;
        }
        String s5 = gon[lsi];

        // Step the branch and stem indices forward or backward (FW) through the following periods,
        // wrapping them around the branch and stem cycles.

        lpb0 = lpb0 + FW;
        // The index may reach 0, which ji maps to Pig like 12; only 13 and -1 wrap. Going forward,
        // 13 becomes 1; going back, -1 becomes 11.
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s6 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s7 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s8 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s9 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s10 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s11 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s12 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s13 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s14 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }
        String s15 = ji[(int) lpb0];
        lpb0 = lpb0 + FW;
        if ((lpb0>12)|| (lpb0<0)) {
            lpb0 = lpb0 - (12*FW);
        }

        lps0 = lps0 + FW;
        // Stems wrap the same way within 0..10, where gon[0] matches gon[10]: 11 becomes 1 going
        // forward, and -1 becomes 9 going back.
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s16 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s17 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s18 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s19 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s20 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s21 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s22 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s23 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s24 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
        }
        String s25 = gon[(int) lps0];
        lps0 = lps0 + FW;
        if ((lps0>10)|| (lps0<0)) {
            lps0 = lps0 - (10*FW);
    }

//Stem indices (year, month, day, hour) followed by branch indices (year, month, day, hour).

        StemBranchDatePointer[0] = (int) ys0;
        // ys0, ms0 and hs1 are in 1..10, and yb0 is in 1..12.
        StemBranchDatePointer[1] = (int) ms0;
        // The day stem is the digit read from ds0, so it is 0, not 10, for the stem that gon holds
        // at both 0 and 10.
        StemBranchDatePointer[2] = Integer.parseInt(ds0.substring(6, 7));
        StemBranchDatePointer[3] = hs1;
        StemBranchDatePointer[4] = (int) yb0;
        // indexOf returns the first equal entry, so a Pig month gives 0 (ji[0]) rather than 12;
        // the other months give 1 to 11.
        StemBranchDatePointer[5] = Arrays.asList(ji).indexOf(mb);
        // The day branch index runs 2..13, so a Rat day appears as 13 and a Pig day as 12.
        StemBranchDatePointer[6] = (int) db0;
        StemBranchDatePointer[7] = hbDum;           //Pointer for hour branch (hb)

        // Returns the field itself, so its values change on the next call.
        return StemBranchDatePointer;
    }

}
