package com.privatra.autotools.core.sms.data

/**
 * 从短信中识别出的验证码，以及发送它的服务商（短信里【】中的签名，没有则为空）。
 */
data class VerificationCodeSms(
    val sms: String,
    val code: String,
    val serviceProvider: String
)
