package com.privatra.autotools.core.sms.data

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.privatra.autotools.R

/**
 * 短信验证码功能的设置，存放在默认的 SharedPreferences 中。
 */
object AppPreference {
    const val KEY_SMS_HANDLE_WAYS = "pref_sms_handle_ways"

    /**
     * 验证码的处理方式（pref_entry_values_sms_handle_ways 中的值：复制、通知），
     * 未设置时为 pref_def_values_sms_handle_ways。
     */
    @JvmStatic
    var smsHandleWays: Set<String>?
        get() {
            val context = Utils.getApp()
            val def = context.resources.getStringArray(R.array.pref_def_values_sms_handle_ways).toSet()
            return preferences(context).getStringSet(KEY_SMS_HANDLE_WAYS, def)
        }
        set(value) {
            preferences(Utils.getApp()).edit().putStringSet(KEY_SMS_HANDLE_WAYS, value).apply()
        }

    private fun preferences(context: Context) =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
