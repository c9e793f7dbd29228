package com.privatra.utils;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.receiver.DeviceReceiver;

/**
 * 打开其他应用或系统设置页面的 Intent。启动失败（没有可处理的应用）时返回 false。
 */
public class IntentUtils {

    private static final String TAG = "IntentUtils";

    private static boolean start(Context context, Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
            return false;
        }
    }

    private static boolean start(Intent intent) {
        return start(Utils.getApp(), intent);
    }

    private static boolean view(String uri, String packageName) {
        if (uri == null) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return start(intent);
    }

    public static boolean browse(String url) {
        return view(url, null);
    }

    public static boolean shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return start(Intent.createChooser(intent, "分享"));
    }

    public static boolean sendMailTo(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        return start(context, intent);
    }

    public static boolean sendMailTo(String email, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text);
        return start(intent);
    }

    /**
     * 打开手机 QQ 与 qq 号聊天，没有安装 QQ 时返回 false。
     */
    public static boolean chatWithQQ(Context context, String qq) {
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
    }

    /**
     * 用群 key 打开手机 QQ 的加群页面。
     */
    public static boolean joinQQGroup(String key) {
        if (key == null) return false;
        return view("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key, null);
    }

    public static boolean goDouyinUserPage(String userid) {
        return view("snssdk1128://user/profile/" + userid, "com.ss.android.ugc.aweme");
    }

    public static boolean goDouyinVideoPage(String url) {
        return view(url, "com.ss.android.ugc.aweme");
    }

    public static boolean goDouyinLiteUserPage(String userid) {
        return view("snssdk2329://user/profile/" + userid, "com.ss.android.ugc.aweme.lite");
    }

    public static boolean goDouyinLiteVideoPage(String url) {
        return view(url, "com.ss.android.ugc.aweme.lite");
    }

    public static boolean goHuoshanUserPage(String userid) {
        return view("snssdk1112://profile?id=" + userid, "com.ss.android.ugc.live");
    }

    public static boolean goHuoShanVideoPage(String url) {
        return view(url, "com.ss.android.ugc.live");
    }

    public static boolean goKuaiShowUserPage(String userid) {
        return view("kwai://profile/" + userid, "com.smile.gifmaker");
    }

    public static boolean goKuaiShowVideoPage(String url) {
        return view(url, "com.smile.gifmaker");
    }

    public static boolean goToAppDetailSettings(String packageName) {
        return start(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName)));
    }

    public static boolean toAppPermissionSetting() {
        return goToAppDetailSettings(Utils.getApp().getPackageName());
    }

    public static boolean requestAppUsagePermission() {
        return requestAppUsagePermission(Utils.getApp());
    }

    public static boolean requestAppUsagePermission(Context context) {
        return start(context, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    public static boolean toNotificationAccessSetting() {
        return start(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }

    public static boolean toInputSettings() {
        return start(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
    }

    public static boolean toDeviceAdmin() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(Utils.getApp(), DeviceReceiver.class));
        return start(intent);
    }

    public static boolean toSettings() {
        return start(new Intent(Settings.ACTION_SETTINGS));
    }

    public static boolean toWifiSetting() {
        return start(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static boolean toBlueToothSettings() {
        return start(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    public static boolean toAirplaneModeSettings() {
        return start(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public static boolean toApnSettings() {
        return start(new Intent(Settings.ACTION_APN_SETTINGS));
    }

    public static boolean toVpnSettings() {
        return start(new Intent(Settings.ACTION_VPN_SETTINGS));
    }

    public static boolean toDisplaySettings() {
        return start(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    public static boolean toSoundSettings() {
        return start(new Intent(Settings.ACTION_SOUND_SETTINGS));
    }

    public static boolean toDeveloperSettings() {
        return start(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    public static boolean toAppManager() {
        return start(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
    }
}
