/*
 * Carries out one stored system-level task step, picking a branch by the step's action name
 * string. Depending on the name, it sends a global action through the running AccessibilityService
 * instance, opens a settings screen through IntentUtils, or switches Wi-Fi, the flashlight or
 * screen brightness through utilcode helpers. Other names lock the device, launch an app or clear
 * notifications. run returns false for a missing or unrecognised name, and true or the underlying
 * call's own result for a handled one. The class holds no fields, so each call stands on its own.
 */
package com.privatra.autotools.core.floatytask.runner

import android.Manifest
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_POWER_DIALOG
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN
import android.content.Intent
import android.graphics.Color

import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.FlashlightUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.privatra.automator.accessibility.AccessibilityService
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool
import com.privatra.autotools.core.room.entity.TaskAction
import com.privatra.notification.NotificationListenerService
import com.privatra.receiver.DeviceManger
import com.privatra.utils.AppUtils
import com.privatra.utils.IntentUtils
import com.privatra.utils.PermissionUtils

/**
 * Runner for system actions, selected under the type value below.
 */
class SystemActionRunner : TaskActionRunner {
    /**
     * Computed getter that yields the constant 0 on every read instead of storing a backing field.
     */
    override val type: Int
        get() = 0

    /**
     * Dispatches on the exact action name string; several names map to the same branch, and any
     * name not listed falls to the final else and yields false.
     */
    override fun run(floatyTaskAction: TaskAction): Boolean {
        // A null name ends the call with false before any branch runs.
        val actionname = floatyTaskAction.actionname ?: return false
        when (actionname) {
            "模拟长按电源键", "长按电源键" -> {
                // The wait runs before instance!! so the service is expected to be bound by then;
                // if instance is still null at the dereference, the !! throws NullPointerException
                // instead of returning false.
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                AccessibilityService.instance!!.performGlobalAction(GLOBAL_ACTION_POWER_DIALOG)
                return true
            }

            "切换通知栏" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                AccessibilityService.instance!!.performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS)
                return true
            }

            "锁屏" -> {
                // Locks the screen through DeviceManger with the application context, so this
                // branch does not wait for the accessibility service.
                DeviceManger.getInstance(Utils.getApp())
                    .lockNow()
                return true
            }

