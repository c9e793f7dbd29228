package com.privatra.autotools.core.sms

/**
 * 一条短信：正文、短信库中的 id、联系人、发送方号码、时间（毫秒）、已读、类型（1 为收到）和短信中心号码。
 * 从广播中提取的短信没有 id、联系人、已读和类型，为 -1。
 */
data class DatabaseSms(
    var body: String,
    var id: Int,
    var person: Int,
    var address: String?,
    var date: Long,
    var read: Int,
    var type: Int,
    var servicecenter: String?
)
