package com.privatra.autotools.core.widget.launch;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.privatra.utils.TimeUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time trigger of a task: a time of day and when it repeats: once (day flag 0), every day (127)
 * or on chosen weekdays (a mask of TimeUtils.getDayOfWeekTimeFlag, day 1 = Monday ... 7 = Sunday).
 * getTimeMills gives the next moment at the chosen time of day.
 */
public class LaunchDayTimedSettingView extends LinearLayout {
    private static final long FLAG_ONCE = 0;
    private static final long FLAG_DAILY = 127;
    private static final String[] DAY_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private TextView mTimeText;
    private RadioButton mOnce;
    private RadioButton mDaily;
    private RadioButton mWeekly;
    private final CheckBox[] mDays = new CheckBox[7];
    private LinearLayout mDaysLayout;
    private int mHour = 8;
    private int mMinute = 0;

    public LaunchDayTimedSettingView(Context context) {
        this(context, null);
    }

    public LaunchDayTimedSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mTimeText = new TextView(getContext());
        mTimeText.setTextSize(20);
        mTimeText.setPadding(0, pad, 0, pad);
        mTimeText.setOnClickListener(v -> new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mHour = hourOfDay;
                mMinute = minute;
                showTime();
            }
        }, mHour, mMinute, true).show());
        addView(mTimeText);

        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(HORIZONTAL);
        mOnce = radio(group, "仅一次");
        mDaily = radio(group, "每天");
        mWeekly = radio(group, "每周");
        addView(group);

        mDaysLayout = new LinearLayout(getContext());
        mDaysLayout.setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            mDays[i] = new CheckBox(getContext());
            mDays[i].setText(DAY_NAMES[i]);
            mDaysLayout.addView(mDays[i]);
        }
        addView(mDaysLayout);
        group.setOnCheckedChangeListener((g, id) -> mDaysLayout.setVisibility(mWeekly.isChecked() ? VISIBLE : GONE));
        mDaily.setChecked(true);
        mDaysLayout.setVisibility(GONE);
        showTime();
    }

    private RadioButton radio(RadioGroup group, String text) {
        RadioButton button = new RadioButton(getContext());
        button.setId(View.generateViewId());
        button.setText(text);
        group.addView(button);
        return button;
    }

    private void showTime() {
        mTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", mHour, mMinute));
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public long getDayFlag() {
        if (mOnce.isChecked()) {
            return FLAG_ONCE;
        }
        if (mDaily.isChecked()) {
            return FLAG_DAILY;
        }
        long flag = 0;
        for (int i = 0; i < 7; i++) {
            if (mDays[i].isChecked()) {
                flag |= TimeUtils.getDayOfWeekTimeFlag(i + 1);
            }
        }
        // no day chosen: every day
        return flag == 0 ? FLAG_DAILY : flag;
    }

    public void setDayFlag(long dayFlag) {
        if (dayFlag == FLAG_ONCE) {
            mOnce.setChecked(true);
        } else if (dayFlag == FLAG_DAILY) {
            mDaily.setChecked(true);
        } else {
            mWeekly.setChecked(true);
            for (int i = 0; i < 7; i++) {
                mDays[i].setChecked((dayFlag & TimeUtils.getDayOfWeekTimeFlag(i + 1)) != 0);
            }
        }
    }

    /** The next moment (from now) at the chosen time of day. */
    public long getTimeMills() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, mHour);
        calendar.set(Calendar.MINUTE, mMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    public void setTimeMills(long millis) {
        if (millis <= 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        showTime();
    }
}
