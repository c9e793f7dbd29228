// Stand-in for the Bugly entry class com.tencent.bugly.Bugly: the served crashreport aar lacks it and
// crashreport_upgrade's copy has no isDev field. Only the flag the app sets; crash reporting itself is
// the served CrashReport.
package com.tencent.bugly;

public class Bugly {
    /** Whether the device counts as a development device for the crash reports. */
    public static boolean isDev = false;
}
