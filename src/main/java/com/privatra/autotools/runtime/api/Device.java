package com.privatra.autotools.runtime.api;

import android.os.Build;

/**
 * The device a script runs on.
 */
public class Device {

    public final String brand = Build.BRAND;
    public final String model = Build.MODEL;
    public final int sdkInt = Build.VERSION.SDK_INT;

    public Device() {
    }
}
