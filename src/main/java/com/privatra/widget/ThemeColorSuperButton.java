package com.privatra.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.allen.library.SuperButton;
import com.privatra.theme.ThemeColor;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.ThemeColorMutable;

/**
 * 底色为主题色、白字的圆角按钮。
 */
public class ThemeColorSuperButton extends SuperButton implements ThemeColorMutable {

    public ThemeColorSuperButton(Context context) {
        super(context);
        ThemeColorManager.add(this);
    }

    public ThemeColorSuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeColorManager.add(this);
    }

    @Override
    public void setThemeColor(ThemeColor color) {
        setTextColor(Color.WHITE);
        setShapeCornersRadius(8 * getResources().getDisplayMetrics().density);
        setShapeSolidColor(color.colorPrimary);
        setUseShape();
    }
}
