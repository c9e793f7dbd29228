package com.privatra.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理：打开错误报告页面显示崩溃信息，再交给 Bugly 的处理器（它会结束进程）。
 * 同时作为 Bugly 的崩溃回调。
 */
public class CrashHandler extends CrashReport.CrashHandleCallback implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private final Class<? extends Activity> mErrorReportClass;
    private Thread.UncaughtExceptionHandler mBuglyHandler;

    public CrashHandler(Class<? extends Activity> errorReportClass) {
        mErrorReportClass = errorReportClass;
    }

    public void setBuglyHandler(Thread.UncaughtExceptionHandler buglyHandler) {
        mBuglyHandler = buglyHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught Exception", ex);
        try {
            Intent intent = new Intent(Utils.getApp(), mErrorReportClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("message", ex.getMessage());
            intent.putExtra("error", getErrorReport(ex));
            Utils.getApp().startActivity(intent);
        } catch (Throwable t) {
            Log.e(TAG, "start error report failed", t);
        }
        if (mBuglyHandler != null && mBuglyHandler != this) {
            mBuglyHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    public static String getErrorReport(Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
