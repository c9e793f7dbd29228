package com.privatra.utils;

import android.view.View;

/**
 * 视图相关的小工具。
 */
public class ViewUtils {

    /**
     * (x, y)（父视图坐标）是否落在 v 的范围内，计入 v 的平移。
     */
    public static boolean hitTest(View v, int x, int y) {
        int left = v.getLeft() + Math.round(v.getTranslationX());
        int top = v.getTop() + Math.round(v.getTranslationY());
        int right = left + v.getWidth();
        int bottom = top + v.getHeight();
        return x >= left && x <= right && y >= top && y <= bottom;
    }
}
