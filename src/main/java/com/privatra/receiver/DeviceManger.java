package com.privatra.receiver;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Device administration through {@link DeviceReceiver}: whether the app is an active device admin,
 * giving that up, and locking the screen (which needs it).
 */
public class DeviceManger {

    private static volatile DeviceManger sInstance;

    private final DevicePolicyManager mDevicePolicyManager;
    private final ComponentName mAdminName;

    public DeviceManger(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mDevicePolicyManager = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        mAdminName = new ComponentName(app, DeviceReceiver.class);
    }

    public static DeviceManger getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DeviceManger.class) {
                if (sInstance == null) {
                    sInstance = new DeviceManger(context);
                }
            }
        }
        return sInstance;
    }

    public boolean isDeviceAdminActive() {
        return mDevicePolicyManager != null && mDevicePolicyManager.isAdminActive(mAdminName);
    }

    public void disableDeviceManager() {
        if (isDeviceAdminActive()) {
            mDevicePolicyManager.removeActiveAdmin(mAdminName);
        }
    }

    /**
     * Locks the screen at once; does nothing unless the app is an active device admin.
     */
    public void lockNow() {
        if (isDeviceAdminActive()) {
            mDevicePolicyManager.lockNow();
        }
    }
}
