package com.privatra.automator.accessibility;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

/**
 * Size of the device screen in pixels, taken from the real display (status and navigation bars
 * included).
 */
public class ScreenMetrics {

    private static Point realSize() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static int getDeviceScreenWidth() {
        return realSize().x;
    }

    public static int getDeviceScreenHeight() {
        return realSize().y;
    }
}
