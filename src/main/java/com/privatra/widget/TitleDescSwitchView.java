package com.privatra.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.theme.widget.ThemeColorSwitch;

/**
 * 一行设置：标题、说明和一个开关。监听器只在用户点开关时收到通知，setChecked 不会触发它。
 * 布局属性 tdsTitle / tdsDesc 给出标题和说明。
 */
public class TitleDescSwitchView extends LinearLayout {

    public interface OnClickCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private TextView mTitle;
    private TextView mDesc;
    private ThemeColorSwitch mSwitch;
    private OnClickCheckedChangeListener mListener;

    public TitleDescSwitchView(Context context) {
        super(context);
        init(null);
    }

    public TitleDescSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleDescSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);

        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        mTitle = new TextView(getContext());
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTextColor(Color.BLACK);
        mDesc = new TextView(getContext());
        mDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mDesc.setTextColor(Color.GRAY);
        texts.addView(mTitle);
        texts.addView(mDesc);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSwitch = new ThemeColorSwitch(getContext());
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSwitch.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCheckedChanged(mSwitch, mSwitch.isChecked());
            }
        });

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleDescSwitchView);
            mTitle.setText(a.getString(R.styleable.TitleDescSwitchView_tdsTitle));
            String desc = a.getString(R.styleable.TitleDescSwitchView_tdsDesc);
            mDesc.setText(desc);
            mDesc.setVisibility(desc == null ? GONE : VISIBLE);
            a.recycle();
        }
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setCheckedChanged(OnClickCheckedChangeListener listener) {
        mListener = listener;
    }
}
