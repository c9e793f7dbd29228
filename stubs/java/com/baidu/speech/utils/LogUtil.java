// Stand-in for the log helper of the Baidu speech SDK (com.baidu.speech), which no registry serves:
// writes to the Android log.
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "BaiduSpeech";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
