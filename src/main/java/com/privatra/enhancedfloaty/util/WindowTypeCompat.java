/*
 * Picks the window type for floating windows by the device's API level; the two no-argument
 * helpers fix the fallback below API 26 to TYPE_SYSTEM_ALERT or TYPE_PHONE.
 */
package com.privatra.enhancedfloaty.util;

import android.os.Build;
import android.view.WindowManager;

/**
 * 警告窗口类型兼容处理。如果安卓版本不低于8.0，则返回TYPE_APPLICATION_OVERLAY，否则返回defaultType
 */
public class WindowTypeCompat {
    public static int getWindowType() {
        return getWindowType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }
    public static int getPhoneWindowType() {
        return getWindowType(WindowManager.LayoutParams.TYPE_PHONE);
    }

    public static int getWindowType(int defaultType) {
        // SDK_INT is the running device's API level; 26 is Android 8.0.
        int targetSdkVersion = Build.VERSION.SDK_INT;
        if (targetSdkVersion >= 26) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return defaultType;
    }
}
