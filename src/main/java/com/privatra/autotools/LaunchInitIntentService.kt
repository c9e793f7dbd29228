package com.privatra.autotools

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * An [IntentService] subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
class LaunchInitIntentService
    : IntentService("LaunchInitIntentService") {


    // Intents with any other action, or no action, are ignored. IntentService handles queued
    // intents one at a time on its worker thread.
    override fun onHandleIntent(intent: Intent?) {
        when (intent?.action) {
            ACTION_LAUNCH_INIT -> {
                launchinit()
            }
        }
    }

    private fun launchinit() {
        val application = Utils.getApp()
        application.applicationContext

    }

    companion object {
        private const val ACTION_LAUNCH_INIT = "com.privatra.config.action.launchinit"

        /**
         * Starts this service to perform the launch init action. If
         * the service is already performing a task this action will be queued.
         *
         * @see IntentService
         */
        fun startActionLaunchInit(context: Context) {
            // This is an explicit intent to this service. The action selects the branch in
            // onHandleIntent.
            val intent = Intent(context, LaunchInitIntentService::class.java)
            intent.action = ACTION_LAUNCH_INIT
            context.startService(intent)
        }
    }
}
