package com.privatra.autotools.core.task;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.script.Scripts;

/**
 * Runs a task that a trigger fired, off the calling thread, through Scripts (which applies the
 * task's delay, loop count and interval). A task that is switched off is not run.
 */
public class TaskRunner {
    private static final String TAG = "TaskRunner";

    public static void run(final ScriptTask task, final String trigger) {
        if (task == null || !task.isOpen()) {
            return;
        }
        LogUtils.d(TAG, trigger + " -> " + task.getName());
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                return Scripts.runTask(task, null, null);
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }
}
