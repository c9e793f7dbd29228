package com.privatra.floaty;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Service that holds the app's overlay windows. A window added before the service runs waits
 * until onCreate; stopping the service closes every window it holds.
 */
public class FloatyService extends Service {

    private static final CopyOnWriteArrayList<FloatyWindow> WINDOWS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static FloatyService sInstance;

    private WindowManager mWindowManager;

    public static FloatyService getInstance() {
        return sInstance;
    }

    /**
     * Keeps the window and shows it once the service runs, starting the service when needed.
     */
    public static void addWindow(final FloatyWindow window) {
        WINDOWS.addIfAbsent(window);
        final FloatyService service = sInstance;
        if (service != null) {
            runOnMain(() -> window.onCreate(service, service.mWindowManager));
        } else {
            Context context = Utils.getApp();
            context.startService(new Intent(context, FloatyService.class));
        }
    }

    public static void removeWindow(FloatyWindow window) {
        WINDOWS.remove(window);
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        sInstance = this;
        for (FloatyWindow window : WINDOWS) {
            window.onCreate(this, mWindowManager);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        sInstance = null;
        for (FloatyWindow window : WINDOWS) {
            window.close();
        }
        WINDOWS.clear();
        super.onDestroy();
    }
}
