package com.privatra.autotools.core.sms

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.SmsMessage
import com.blankj.utilcode.util.Utils

object SmsExtractor {

    /**
     * 从短信广播中提取短信
     */
    @JvmStatic
    fun extractFromIntent(intent:Intent):List<DatabaseSms>?{
        val bundle = intent.extras ?: return null
        val pdus = bundle["pdus"] as Array<*>? ?: return null
        val size = pdus.size
        val messages= arrayOfNulls<SmsMessage?>(size)
        val sms= mutableListOf<DatabaseSms>()
        for (i in 0 until size) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android M the PDU format extra must be passed so 3GPP and 3GPP2 PDUs decode
                // correctly; older APIs detect it themselves.
                messages[i] = SmsMessage.createFromPdu(pdus[i] as ByteArray, intent.getStringExtra("format"))
            } else {
                messages[i] = SmsMessage.createFromPdu(pdus[i] as ByteArray)
            }
        }
        for (i in 0 until size) {
            val message = messages[i]
            // Each PDU becomes its own entry, so parts of a multipart message are not joined.
            sms.add(emptySms().apply {
                body = message?.displayMessageBody ?: ""
                address = message?.displayOriginatingAddress ?: ""
                // A PDU that failed to decode gets date -1, so the descending sort puts it last.
                date = if ( message != null ) message.timestampMillis else -1
                servicecenter = message?.serviceCenterAddress ?: ""
            })
        }
        if(sms.size > 1){
            sms.sortByDescending {
                it.date
            }
        }
        return sms
    }

    /**
     * 从数据库中提取短信
     * 1. 查询最近 timelong 毫秒内收到的短信
     * 2. 取出其中最新的一条，没有则返回空短信
     */
    @JvmStatic
    fun extractFromDatabase(context: Context = Utils.getApp(), timelong:Long = 5000):DatabaseSms{
        var sms = emptySms()
        // Only received messages (type 1) newer than now minus timelong match, newest first.
        val rs = context.contentResolver.query(
            Uri.parse("content://sms/"),
            arrayOf("_id", "person", "address", "body", "date", "read", "type", "service_center"),
            "type = 1 and date > ${System.currentTimeMillis() - timelong}",
            null,
            "date desc"
        )
        // A null cursor or no matching row leaves the empty sms.
        if(rs != null && rs.moveToFirst()){
            val body = rs.getString(rs.getColumnIndex("body"))
            val id = rs.getInt(rs.getColumnIndex("_id"))
            val person = rs.getInt(rs.getColumnIndex("person"))
            val address = rs.getString(rs.getColumnIndex("address"))
            val date = rs.getLong(rs.getColumnIndex("date"))
            val read = rs.getInt(rs.getColumnIndex("read"))
            val type = rs.getInt(rs.getColumnIndex("type"))
            val serviceCenter = rs.getString(rs.getColumnIndex("service_center"))
            sms = DatabaseSms(body,id,person,address,date,read,type,serviceCenter)
        }
        rs?.close()
        return sms
    }

    fun emptySms():DatabaseSms{
        return DatabaseSms("",-1,-1,"",-1,-1,-1,"")
    }
}
