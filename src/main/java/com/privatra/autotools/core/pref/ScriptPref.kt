/*
 * Reads script behaviour settings from the app's default shared preferences. When a key has never
 * been stored, the three switches return false and the usage-stats time returns 5.
 */
package com.privatra.autotools.core.pref

import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.blankj.utilcode.util.Utils

object ScriptPref {
    /**
     * Resolved once, when the object is first used, from the application context that Utils holds.
     */
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(Utils.getApp())

    //是否处于稳定性模式中
    fun isStableModeEnabled(): Boolean {
        return preferences.getBoolean("key_stable_mode", false)
    }

    //是否启用手势观察
    fun isGestureObservingEnabled(): Boolean {
        return preferences.getBoolean("key_gesture_observing", false)
    }

    //是否排除自身
    fun isEexcludeSelf(): Boolean {
        return preferences.getBoolean("key_excludeselfinfo", false)
    }

    //使用情况统计时间
    fun getUsageStatsTime(): Int {
        return preferences.getInt("key_usagestates_time", 5)
    }
}
