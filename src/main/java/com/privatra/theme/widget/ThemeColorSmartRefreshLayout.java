package com.privatra.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.privatra.theme.ThemeColor;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.ThemeColorMutable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 头部/尾部使用主题色的下拉刷新布局。
 */
public class ThemeColorSmartRefreshLayout extends SmartRefreshLayout implements ThemeColorMutable {

    public ThemeColorSmartRefreshLayout(Context context) {
        super(context);
        ThemeColorManager.add(this);
    }

    public ThemeColorSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeColorManager.add(this);
    }

    @Override
    public void setThemeColor(ThemeColor color) {
        setPrimaryColors(color.colorPrimary);
    }
}
