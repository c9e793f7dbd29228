package com.privatra.ui.calendar;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A calendar screen (CalendarActivity as a usage-history or check-in screen extends it) goes back to
 * today's month and day, and describes a picked day in solar and lunar terms.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    public static class MonthScreen extends CalendarActivity {
        CalendarView calendarView;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            calendarView = new CalendarView(this);
            setContentView(calendarView);
            calendarView.scrollToCalendar(2020, 1, 1);
            backtoday();
        }

        @Override
        public CalendarView getCalendarView() {
            return calendarView;
        }

        @Override
        public CalendarLayout getCalendarLayout() {
            return null;
        }
    }

    @Test
    public void showsTodayAndDescribesAPickedDay() throws Exception {
        Screens.waitForConfig();
        MonthScreen screen = Robolectric.buildActivity(MonthScreen.class).setup().get();
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertEquals(now.get(java.util.Calendar.YEAR), screen.getCalendarView().getCurYear());
        assertEquals(now.get(java.util.Calendar.MONTH) + 1, screen.getCalendarView().getCurMonth());
        assertEquals(now.get(java.util.Calendar.DAY_OF_MONTH), screen.getCalendarView().getCurDay());

        // an ordinary day: no festival, no solar term, no leap month
        Calendar day = screen.getSchemeCalendar(2024, 3, 13, 0xFFFF0000, "签");
        String text = CalendarActivity.getCalendarText(day);
        assertEquals("新历3月13日", text.split("\n")[0].trim());
        assertEquals("公历节日：无", text.split("\n")[2].trim());
        assertEquals("是否闰月：否", text.split("\n")[5].trim());
        assertEquals("签", day.getScheme());
    }
}
