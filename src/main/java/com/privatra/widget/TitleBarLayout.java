package com.privatra.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.theme.ThemeColor;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.ThemeColorMutable;

/**
 * 标题栏：左边返回按钮，中间标题，右边一个图标按钮；背景为主题色。
 */
public class TitleBarLayout extends LinearLayout implements ThemeColorMutable {

    private ImageView mLeftIcon;
    private TextView mTitle;
    private ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int height = dp(48);
        setMinimumHeight(height);

        mLeftIcon = new ImageView(getContext());
        mLeftIcon.setImageResource(R.drawable.abc_ic_ab_back_material);
        mLeftIcon.setColorFilter(Color.WHITE);
        mLeftIcon.setScaleType(ImageView.ScaleType.CENTER);
        addView(mLeftIcon, new LayoutParams(height, height));

        mTitle = new TextView(getContext());
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightIcon = new ImageView(getContext());
        mRightIcon.setColorFilter(Color.WHITE);
        mRightIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRightIcon.setPadding(dp(10), dp(10), dp(10), dp(10));
        addView(mRightIcon, new LayoutParams(height, height));

        ThemeColorManager.add(this);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftIcon.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRightIcon.setOnClickListener(listener);
    }

    @Override
    public void setThemeColor(ThemeColor color) {
        setBackgroundColor(color.colorPrimary);
    }
}
