package com.privatra.autotools.core.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.privatra.autotools.core.sms.service.SmsReceiveService

/**
 * 收到短信广播（android.provider.Telephony.SMS_RECEIVED）时，把广播的 intent 交给 SmsReceiveService 处理。
 */
class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SMS_RECEIVED == intent.action) {
            val service = Intent(intent)
            service.setClass(context, SmsReceiveService::class.java)
            context.startService(service)
        }
    }

    companion object {
        const val SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED"
    }
}
