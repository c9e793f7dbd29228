package com.privatra.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privatra.theme.ThemeColor;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.ThemeColorMutable;

/**
 * 底色为主题色的悬浮按钮。
 */
public class ThemeColorFloatingActionButton extends FloatingActionButton implements ThemeColorMutable {

    public ThemeColorFloatingActionButton(Context context) {
        super(context);
        ThemeColorManager.add(this);
    }

    public ThemeColorFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeColorManager.add(this);
    }

    public ThemeColorFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeColorManager.add(this);
    }

    @Override
    public void setThemeColor(ThemeColor color) {
        setBackgroundTintList(ColorStateList.valueOf(color.colorPrimary));
    }
}
