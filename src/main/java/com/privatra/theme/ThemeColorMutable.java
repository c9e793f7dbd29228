package com.privatra.theme;

/**
 * 跟随主题色变化的对象（通常是控件）。
 */
public interface ThemeColorMutable {
    void setThemeColor(ThemeColor color);
}
