package com.privatra.autotools.core.sms

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * 把收到的短信依次交给各个处理器，直到有一个处理了它。
 * 创建时建好验证码通知所用的通知渠道 "verification"。
 */
class SmsHandlerExecutor(private val context: Context) {
    private val handlers: List<ISmsHandler> = listOf(VerificationSmsHandler())

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel("verification", "验证码", NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    fun execute(sms: DatabaseSms) {
        for (handler in handlers) {
            if (handler.handle(context, sms)) {
                return
            }
        }
    }
}
