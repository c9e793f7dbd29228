package com.privatra.autotools.core.accessibility

import android.os.Build

/**
 * The accessibility service registered in the manifest. It is the automator service, plus a way
 * to switch itself off.
 */
open class AccessibilityService : com.privatra.automator.accessibility.AccessibilityService() {

    companion object {

        /**
         * Turns the running service off. Returns false when it is not running or the system cannot
         * let a service turn itself off (before Android 7.0).
         */
        fun disable(): Boolean {
            val service = com.privatra.automator.accessibility.AccessibilityService.accessibilityService
                ?: return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                service.disableSelf()
                return true
            }
            return false
        }
    }
}
