package com.privatra.autotools.core.runtime.accessibility;

/**
 * Settings of the accessibility runtime that other parts set from the preferences.
 */
public class AccessibilityConfig {

    private static volatile boolean sIsUnintendedGuardEnabled = false;

    public static void setIsUnintendedGuardEnabled(boolean enabled) {
        sIsUnintendedGuardEnabled = enabled;
    }
}
