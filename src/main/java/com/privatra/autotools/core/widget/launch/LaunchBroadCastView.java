package com.privatra.autotools.core.widget.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * Broadcast trigger of a task: the intent action that starts it, picked from common system
 * broadcasts or typed in.
 */
public class LaunchBroadCastView extends LinearLayout {
    private static final String[] NAMES = {"自定义", "屏幕点亮", "屏幕关闭", "解锁屏幕", "连接电源", "断开电源", "电量低", "耳机插拔", "飞行模式切换", "网络变化"};
    private static final String[] ACTIONS = {null, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT,
            Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED, Intent.ACTION_BATTERY_LOW, Intent.ACTION_HEADSET_PLUG,
            Intent.ACTION_AIRPLANE_MODE_CHANGED, "android.net.conn.CONNECTIVITY_CHANGE"};

    private Spinner mSpinner;
    private EditText mAction;

    public LaunchBroadCastView(Context context) {
        this(context, null);
    }

    public LaunchBroadCastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mSpinner = new Spinner(getContext());
        mSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, NAMES));
        addView(mSpinner);
        mAction = new EditText(getContext());
        mAction.setHint("广播 action");
        addView(mAction);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (ACTIONS[position] != null) {
                    mAction.setText(ACTIONS[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? VISIBLE : GONE);
    }

    /** The action, or null when none is given. */
    public String getAction() {
        String action = mAction.getText().toString().trim();
        return TextUtils.isEmpty(action) ? null : action;
    }

    public void selectAction(String action) {
        int index = 0;
        for (int i = 1; i < ACTIONS.length; i++) {
            if (ACTIONS[i].equals(action)) {
                index = i;
            }
        }
        mSpinner.setSelection(index);
        mAction.setText(action);
    }
}
