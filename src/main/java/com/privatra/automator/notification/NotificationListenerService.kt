package com.privatra.automator.notification

import android.app.Notification
import android.service.notification.StatusBarNotification
import com.privatra.autotools.core.task.TaskTriggers

/**
 * The app's notification listener. While the user has granted notification access, the running
 * instance is available from getInstance() (used to clear the notification bar and to show that
 * access is granted). Each posted notification is handed to the notification trigger of the tasks.
 */
class NotificationListenerService : android.service.notification.NotificationListenerService() {

    companion object {
        private var instance: NotificationListenerService? = null

        @JvmStatic
        fun getInstance(): NotificationListenerService? {
            return instance
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        instance = this
    }

    override fun onListenerDisconnected() {
        instance = null
        super.onListenerDisconnected()
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        if (sbn == null) return
        val extras = sbn.notification?.extras
        val title = extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val text = extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        val ticker = sbn.notification?.tickerText?.toString() ?: ""
        TaskTriggers.onNotification(sbn.packageName, "$title\n$text\n$ticker")
    }
}
