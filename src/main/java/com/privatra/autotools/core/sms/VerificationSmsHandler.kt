/*
 * Turns an incoming SMS into a verification-code action. handle asks SmsAnalyzer for a
 * VerificationCodeSms from the message body, and handleCode then checks the user's chosen ways in
 * AppPreference. The code can be copied to the clipboard with a toast, posted as a notification,
 * or both. Tapping the notification starts CopyTextService with the code in the "verification"
 * extra. handle stores the application context that the other methods read, so it must run first.
 */
package com.privatra.autotools.core.sms

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.privatra.autotools.R
import com.privatra.autotools.core.sms.data.AppPreference
import com.privatra.autotools.core.sms.data.VerificationCodeSms
import com.privatra.autotools.core.sms.service.CopyTextService

class VerificationSmsHandler : ISmsHandler {
    private lateinit var context: Context

    /**
     * Returns true only when the analyzer produced a code; on null nothing is copied or shown.
     */
    override fun handle(context: Context, sms: DatabaseSms): Boolean {
        // The application context is kept rather than the caller's, so the field does not pin a
        // short-lived component.
        this.context = context.applicationContext
        val codeSms = SmsAnalyzer(context).analyseVerificationSms(sms.body)
        if (codeSms != null) {
            handleCode(codeSms)
            return true
        }
        return false
    }

    private fun handleCode(codeSms: VerificationCodeSms) {
        val keys = HashSet<String>(2)
        keys.addAll(context.resources.getStringArray(R.array.pref_def_values_sms_handle_ways))
        val strings = context.resources.getStringArray(R.array.pref_entry_values_sms_handle_ways)
        val ways = AppPreference.smsHandleWays!!
        // The entry-values array is matched by position: index 0 means clipboard copy and index 1
        // means notification. The two checks are independent, so a preference holding both values
        // does both.
        if (ways.contains(strings[0])) {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("code", codeSms.code))
            ToastUtils.getDefaultMaker().show(context.getString(R.string.sms_code_have_been_copied, codeSms.code))
        }
        if (ways.contains(strings[1])) {
            notifyNotification(codeSms)
        }
    }

    private fun notifyNotification(codeSms: VerificationCodeSms) {
        // The millisecond clock cut down to Int is used as both the PendingIntent request code and
        // the notification id. Each code therefore gets its own notification and intent, and
        // FLAG_UPDATE_CURRENT does not overwrite an earlier extra.
        val id = System.currentTimeMillis().toInt()
        val message = context.getString(R.string.code_is, codeSms.serviceProvider)
        val pendingIntent = PendingIntent.getService(context,
                id,
                Intent(context, CopyTextService::class.java).putExtra("verification", codeSms.code),
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(context, "verification")
                .setContentTitle(message)
                .setContentText(codeSms.code)
                .setTicker(message)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
        // Only Lollipop and later get the colorPrimary tint; older versions get the same small
        // icon without a colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.app_icon_blue)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            builder.setSmallIcon(R.mipmap.app_icon_blue)
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(id, builder.build())
    }
}
