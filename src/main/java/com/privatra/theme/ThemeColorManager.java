package com.privatra.theme;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 保存当前主题色，并把它交给登记过的控件。控件用弱引用保存，不会因此泄漏。
 */
public class ThemeColorManager {

    private static ThemeColor sThemeColor;
    private static final List<WeakReference<ThemeColorMutable>> sMutables = new ArrayList<>();

    public static synchronized ThemeColor getThemeColor() {
        if (sThemeColor == null) {
            sThemeColor = new ThemeColor(com.blankj.utilcode.util.SPUtils.getInstance().getInt(KEY_THEME_COLOR, ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)));
        }
        return sThemeColor;
    }

    private static final String KEY_THEME_COLOR = "theme_color_primary";

    /**
     * 换主题色（设置页“界面主题”）：保存下来供下次启动使用，并交给所有还在的已登记控件。
     */
    public static void setThemeColor(ThemeColor themeColor) {
        synchronized (ThemeColorManager.class) {
            sThemeColor = themeColor;
        }
        com.blankj.utilcode.util.SPUtils.getInstance().put(KEY_THEME_COLOR, themeColor.colorPrimary);
        List<ThemeColorMutable> alive = new ArrayList<>();
        synchronized (sMutables) {
            for (WeakReference<ThemeColorMutable> ref : sMutables) {
                if (ref.get() != null) {
                    alive.add(ref.get());
                }
            }
        }
        for (ThemeColorMutable mutable : alive) {
            mutable.setThemeColor(themeColor);
        }
    }

    public static int getColorPrimary() {
        return getThemeColor().colorPrimary;
    }

    /**
     * 登记一个控件，并立即给它当前的主题色。
     */
    public static void add(ThemeColorMutable mutable) {
        synchronized (sMutables) {
            Iterator<WeakReference<ThemeColorMutable>> iterator = sMutables.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().get() == null) {
                    iterator.remove();
                }
            }
            sMutables.add(new WeakReference<>(mutable));
        }
        mutable.setThemeColor(getThemeColor());
    }
}
