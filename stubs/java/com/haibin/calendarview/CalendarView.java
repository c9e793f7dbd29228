// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: a month grid
// (title, week header, days with their lunar day below) that shows the month of the selected day and
// marks it; scrollToCalendar selects a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    private final TextView title;
    private final GridLayout grid;
    private int year, month, day;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getCurYear() { return year; }
    public int getCurMonth() { return month; }
    public int getCurDay() { return day; }

    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        render();
    }

    private TextView cell(CharSequence text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = 0;
        lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        tv.setLayoutParams(lp);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private void render() {
        title.setText(year + "年" + month + "月");
        grid.removeAllViews();
        String[] week = {"日", "一", "二", "三", "四", "五", "六"};
        for (String w : week) grid.addView(cell(w, Color.GRAY));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < lead; i++) grid.addView(cell("", Color.BLACK));
        for (int d = 1; d <= days; d++) {
            Calendar date = new Calendar();
            date.setYear(year);
            date.setMonth(month);
            date.setDay(d);
            TextView tv = cell(d + "\n" + date.getLunarCalendar().getDay(), d == day ? Color.WHITE : Color.BLACK);
            if (d == day) tv.setBackgroundColor(Color.parseColor("#1E88E5"));
            grid.addView(tv);
        }
    }
}
