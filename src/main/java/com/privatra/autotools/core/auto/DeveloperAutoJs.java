package com.privatra.autotools.core.auto;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import com.privatra.autotools.core.runtime.exception.ScriptEnvironmentException;
import com.privatra.autotools.runtime.exception.ScriptInterruptedException;

/**
 * The script system of the app, made once at start by initInstance. Scripts that drive the
 * screen need this app's accessibility service: the checks read the system's list of enabled
 * accessibility services.
 */
public class DeveloperAutoJs extends AutoJs {

    private static volatile DeveloperAutoJs sInstance;

    public static void initInstance(Context context) {
        if (sInstance == null) {
            synchronized (DeveloperAutoJs.class) {
                if (sInstance == null) {
                    sInstance = new DeveloperAutoJs((Application) context.getApplicationContext());
                }
            }
        }
    }

    /** the app's script system; a run that comes before the splash screen (shortcut, intent) makes it here */
    public static DeveloperAutoJs getInstance() {
        if (sInstance == null) {
            initInstance(Utils.getApp());
        }
        return sInstance;
    }

    protected DeveloperAutoJs(Application application) {
        super(application);
    }

    public boolean isAccessibilityServiceEnabled() {
        String services = Settings.Secure.getString(mApplication.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return false;
        }
        for (String service : services.split(":")) {
            if (service.startsWith(mApplication.getPackageName() + "/")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void ensureAccessibilityServiceEnabled() {
        if (!isAccessibilityServiceEnabled()) {
            throw new ScriptEnvironmentException("无障碍服务未开启");
        }
    }

    @Override
    public void waitForAccessibilityServiceEnabled() {
        if (isAccessibilityServiceEnabled()) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
        while (!isAccessibilityServiceEnabled()) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new ScriptInterruptedException(e);
            }
        }
    }
}
