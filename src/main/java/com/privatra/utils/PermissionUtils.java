package com.privatra.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.receiver.DeviceReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限检查与申请。运行时权限交给 blankj 的 PermissionUtils，特殊权限（悬浮窗、修改设置、
 * 电池优化、使用情况、通知监听、设备管理器）打开对应的系统设置页。
 */
public class PermissionUtils {

    /**
     * 申请运行时权限（也可以是 PermissionConstants 的组名），由调用方设置回调后 request()。
     */
    public static com.blankj.utilcode.util.PermissionUtils permission(String... permissions) {
        return com.blankj.utilcode.util.PermissionUtils.permission(permissions);
    }

    /**
     * 所有权限都已授予时返回 true；组名（如 "CAMERA"）按组内权限检查。
     */
    public static boolean isGranted(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (permission == null) continue;
            if (!permission.contains(".")) {
                list.addAll(Arrays.asList(PermissionConstants.getPermissions(permission)));
            } else {
                list.add(permission);
            }
        }
        return com.blankj.utilcode.util.PermissionUtils.isGranted(list.toArray(new String[0]));
    }

    public static boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return Settings.canDrawOverlays(Utils.getApp());
    }

    public static boolean isGrantedDrawOverlays() {
        return com.blankj.utilcode.util.PermissionUtils.isGrantedDrawOverlays();
    }

    public static void manageDrawOverlays() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + Utils.getApp().getPackageName()));
        startSettings(intent);
    }

    /**
     * 没有悬浮窗权限时打开授权页面。
     */
    public static void ensurePermissionGranted() {
        if (!canDrawOverlays()) {
            manageDrawOverlays();
        }
    }

    public static boolean canWriteSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return Settings.System.canWrite(Utils.getApp());
    }

    public static boolean isGrantedWriteSettings() {
        return com.blankj.utilcode.util.PermissionUtils.isGrantedWriteSettings();
    }

    public static void manageWriteSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + Utils.getApp().getPackageName()));
        startSettings(intent);
    }

    public static void requestWriteSettings(com.blankj.utilcode.util.PermissionUtils.SimpleCallback callback) {
        com.blankj.utilcode.util.PermissionUtils.requestWriteSettings(callback);
    }

    public static boolean isIgnoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        PowerManager pm = (PowerManager) Utils.getApp().getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(Utils.getApp().getPackageName());
    }

    public static void ignoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + Utils.getApp().getPackageName()));
        startSettings(intent);
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }

    /**
     * 本应用是否在系统的通知使用权列表中。
     */
    public static boolean isNotificationListenerEnable() {
        return NotificationManagerCompat.getEnabledListenerPackages(Utils.getApp())
                .contains(Utils.getApp().getPackageName());
    }

    public static boolean isPackageUsageState() {
        return isOpPermissionGranted(Utils.getApp(), AppOpsManager.OPSTR_GET_USAGE_STATS);
    }

    public static boolean isOpPermissionGranted(Context context, String op) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) return false;
        int mode = appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isDeviceAdmin() {
        DevicePolicyManager dpm = (DevicePolicyManager) Utils.getApp().getSystemService(Context.DEVICE_POLICY_SERVICE);
        return dpm != null && dpm.isAdminActive(new ComponentName(Utils.getApp(), DeviceReceiver.class));
    }

    public static void requestDeviceAdmin() {
        requestDeviceAdmin(ActivityUtils.getTopActivity());
    }

    public static void requestDeviceAdmin(Activity activity) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(Utils.getApp(), DeviceReceiver.class));
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            startSettings(intent);
        }
    }

    private static void startSettings(Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.e("PermissionUtils", e);
        }
    }
}
