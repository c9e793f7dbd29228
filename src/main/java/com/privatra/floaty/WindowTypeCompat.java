/*
 * Picks the window type for floating windows: on Android O and later every call returns
 * TYPE_APPLICATION_OVERLAY, while older releases get the legacy type passed in.
 */
package com.privatra.floaty;

import android.os.Build;
import android.view.WindowManager;

public class WindowTypeCompat {
    public static int getWindowType() {
        return getWindowType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    public static int getPhoneWindowType() {
        return getWindowType(WindowManager.LayoutParams.TYPE_PHONE);
    }

    public static int getWindowType(int defaultValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            defaultValue = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return defaultValue;
    }
}
