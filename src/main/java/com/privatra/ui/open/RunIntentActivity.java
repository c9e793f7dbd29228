/*
 * Logs the launching intent to the debug client as JSON, hands it to Scripts.handleIntent on a CPU
 * worker thread, and closes at once without waiting. Failures inside the task show a toast from
 * onFail, while the outer catch covers only errors raised while scheduling.
 */
package com.privatra.ui.open;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.debug.client.DebugClientService;
import com.privatra.autotools.core.script.Scripts;

public class RunIntentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugClientService.getInstance().log("runintentactivity handleintent:" + JSON.toJSONString(getIntent()));
        try {
            ThreadUtils.executeByCpu(new ThreadUtils.Task<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    // Gets this activity as its context, even though the activity may already be
                    // finished by the time this runs.
                    Scripts.handleIntent(RunIntentActivity.this, getIntent());
                    return true;
                }

                @Override
                public void onSuccess(Boolean result) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {
                    t.printStackTrace();
                    ToastUtils.showLong(R.string.edit_and_run_handle_intent_error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong(R.string.edit_and_run_handle_intent_error);
        }
        // Runs right after the task is scheduled, so the activity closes before handleIntent
        // completes.
        finish();
    }
}
