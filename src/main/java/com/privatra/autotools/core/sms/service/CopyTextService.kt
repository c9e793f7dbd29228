package com.privatra.autotools.core.sms.service

import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.ToastUtils
import com.privatra.autotools.R

/**
 * 点击验证码通知时启动：把通知里的验证码（extra "verification"）复制到剪贴板并提示，然后停止。
 */
class CopyTextService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val code = intent?.getStringExtra("verification")
        if (code != null) {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("code", code))
            ToastUtils.getDefaultMaker().show(getString(R.string.sms_code_have_been_copied, code))
        }
        stopSelfResult(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
