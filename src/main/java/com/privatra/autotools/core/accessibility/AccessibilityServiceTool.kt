package com.privatra.autotools.core.accessibility

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.ShellUtils
import com.blankj.utilcode.util.Utils

/**
 * Checks, opens and turns on the app's accessibility service.
 */
object AccessibilityServiceTool {

    private val serviceClass: Class<AccessibilityService> = AccessibilityService::class.java

    private fun connected(): Boolean =
        com.privatra.automator.accessibility.AccessibilityService.accessibilityService != null

    /**
     * True when the service is listed among the enabled accessibility services in the system
     * settings, or is connected.
     */
    @JvmStatic
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        if (connected()) return true
        val enabled = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        val mine = ComponentName(context, serviceClass)
        val splitter = TextUtils.SimpleStringSplitter(':')
        splitter.setString(enabled)
        for (name in splitter) {
            val component = ComponentName.unflattenFromString(name)
            if (component != null && component == mine) return true
        }
        return false
    }

    @JvmStatic
    fun isAccessibilityServiceEnabled(): Boolean = isAccessibilityServiceEnabled(Utils.getApp())

    /**
     * Opens the system accessibility settings.
     */
    @JvmStatic
    fun goToAccessibilitySetting() {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.getApp().startActivity(intent)
    }

    /**
     * Opens the settings page of the given service where the system offers one (Android 11 on),
     * the accessibility settings otherwise.
     */
    @JvmStatic
    fun openAccessibilityService(context: Context, cls: Class<*>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_DETAILS_SETTINGS)
                .putExtra(Intent.EXTRA_COMPONENT_NAME, ComponentName(context, cls).flattenToString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
                return
            } catch (e: Exception) {
            }
        }
        context.startActivity(
            Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Adds the service to the enabled accessibility services with a root shell. Returns whether the
     * shell command succeeded.
     */
    @JvmStatic
    fun enableAccessibilityServiceByRoot(): Boolean {
        val context = Utils.getApp()
        val mine = ComponentName(context, serviceClass).flattenToString()
        val enabled = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        val services = if (enabled.isNullOrEmpty()) mine
        else if (enabled.split(":").contains(mine)) enabled
        else "$enabled:$mine"
        return try {
            val result = ShellUtils.execCmd(
                arrayOf(
                    "settings put secure enabled_accessibility_services '$services'",
                    "settings put secure accessibility_enabled 1"
                ), true
            )
            result.result == 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Turns the service on by root and waits up to [timeout] ms for it to connect.
     */
    @JvmStatic
    fun enableAccessibilityServiceByRootAndWaitFor(timeout: Long): Boolean {
        if (!enableAccessibilityServiceByRoot()) return false
        val end = System.currentTimeMillis() + timeout
        while (System.currentTimeMillis() < end) {
            if (connected()) return true
            Thread.sleep(100)
        }
        return connected()
    }

    /**
     * Turns the service on by root where that works, else sends the user to the settings.
     */
    @JvmStatic
    fun enableAccessibilityService() {
        if (!enableAccessibilityServiceByRoot()) {
            goToAccessibilitySetting()
        }
    }

    /**
     * Blocks until the service is connected; when it is not, the user is first asked to turn it
     * on. Must not run on the main thread.
     */
    @JvmStatic
    fun waitForAccessibilityServiceEnabled() {
        if (connected()) return
        enableAccessibilityService()
        while (!connected()) {
            Thread.sleep(200)
        }
    }
}