            "模拟返回", "返回" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                // Uses the service's own back() helper rather than performGlobalAction.
                AccessibilityService.instance!!.back()
                return true
            }

            "上滑" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                return true
            }

            "下滑" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                return true
            }

            "Home", "模拟返回桌面", "返回主页" -> {
                // This branch does not wait for the service: with no bound instance it starts the
                // launcher through an ACTION_MAIN intent with CATEGORY_HOME, and otherwise it
                // sends the HOME global action.
                if (AccessibilityService.instance == null) {
                    val intent = Intent(Intent.ACTION_MAIN)
                    //如果是服务里调用，必须加入new task标识
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    // Started from the application context rather than an Activity, which is why
                    // the new-task flag above is set.
                    Utils.getApp().startActivity(intent)
                } else {
                    AccessibilityService.instance!!.performGlobalAction(GLOBAL_ACTION_HOME)
                }
                return true
            }

            "最近任务", "打开最近任务" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                AccessibilityService.instance!!.performGlobalAction(GLOBAL_ACTION_RECENTS)
                return true
            }

            "开启通知栏", "显示通知栏" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                // Both names send the same global action. This branch and the next return the
                // action's own result rather than always true.
                return AccessibilityService.instance!!
                    .performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS)
            }

            "关闭通知栏" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                return AccessibilityService.instance!!
                    .performGlobalAction(GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE)
            }

            "关闭wifi" -> {
                // When the permission is already held, Wi-Fi is switched off at once. Otherwise a
                // runtime request is made and the switch happens later in onGranted, while this
                // branch returns true without waiting for the user's answer.
                if (PermissionUtils.isGranted(Manifest.permission.CHANGE_WIFI_STATE)) {
                    NetworkUtils.setWifiEnabled(false)
                } else {
                    PermissionUtils.permission(Manifest.permission.CHANGE_WIFI_STATE)
                        .callback(object : com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                NetworkUtils.setWifiEnabled(false)
                            }
                            override fun onDenied() {
                                ToastUtils.showLong("没有权限关闭wifi")
                            }
                        })
                }
                return true
            }

            "进入系统设置" -> {
                // The settings-page branches return whatever IntentUtils reports, so a screen that
                // fails to open makes run return false.
                return IntentUtils.toSettings()
            }
            "进入Apn管理页" -> {
                return IntentUtils.toApnSettings()
            }
            "进入显示设置页" -> {
                return IntentUtils.toDisplaySettings()
            }
            "进入开发者模式" -> {
                return IntentUtils.toDeveloperSettings()
            }
            "进入wifi管理页" -> {
                return IntentUtils.toWifiSetting()
            }
            "进入飞行模式设置", "进入飞行模式管理页" -> {
                return IntentUtils.toAirplaneModeSettings()
            }
            "进入vpn管理页" -> {
                return IntentUtils.toVpnSettings()
            }
            "进入应用管理页" -> {
                return IntentUtils.toAppManager()
            }
            "进入应用管理类" -> {
                // A second action name that opens the same app manager page as the branch above.
                return IntentUtils.toAppManager()
            }
            "进入通知管理设置" -> {
                return IntentUtils.toNotificationAccessSetting()
            }
            "进入蓝牙管理页" -> {
                return IntentUtils.toBlueToothSettings()
            }
            "进入输入法管理页" -> {
                return IntentUtils.toInputSettings()
            }
            "进入音量设置页" -> {
                return IntentUtils.toSoundSettings()
            }
            "进入无障碍设置" -> {
                // Opens the accessibility settings page and reports true without checking whether
                // the page opened.
                AccessibilityServiceTool.goToAccessibilitySetting()
                return true
            }
            "启动应用" -> {
                // The first parameter names the app. AppUtils.getPackageName turns it into a
                // package name, and a null result is reported to the user as an uninstalled app.
                // The branch returns true in every case, including when no app was chosen.
                if (floatyTaskAction.params[0] != null) {
                    val packageName = AppUtils.getPackageName(floatyTaskAction.params[0])
                    if (null != packageName) {
                        AppUtils.launchApp(packageName)
                    } else {
                        ToastUtils.showLong(floatyTaskAction.params[0].toString() + "已经卸载")
                    }
                } else {
                    ToastUtils.showLong("启动应用为空 请选择要启动应用")
                }
                return true
            }
            "关闭蓝牙", "打开蓝牙" -> {
                return true
            }

            "音量-" -> {
                return true
            }

            "音量+", "音量静音" -> {
                return true
            }

            "分屏" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                // Unlike the notification shade branches, the split-screen result is discarded and
                // true is returned.
                AccessibilityService.instance!!
                    .performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN)
                return true
            }

            "截屏" -> return true

            "双击", "左滑", "单击", "右滑" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                return true
            }

            "打开闪光灯" -> {
                // Turns the camera flashlight on through FlashlightUtils; the branch below turns
                // it off the same way.
                FlashlightUtils.setFlashlightStatus(true)
                return true;
            }
            "关闭闪光灯" -> {
                FlashlightUtils.setFlashlightStatus(false)
                return true;
            }
            "清理通知栏" -> {
                // Clearing notifications needs a connected NotificationListenerService. Without
                // one, the user gets a toast with a green background and is sent to the
                // notification access settings, and the branch still returns true.
                if(NotificationListenerService.instance == null){
                    ToastUtils.setBgColor(Color.GREEN);
                    ToastUtils.showLong("清理通知栏此功能需要获取通知栏所有权，获取后才能使用");
                    IntentUtils.toNotificationAccessSetting();
                }else{
                    NotificationListenerService.instance!!.cancelAllNotifications()
                }


                return true;
            }
            "调高亮度" -> {
                if(PermissionUtils.isGranted(Manifest.permission.WRITE_SETTINGS)){
                    // Raises brightness by 10% with truncation, e.g. 100 becomes 110. Low values
                    // rise by at least 1, and the result is capped at 255.
                    val current = BrightnessUtils.getBrightness()
                    BrightnessUtils.setBrightness(minOf(255, maxOf(current + 1, (current * 1.1).toInt())));
                }else{
                   ToastUtils.showLong("调高亮度需要应用获取 写入系统设置（WRITE_SETTINGS）权限，请开启此功能");
                }

                return true;
            }
            "调低亮度" -> {
                if(PermissionUtils.isGranted(Manifest.permission.WRITE_SETTINGS)){
                    // Lowers brightness by 10% with truncation toward zero: 100 becomes 90, 5
                    // becomes 4 and 1 becomes 0. A value of 0 stays at 0, so repeated calls never
                    // go negative.
                    BrightnessUtils.setBrightness((BrightnessUtils.getBrightness() * 0.9).toInt());
                }else{
                    ToastUtils.showLong("调高亮度需要应用获取 写入系统设置（WRITE_SETTINGS）权限，请开启此功能");
                }
                return true;
            }
            "打开wifi" -> {
                // Same permission flow as the Wi-Fi-off branch, with the value true. When the
                // permission is missing, the branch returns true before the permission request is
                // answered.
                if (PermissionUtils.isGranted(Manifest.permission.CHANGE_WIFI_STATE)) {
                    NetworkUtils.setWifiEnabled(true)
                } else {
                    PermissionUtils.permission(Manifest.permission.CHANGE_WIFI_STATE)
                        .callback(object : com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                NetworkUtils.setWifiEnabled(true)
                            }
                            override fun onDenied() {
                                ToastUtils.showLong("没有权限打开wifi")
                            }
                        })

                }
                return true;
            }
            else -> return false

        }
    }

    /**
     * Each run call finishes its work inside the call, so stop and stopTag have nothing to cancel.
     */
    override fun stop() {}

    override fun stopTag(tag: String) {}

    override fun pauseTag(tag: String) {
        TODO("Not yet implemented")
    }

    override fun resume(tag: String) {
        TODO("Not yet implemented")
    }
}
