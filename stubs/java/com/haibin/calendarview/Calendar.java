// Stand-in for CalendarView's date entry (com.haibin.calendarview), which no registry serves: a
// Gregorian date with an optional scheme mark (text and colour), and its Chinese calendar details
// worked out here: the lunar date (android.icu ChineseCalendar), whether it is in a leap month,
// Gregorian and traditional festivals, and the solar term that begins on that day.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

import java.io.Serializable;

public class Calendar implements Serializable {
    private int year, month, day;
    private int schemeColor;
    private String scheme;
    private int leapMonth;
    private Calendar lunarCalendar;
    private boolean lunarDone;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; lunarDone = false; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; lunarDone = false; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; lunarDone = false; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }

    public boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    private static final TimeZone CHINA = TimeZone.getTimeZone("GMT+08:00");

    private void computeLunar() {
        if (lunarDone) return;
        lunarDone = true;
        GregorianCalendar g = new GregorianCalendar(CHINA);
        g.clear();
        g.set(year, month - 1, day, 12, 0, 0);
        ChineseCalendar c = new ChineseCalendar(CHINA);
        c.setTimeInMillis(g.getTimeInMillis());
        Calendar lunar = new Calendar();
        lunar.year = year;
        lunar.month = c.get(ChineseCalendar.MONTH) + 1;
        lunar.day = c.get(ChineseCalendar.DAY_OF_MONTH);
        lunar.lunarDone = true;
        leapMonth = c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? lunar.month : 0;
        lunarCalendar = lunar;
    }

    /** The lunar date of this day (its month and day; year kept as the Gregorian year). */
    public Calendar getLunarCalendar() {
        computeLunar();
        return lunarCalendar;
    }

    /** The lunar month number when this day lies in a leap month, else 0. */
    public int getLeapMonth() {
        computeLunar();
        return leapMonth;
    }

    public String getGregorianFestival() {
        int md = month * 100 + day;
        switch (md) {
            case 101: return "元旦";
            case 214: return "情人节";
            case 308: return "妇女节";
            case 312: return "植树节";
            case 401: return "愚人节";
            case 501: return "劳动节";
            case 504: return "青年节";
            case 601: return "儿童节";
            case 701: return "建党节";
            case 801: return "建军节";
            case 910: return "教师节";
            case 1001: return "国庆节";
            case 1225: return "圣诞节";
            default: return "";
        }
    }

    public String getTraditionFestival() {
        computeLunar();
        if (leapMonth != 0) return "";
        int lm = lunarCalendar.month, ld = lunarCalendar.day;
        switch (lm * 100 + ld) {
            case 101: return "春节";
            case 115: return "元宵节";
            case 505: return "端午节";
            case 707: return "七夕";
            case 715: return "中元节";
            case 815: return "中秋节";
            case 909: return "重阳节";
            case 1208: return "腊八节";
            default: break;
        }
        if (lm == 12) {
            // New Year's Eve: the next day is the first of the first month.
            Calendar next = new Calendar();
            GregorianCalendar g = new GregorianCalendar(CHINA);
            g.clear();
            g.set(year, month - 1, day, 12, 0, 0);
            g.add(GregorianCalendar.DAY_OF_MONTH, 1);
            next.year = g.get(GregorianCalendar.YEAR);
            next.month = g.get(GregorianCalendar.MONTH) + 1;
            next.day = g.get(GregorianCalendar.DAY_OF_MONTH);
            Calendar nl = next.getLunarCalendar();
            if (nl.month == 1 && nl.day == 1 && next.getLeapMonth() == 0) return "除夕";
        }
        return "";
    }

    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑",
            "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒",
            "立春", "雨水", "惊蛰"};

    /** The solar term that begins on this day (China time), or "" when none does. */
    public String getSolarTerm() {
        GregorianCalendar g = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        g.clear();
        g.set(year, month - 1, day, 0, 0, 0);
        double jdStart = g.getTimeInMillis() / 86400000.0 + 2440587.5 - 8.0 / 24.0;
        double a = sunLongitude(jdStart);
        double b = sunLongitude(jdStart + 1);
        int ia = (int) Math.floor(a / 15.0);
        int ib = (int) Math.floor((b < a ? b + 360 : b) / 15.0);
        if (ib == ia) return "";
        return TERMS[ib % 24];
    }

    /** The sun's apparent ecliptic longitude in degrees (low-precision solar theory). */
    static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525.0;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double lon = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        lon %= 360.0;
        return lon < 0 ? lon + 360.0 : lon;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
