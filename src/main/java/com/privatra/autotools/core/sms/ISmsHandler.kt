package com.privatra.autotools.core.sms

import android.content.Context

/**
 * 处理一条收到的短信；返回 true 表示已处理，后面的处理器不再接手。
 */
interface ISmsHandler {
    fun handle(context: Context, sms: DatabaseSms): Boolean
}
