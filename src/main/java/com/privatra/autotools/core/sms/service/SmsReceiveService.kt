/*
 * Processes received-SMS intents off the main thread. Each onStartCommand wraps the intent and its
 * start id in a Message for a handler on a dedicated HandlerThread. That handler extracts the
 * messages and passes them to SmsHandlerExecutor, one intent at a time in arrival order.
 */
package com.privatra.autotools.core.sms.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import com.privatra.autotools.core.sms.DatabaseSms
import com.privatra.autotools.core.sms.SmsExtractor
import com.privatra.autotools.core.sms.SmsHandlerExecutor

class SmsReceiveService : Service() {
    private lateinit var serviceHandler: Handler

    override fun onCreate() {
        super.onCreate()
        val thread = HandlerThread(javaClass.simpleName, Process.THREAD_PRIORITY_MORE_FAVORABLE)
        thread.start()
        serviceHandler = ServiceHandler(thread.looper)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val message = serviceHandler.obtainMessage()
        message.arg1 = startId
        message.obj = intent
        serviceHandler.sendMessage(message)
        // START_NOT_STICKY stops the system from recreating the service with a null intent after
        // it is killed, which fits the non-null Intent parameter.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Quitting the looper ends the background thread started in onCreate.
        serviceHandler.looper.quit()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private inner class ServiceHandler internal constructor(looper: Looper) : Handler(looper) {
        private val smsHandlerExecutor = SmsHandlerExecutor(this@SmsReceiveService)
        override fun handleMessage(msg: Message) {
            val intent = msg.obj as Intent
            val smsList: List<DatabaseSms>? = SmsExtractor.extractFromIntent(intent)
            smsHandlerExecutor.execute(smsList!![0])
            // stopSelfResult with this message's start id stops the service only if no newer start
            // request has arrived, so later queued intents still run.
            stopSelfResult(msg.arg1)
        }
    }
}
