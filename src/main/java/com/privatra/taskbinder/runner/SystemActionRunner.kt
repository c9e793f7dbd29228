/*
 * Performs one system-level task action by matching the action's name against fixed labels and
 * running the matching device operation. Each match uses one of several routes: the accessibility
 * service for global actions such as back, home, recents and the notification shade; settings
 * screens opened through IntentUtils; permission-gated utility calls for Wi-Fi, brightness and the
 * flashlight; or direct calls for locking, launching apps, in-app navigation and clearing
 * notifications. Run returns the result of the settings or shade call where a branch returns it,
 * false for an unknown name, and true for every other matched branch whether or not the operation
 * took effect. The class keeps no state between calls.
 */
package com.privatra.taskbinder.runner

import android.Manifest
import android.content.Intent
import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.FlashlightUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.privatra.automator.accessibility.AccessibilityService
import com.privatra.automator.notification.NotificationListenerService
import com.privatra.receiver.DeviceManger
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool
import com.privatra.autotools.core.room.entity.TaskAction
import com.privatra.autotools.core.screencapture.ScreenCaptureRequesterImpl
import com.privatra.autotools.runtime.api.Device
import com.privatra.config.AppConfigManager
import com.privatra.constant.Pref
import com.privatra.utils.AppUtils
import com.privatra.utils.IntentUtils
import com.privatra.utils.PermissionUtils

/**
 * Implements TaskActionRunner for system actions and holds no fields.
 */
class SystemActionRunner:TaskActionRunner{
    /**
     * Always reports type 0; nothing else in this class depends on the value.
     */
    override fun getType(): Int {
        return 0
    }

    override fun run(floatyTaskAction: TaskAction): Boolean {
        // Matching is by exact string equality on actionname, so a label with a different spelling
        // or extra whitespace falls to the else branch. Labels listed together with commas, and
        // separate branches with identical bodies, are aliases for one operation.
        when (floatyTaskAction.actionname) {
            "进入应用管理页" -> {
                // Returns whatever IntentUtils reports for opening the screen, unlike branches
                // that fall through to the shared true.
                return IntentUtils.toAppManager()
            }

            "进入应用管理类" -> {
                return IntentUtils.toAppManager()
            }

            "关闭蓝牙" -> {

            }

            "打开蓝牙" -> {

            }

            "模拟返回", "返回" -> {
                //模拟返回按钮
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                // The wait comes first because the service reference is null until the user
                // enables the service. If it is still null after the wait, the !! throws instead
                // of returning false.
                AccessibilityService.accessibilityService!!.back()
            }

            "音量+" -> {
                Device()

            }

            "音量-" -> {

            }

            "音量静音" -> {

            }

            "锁屏" -> {
                // Locks through DeviceManger on the application context, so this branch does not
                // depend on the accessibility service.
                DeviceManger.getInstance(Utils.getApp()).lockNow()
            }

            "模拟长按电源键", "长按电源键" -> {
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                AccessibilityService.accessibilityService!!.performGlobalAction(
                    AccessibilityService.GLOBAL_ACTION_POWER_DIALOG
                )
            }

            "启动应用" -> {
                //1. 启动应用
                if (floatyTaskAction.params[0]!=null){
                    //选择了具体应用
                    var pkname= AppUtils.getPackageName(floatyTaskAction.params[0])
                    // A null package name means params[0] does not map to an installed app, so the
                    // user gets a toast naming it instead of a launch attempt. Run still returns
                    // true.
                    if (pkname!=null){
                        //本地拥有此应用 可以启动
                        com.blankj.utilcode.util.AppUtils.launchApp(pkname)
                    }else{
                        //本地不存在这个应用
                        ToastUtils.showLong( floatyTaskAction.params[0]+"已经卸载")
                    }
                }else{
                    // Reached when params[0] is null. This also returns true, so callers cannot
                    // tell this case from a successful launch by the result.
                    ToastUtils.showLong("启动应用为空 请选择要启动应用")
                }

            }

            "切换闪光灯" -> {
                // Reads the current state and writes its opposite, so on becomes off. Unlike the
                // explicit on and off branches, it does not check camera permission first.
                FlashlightUtils.setFlashlightStatus(!FlashlightUtils.isFlashlightOn())
            }

            "打开wifi" -> {
                //打开wifi
                if (!PermissionUtils.isGranted(Manifest.permission.CHANGE_WIFI_STATE)) {
                    // Without CHANGE_WIFI_STATE, the change is made only in onGranted. Run's
                    // result does not depend on the callback's outcome; it returns true once the
                    // request is issued.
                    PermissionUtils.permission(Manifest.permission.CHANGE_WIFI_STATE)
                        .callback(object : com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                NetworkUtils.setWifiEnabled(true)
                            }

                            override fun onDenied() {
                                ToastUtils.showLong("没有权限打开wifi")
                            }

                        })
                        .request()
                } else {
                    // The permission is already held, so Wi-Fi is enabled directly.
                    NetworkUtils.setWifiEnabled(true)
                }
            }

