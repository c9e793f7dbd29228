package com.privatra.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.privatra.theme.ThemeColor;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.ThemeColorMutable;

/**
 * 打开时显示主题色的开关。
 */
public class ThemeColorSwitch extends SwitchCompat implements ThemeColorMutable {

    public ThemeColorSwitch(Context context) {
        super(context);
        ThemeColorManager.add(this);
    }

    public ThemeColorSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeColorManager.add(this);
    }

    public ThemeColorSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeColorManager.add(this);
    }

    @Override
    public void setThemeColor(ThemeColor color) {
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
        setThumbTintList(new ColorStateList(states, new int[]{color.colorPrimary, Color.LTGRAY}));
        int track = (color.colorPrimary & 0x00FFFFFF) | 0x80000000;
        setTrackTintList(new ColorStateList(states, new int[]{track, Color.GRAY}));
    }
}
