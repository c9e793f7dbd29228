package com.privatra.theme;

/**
 * 应用的主题色。
 */
public class ThemeColor {
    public int colorPrimary;

    public ThemeColor(int colorPrimary) {
        this.colorPrimary = colorPrimary;
    }
}
