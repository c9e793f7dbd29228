package com.privatra.autotools.core.widget.launch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS trigger section of the task settings: tells what the trigger does (a task whose SMS text and
 * number match an incoming message is run).
 */
public class LaunchMessageSettingView extends LinearLayout {

    public LaunchMessageSettingView(Context context) {
        this(context, null);
    }

    public LaunchMessageSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView textView = new TextView(context);
        textView.setText("收到内容与号码匹配的短信时运行此任务");
        addView(textView);
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
