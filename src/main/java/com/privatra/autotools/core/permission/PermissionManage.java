/*
 * Maps a permission key, given under several Chinese and English aliases, to a check or a request
 * for the matching Android permission or system setting. isAllow reports whether the permission
 * behind a key is held. allowPermission starts the grant flow, mostly by opening a settings screen
 * or a runtime permission request, and returns nothing about the outcome. Both switches use
 * largely the same alias groups, so a key added to one should normally be added to the other. Keys
 * that neither switch knows fall back to a stored boolean in isAllow and to an app-config lookup
 * in allowPermission.
 */
package com.privatra.autotools.core.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.automator.notification.NotificationListenerService;
import com.privatra.autotools.core.accessibility.AccessibilityService;
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.screencapture.ScreenCaptureRequester;
import com.privatra.config.AppConfigManager;
import com.privatra.constant.MyPermissionConstants;
import com.privatra.event.EventMessage;
import com.privatra.event.ScriptEvent;
import com.privatra.utils.FastSPUtils;
import com.privatra.utils.IntentUtils;
import com.privatra.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

public class PermissionManage {

    /**
     * The switch matches key with String.equals, so case matters ("FLOATY" and "floaty" are listed
     * separately) and a null key throws NullPointerException before any case is tried.
     */
    public static boolean isAllow(Context context, String key) {
        switch (key){
            case "悬浮":
            case "float":
            case "floaty":
            case "FLOATY":
            case "悬浮窗":
                return PermissionUtils.canDrawOverlays();
            case "NOTIFICATION":
            case "通知所有权":
                // Notification access counts as granted only while the listener service's
                // companion getInstance returns a non-null instance; no settings value is read
                // here.
                NotificationListenerService notificationListenerService = NotificationListenerService.Companion.getInstance();
                return notificationListenerService != null;
            case "无障碍":
            case "ACCESSIBILITY":
                return AccessibilityServiceTool.isAccessibilityServiceEnabled(context);
            case "SETTING":
            case "设置":
            case "系统设置":
            case "系统写入设置":
                return PermissionUtils.canWriteSettings();
            case "通知":
                return PermissionUtils.isNotificationEnabled();
            case "应用使用记录":
            case "USAGESTATE":
                return PermissionUtils.isPackageUsageState();
            case "忽略电池":
            case "忽略电池优化":
            case "IGNOREBATTERY":
                // Below API 23 (M) the check is skipped and the key reports true, so older devices
                // never ask for the battery exemption on this basis.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    return PermissionUtils.isIgnoreBatteryOptimization();
                }
                return true;
            case "相机":
            case "CAMMER":
                return PermissionUtils.isGranted(Manifest.permission.CAMERA);
            case "电话":
            case "CALL":
                //电话
                return PermissionUtils.isGranted(MyPermissionConstants.GROUP_PHONE);
            case "短信":
            case "MESSAGE":
                //短信
                return PermissionUtils.isGranted(MyPermissionConstants.GROUP_SMS);
            case "地址":
            case "定位":
            case "LOCATION":
                //地址
                return PermissionUtils.isGranted(MyPermissionConstants.GROUP_LOCATION);
            // The screen recording and capture keys are answered by the storage permission group,
            // not by any screen-capture consent, so a device with storage granted reports capture
            // as allowed.
            case "storage":
            case "存储":
            case "STORAGE":
            case "录屏":
            case "截屏":
            case "capture":
                //存储
                return PermissionUtils.isGranted(MyPermissionConstants.GROUP_STORAGE);
            case "opencv":
            case "OpenCv":
            case "快捷方式":
            case "SHORTCUT":
                // These keys always report false, and allowPermission does nothing for them, so
                // they can never show as granted through this class.
                return false;
            case "设备所有者":
            case "设备管理者":
            case "设备管理":
            case "DEVICEADMIN":
                return PermissionUtils.isDeviceAdmin();
            case "录音":
            case "audio":
            case "VOICE":
                return PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO);
        }

        // An unrecognised key is read as a boolean from FastSPUtils under the key string itself,
        // giving false when nothing is stored.
        return FastSPUtils.getInstance().getBoolean(key, false);

    }

    /**
     * Only starts the request; the result has to be read back later through isAllow, because
     * nothing here reports whether the user granted it.
     */
    public static void allowPermission(Context context, String key) {
        switch (key){
            case "悬浮":
            case "float":
            case "floaty":
            case "FLOATY":
            case "悬浮窗":
                PermissionUtils.manageDrawOverlays();
            // The overlay keys fall through to this return after opening the overlay settings
            // screen, while the general notification keys end here with no request at all.
            case "NOTIFICATION":
            case "通知":
                return;
            case "无障碍":
            case "ACCESSIBILITY":
                AccessibilityServiceTool.openAccessibilityService(context, AccessibilityService.class);
                return;
            case "应用使用记录":
            case "USAGESTATE":
                // Usage access settings are only opened on API 21 (LOLLIPOP) and up; on older
                // versions this key does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    IntentUtils.requestAppUsagePermission();
                }
                break;
            case "忽略电池":
            case "忽略电池优化":
            case "IGNOREBATTERY":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.ignoreBatteryOptimization();
                }
                break;
            case "相机":
            case "CAMMER":
                PermissionUtils.permission(MyPermissionConstants.GROUP_CAMERA).request();
                break;
            case "电话":
            case "CALL":
                PermissionUtils.permission(MyPermissionConstants.GROUP_PHONE).request();
                break;
            case "短信":
            case "MESSAGE":
                PermissionUtils.permission(MyPermissionConstants.GROUP_SMS).request();
                break;
            case "通知所有权":
                // The toast names the app so the user knows which entry to tick, and then the
                // notification access settings screen is opened.
                ToastUtils.showLong("勾选"+ AppUtils.getAppName());
                IntentUtils.toNotificationAccessSetting();
                return;

            case "SETTING":
            case "设置":
            case "系统设置":
            case "系统写入设置":
                PermissionUtils.manageWriteSettings();
                return;

            case "地址":
            case "定位":
            case "LOCATION":
                //地址
                PermissionUtils.permission(MyPermissionConstants.GROUP_LOCATION).request();
                break;
            case "storage":
            case "存储":
            case "STORAGE":
                //存储
                PermissionUtils.permission(MyPermissionConstants.GROUP_STORAGE).request();
                break;
            case "录屏":
            case "截屏":
            case "capture":
                //录屏
                DeveloperAutoJs.getInstance().requestScreenCapture(new ScreenCaptureRequester.Callback() {
                    @Override
                    public void onRequestResult(int resultCode, Intent data) {
                        if (resultCode != Activity.RESULT_OK){
                            ToastUtils.showLong("截屏权限获取失败");
                        }
                    }
                });
                break;
            case "opencv":
            case "OpenCv":
            case "快捷方式":
            case "SHORTCUT":
                break;
            case "录音":
            case "audio":
            case "VOICE":
                PermissionUtils.permission(MyPermissionConstants.GROUP_MICROPHONE).request();
                break;
            case "设备所有者":
            case "设备管理者":
            case "设备管理":
            case "DEVICEADMIN":
                PermissionUtils.requestDeviceAdmin();
                break;
            default:
                // Any other key is resolved through AppConfigManager, and depending on the value
                // found, a ScriptEvent with ACTION_SCRIPT_RUN may be posted on the default
                // EventBus.
                String keyValue = AppConfigManager.INSTANCE.getKeyValue(key);
                if (keyValue == null)EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, keyValue));
                break;
        }
    }
}
