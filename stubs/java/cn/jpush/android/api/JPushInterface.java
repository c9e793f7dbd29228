// Stand-in for the JPush push SDK (cn.jpush.android.api), which no Maven registry serves in this
// package: a plain stand-in; no push service runs, it only keeps the started/stopped state.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped = true;
    private static boolean debugMode;

    public static void init(Context context) {
        stopped = false;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
