/*
 * Runs script intents on the IntentService worker thread by passing each non-null intent to
 * Scripts.INSTANCE.handleIntent. Any exception is printed and swallowed, so a failing intent does
 * not reach the system.
 */
package com.privatra.autotools.core.script;

import android.app.IntentService;
import android.content.Intent;

public class ScriptExecutionIntentService extends IntentService {
    public ScriptExecutionIntentService() {
        super("ScriptExecutionIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            Scripts.INSTANCE.handleIntent(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
