package com.privatra.autotools.core.widget.launch;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Repeat settings of a task run: how many times the script runs, the interval between runs and
 * the delay before the first, in milliseconds.
 */
public class LaunchLoopIntervalSettingView extends LinearLayout {
    private EditText mLoopTime;
    private EditText mInterval;
    private EditText mDelay;

    public LaunchLoopIntervalSettingView(Context context) {
        this(context, null);
    }

    public LaunchLoopIntervalSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mLoopTime = field("循环次数", "1");
        mInterval = field("间隔时间(毫秒)", "0");
        mDelay = field("延迟启动(毫秒)", "0");
    }

    private EditText field(String label, String value) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        TextView name = new TextView(getContext());
        name.setText(label);
        row.addView(name);
        EditText editText = new EditText(getContext());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(value);
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row);
        return editText;
    }

    private static long number(EditText editText, long empty) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return empty;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return empty;
        }
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public int getLoopTime() {
        return (int) number(mLoopTime, 1);
    }

    public long getIntervalTime() {
        return number(mInterval, 0);
    }

    public long getDelayTime() {
        return number(mDelay, 0);
    }

    public void setLoppTime(int loopTime) {
        mLoopTime.setText(String.valueOf(loopTime));
    }

    public void setInterval(long interval) {
        mInterval.setText(String.valueOf(interval));
    }

    public void setDelay(long delay) {
        mDelay.setText(String.valueOf(delay));
    }
}
