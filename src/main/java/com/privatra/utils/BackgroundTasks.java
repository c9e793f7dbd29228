package com.privatra.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务的入口，由 IMUIKit 初始化一次。
 */
public class BackgroundTasks {

    private static BackgroundTasks sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void initInstance() {
        if (sInstance == null) {
            sInstance = new BackgroundTasks();
        }
    }

    public static BackgroundTasks getInstance() {
        initInstance();
        return sInstance;
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