            "关闭wifi" -> {
                // Uses the same permission flow as the enable branch, passing false to
                // setWifiEnabled on both the granted path and the already-held path.
                if (!PermissionUtils.isGranted(Manifest.permission.CHANGE_WIFI_STATE)) {
                    PermissionUtils.permission(Manifest.permission.CHANGE_WIFI_STATE)
                        .callback(object : com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                NetworkUtils.setWifiEnabled(false)
                            }

                            override fun onDenied() {
                                ToastUtils.showLong("没有权限关闭wifi")
                            }

                        })
                        .request()
                } else {
                    NetworkUtils.setWifiEnabled(false)
                }
            }
            "调高亮度" -> {
                // WRITE_SETTINGS is requested through requestWriteSettings rather than the
                // permission builder used for Wi-Fi. The toast explains the need before the
                // request is made.
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_SETTINGS)) {
                    ToastUtils.showLong("调高亮度需要应用获取 写入系统设置（WRITE_SETTINGS）权限，请开启此功能")
                    PermissionUtils.requestWriteSettings(object : com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // The product is truncated toward zero, and the level rises by at least
                            // one, up to 255. For example, 200 * 1.1 becomes 220, and 9 becomes 10.
                            BrightnessUtils.setBrightness(minOf(255, maxOf(BrightnessUtils.getBrightness() + 1, (BrightnessUtils.getBrightness() * 1.1).toInt())))
                        }

                        override fun onDenied() {
                            ToastUtils.make().setBgColor(Color.RED)
                                .show("写入系统设置被禁止，无法调整亮度")
                        }
                    })
                } else {
                    // Applies the same bounded increase as in onGranted, immediately, when the
                    // permission is already held.
                    BrightnessUtils.setBrightness(minOf(255, maxOf(BrightnessUtils.getBrightness() + 1, (BrightnessUtils.getBrightness() * 1.1).toInt())))
                }
            }
            "调低亮度" -> {
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_SETTINGS)) {
                    ToastUtils.showLong("调高亮度需要应用获取 写入系统设置（WRITE_SETTINGS）权限，请开启此功能")
                    PermissionUtils.requestWriteSettings(object : com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // Multiplies by 0.9 and truncates toward zero with no lower bound. For
                            // example, 200 becomes 180, and 5 becomes 4.5, truncated to 4. Small
                            // levels keep shrinking until 1 becomes 0, and 0 stays 0.
                            BrightnessUtils.setBrightness((BrightnessUtils.getBrightness() * 0.90).toInt())
                        }

                        override fun onDenied() {
                            ToastUtils.make().setBgColor(Color.RED)
                                .show("写入系统设置被禁止，无法调整亮度")
                        }
                    })
                } else {
                    // Applies the same reduction as in onGranted when the permission is already
                    // held.
                    BrightnessUtils.setBrightness((BrightnessUtils.getBrightness() * 0.90).toInt())
                }

            }
            "打开闪光灯" -> {
                // The permission is checked by the plain name CAMERA. The flashlight turns on only
                // when isAllGranted is true, and a denial ends silently with no toast.
                if (!PermissionUtils.isGranted("CAMERA")) {
                    PermissionUtils.permission("CAMERA")
                        .callback { isAllGranted, granted, deniedForever, denied ->
                            if (isAllGranted) {
                                FlashlightUtils.setFlashlightStatus(true)
                            }

                        }
                        .request()
                } else {
                    FlashlightUtils.setFlashlightStatus(true)

                }
            }

            "模拟返回桌面","返回主页","Home"->{
                //模拟返回主页，无障碍服务不可用时改用启动桌面
                if (AccessibilityService.accessibilityService==null){
                    // Fallback when no accessibility service instance exists: an ACTION_MAIN
                    // intent with CATEGORY_HOME asks the system to show the launcher.
                    val intent = Intent().apply {
                        action=Intent.ACTION_MAIN
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context rather than from an activity. Without it,
                        // Android rejects the start.
                        flags=Intent.FLAG_ACTIVITY_NEW_TASK
                        addCategory(Intent.CATEGORY_HOME)
                    }
                    Utils.getApp().startActivity(intent)
                }else{
                    // This branch checks for null instead of waiting, so it never blocks on the
                    // service.
                    AccessibilityService.accessibilityService!!
                        .performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
                }

            }

            "关闭闪光灯" -> {

                // Uses the same permission handling as the on branch, passing false once granted.
                if (!PermissionUtils.isGranted("CAMERA")) {
                    PermissionUtils.permission("CAMERA")
                        .callback { isAllGranted, granted, deniedForever, denied ->
                            if (isAllGranted) {
                                FlashlightUtils.setFlashlightStatus(false)
                            }

                        }
                        .request()
                } else {
                    FlashlightUtils.setFlashlightStatus(false)
                }


            }

            "切换通知栏" -> {
                //等待无障碍服务开启
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                //执行无障碍动作
                AccessibilityService.accessibilityService!!.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)
            }

            "关闭通知栏" -> {
                //等待无障碍服务开启
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                //执行无障碍动作
                return AccessibilityService.accessibilityService!!.performGlobalAction(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE)
            }

            "显示通知栏" -> {
                //等待无障碍服务开启
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                //执行无障碍动作
                return AccessibilityService.accessibilityService!!.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)
            }
            "开启通知栏"->{
                //等待无障碍服务开启
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                //执行无障碍动作
                return AccessibilityService.accessibilityService!!.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)
            }

            "分屏" -> {
                //等待无障碍服务开启
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                //执行无障碍动作
                AccessibilityService.accessibilityService!!.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN)
            }
            "最近任务","打开最近任务"->{
                AccessibilityServiceTool.waitForAccessibilityServiceEnabled()
                // Follows the same wait-then-act pattern as back. The global action's boolean
                // result is discarded, so run returns true.
                AccessibilityService.accessibilityService!!
                    .performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS)
            }

            "进入无障碍设置" -> {
                // Its outcome is not returned, so this branch always yields true.
                AccessibilityServiceTool.goToAccessibilitySetting()
            }

            "进入输入法管理页" -> {
                return IntentUtils.toInputSettings()
            }

            "进入Apn管理页" -> {
                return IntentUtils.toApnSettings()
            }

            "进入vpn管理页" -> {
                return IntentUtils.toVpnSettings()
            }

            "进入飞行模式设置" -> {
                return IntentUtils.toAirplaneModeSettings()
            }

            "进入飞行模式管理页" -> {
                return IntentUtils.toAirplaneModeSettings()
            }

            "进入通知管理设置" -> {
                return IntentUtils.toNotificationAccessSetting()
            }

            "进入音量设置页" -> {
                return IntentUtils.toSoundSettings()
            }

            "进入系统设置" -> {
                return IntentUtils.toSettings()
            }

            "进入显示设置页" -> {
                return IntentUtils.toDisplaySettings()
            }

            "进入wifi管理页" -> {
                return IntentUtils.toWifiSetting()
            }

            "进入蓝牙管理页" -> {
                return IntentUtils.toBlueToothSettings()
            }

            "截屏" -> {
                // The requester is built on the application context. The callback is registered
                // before request() so that it is in place when a result arrives.
                val screenCaptureRequester= ScreenCaptureRequesterImpl(Utils.getApp())
                screenCaptureRequester.setOnActivityResultCallback { requestCode, data ->
                    Pref.def().getBoolean("key_show_after_screencapture", false)
                }
                screenCaptureRequester.request()

            }

            "进入开发者模式" -> {
                return IntentUtils.toDeveloperSettings()
            }

            "回到首页" -> {
                //1. 跳转到首页
                var homepath= AppConfigManager.getKeyValue("应用主页")
                // When the config has no value for the key, the route falls back to the fixed
                // path, so navigation always receives a non-null path.
                if (homepath==null){
                    homepath= "/script/usermain"
                }
                // The navigation result is not used, so run returns true whether or not the path
                // resolves to a destination.
                ARouter.getInstance().build(homepath).navigation()
            }

            "清理通知栏" -> {
                //清理所有通知栏通知
                //判断是否获取了通知栏所有权
                if (NotificationListenerService.getInstance() == null) {
                    // A null listener instance means notification access has not been obtained.
                    // The user is told so and sent to the access settings instead of anything
                    // being cleared. Both paths return true.
                    ToastUtils.make().setBgColor(Color.GREEN)
                        .show("清理通知栏此功能需要获取通知栏所有权，获取后才能使用")

                    //跳转到 通知栏访问设置页面
                    IntentUtils.toNotificationAccessSetting()
                } else {
                    // Reached only when the instance exists; the earlier null check guards the !!.
                    NotificationListenerService.getInstance()!!.cancelAllNotifications()
                }
            }

            else->{
                // This is the only branch that returns false without calling anything.
                return false
            }
        }
        // Shared result for every branch that does not return on its own, including ones that only
        // showed a toast or started a permission request.
        return true
    }

    override fun pauseTag(tag: String?) {
        TODO("Not yet implemented")
    }

    override fun resume(tag: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Does nothing; the class holds no state for it to reset.
     */
    override fun stop() {
    }

    /**
     * Also empty; this class does not track tags.
     */
    override fun stopTag(tag: String?) {
    }
}
