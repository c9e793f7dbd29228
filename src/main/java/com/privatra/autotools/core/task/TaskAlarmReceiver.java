package com.privatra.autotools.core.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.core.room.entity.ScriptTask;

/**
 * Receives the alarm of a timed task (TaskManager.ACTION_TASK_ALARM): runs the task and arms its
 * next time. Runs a task another trigger fired (TaskManager.ACTION_TASK_RUN). After a reboot or an
 * update of the app it arms all timed tasks again.
 */
public class TaskAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        final String uuid = intent.getStringExtra(TaskManager.EXTRA_TASK_UUID);
        final PendingResult pendingResult = goAsync();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                try {
                    if (TaskManager.ACTION_TASK_RUN.equals(action)) {
                        TaskRunner.run(TaskManager.getInstance().getTask(uuid), intent.getStringExtra(TaskManager.EXTRA_TASK_TRIGGER));
                    } else if (TaskManager.ACTION_TASK_ALARM.equals(action)) {
                        ScriptTask task = TaskManager.getInstance().getTask(uuid);
                        if (task != null) {
                            TaskRunner.run(task, "time");
                            // a daily or weekly task comes again; a one-off time is now past
                            TaskManager.getInstance().scheduleTask(task);
                        }
                    } else {
                        TaskManager.getInstance().scheduleAllTimedTasks();
                    }
                } finally {
                    pendingResult.finish();
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }
}
