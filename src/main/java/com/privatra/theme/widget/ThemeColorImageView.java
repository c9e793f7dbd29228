package com.privatra.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.privatra.theme.ThemeColor;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.ThemeColorMutable;

/**
 * 图标着主题色的 ImageView。
 */
public class ThemeColorImageView extends AppCompatImageView implements ThemeColorMutable {

    public ThemeColorImageView(Context context) {
        super(context);
        ThemeColorManager.add(this);
    }

    public ThemeColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeColorManager.add(this);
    }

    public ThemeColorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeColorManager.add(this);
    }

    @Override
    public void setThemeColor(ThemeColor color) {
        setColorFilter(color.colorPrimary);
    }
}
