/*
 * Abstract base for screens showing a calendar: subclasses supply the CalendarView and
 * CalendarLayout, and this class adds scrolling back to today, building marked days and formatting
 * a day's Gregorian and lunar details as text.
 */
package com.privatra.ui.calendar;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.privatra.ui.BaseActivity;

public abstract class CalendarActivity extends BaseActivity {

    public abstract CalendarView getCalendarView();

    public abstract CalendarLayout getCalendarLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads year (Calendar field 1), month (field 2) and day of month (field 5) from the current
     * time; java.util.Calendar months are zero-based, hence the +1, e.g. the fourth month gives 3
     * and 4 is passed to scrollToCalendar.
     */
    protected void backtoday() {
        getCalendarView().scrollToCalendar(TimeUtils.getValueByCalendarField(System.currentTimeMillis(), 1), TimeUtils.getValueByCalendarField(System.currentTimeMillis(), 2) + 1, TimeUtils.getValueByCalendarField(System.currentTimeMillis(), 5));
    }

    /**
     * Builds a day entry carrying a scheme colour and text for use as a marked day; month is
     * stored unchanged, so callers pass it one-based like backtoday does.
     */
    protected Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

    /**
     * 获取对应的农历详细时间
     */
    protected static String getCalendarText(Calendar calendar) {
        // Builds six lines: Gregorian and lunar month and day, Gregorian festival, traditional
        // festival, solar term and leap month. Each of the three festival and term fields shows a
        // fixed fallback when empty, and the leap month shows a fallback when getLeapMonth is 0,
        // otherwise its number in a second format. Every line after the first starts with a space
        // because of the spaces around each newline.
        String aaa = String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                !TextUtils.isEmpty(calendar.getSolarTerm()) ? calendar.getSolarTerm() : "无",
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));

        return aaa;
    }
}
