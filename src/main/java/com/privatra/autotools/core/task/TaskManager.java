package com.privatra.autotools.core.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.dao.ScriptTaskDao;
import com.privatra.autotools.core.room.entity.ScriptTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the stored script tasks and their triggers in step: every add, update and remove goes to
 * the scripttask table, re-arms or cancels the task's alarm (daily/weekly/one-off time) and tells
 * the trigger listeners (broadcast, notification, app, SMS) and the task list to reload.
 * An alarm is delivered to TaskAlarmReceiver as ACTION_TASK_ALARM with the task's uuid; a task
 * that another trigger fired goes there as ACTION_TASK_RUN (fireTask), and that receiver runs it.
 */
public class TaskManager {
    private static final String TAG = "TaskManager";

    public static final String ACTION_TASK_ALARM = "com.privatra.autotools.action.TASK_ALARM";
    public static final String EXTRA_TASK_UUID = "task_uuid";
    public static final String ACTION_TASK_RUN = "com.privatra.autotools.action.TASK_RUN";
    public static final String EXTRA_TASK_TRIGGER = "task_trigger";

    /** Told after any change of the stored tasks, so a trigger can reload what it watches. */
    public interface OnTasksChangedListener {
        void onTasksChanged();
    }

    private static volatile TaskManager sInstance;

    private final CopyOnWriteArrayList<OnTasksChangedListener> mListeners = new CopyOnWriteArrayList<>();

    private TaskManager() {
    }

    /** the application as it is now (Utils holds the one of the running process) */
    private static Context context() {
        return Utils.getApp();
    }

    public static TaskManager getInstance() {
        if (sInstance == null) {
            synchronized (TaskManager.class) {
                if (sInstance == null) {
                    sInstance = new TaskManager();
                }
            }
        }
        return sInstance;
    }

    private ScriptTaskDao dao() {
        return AppDatabase.getInstance().scriptTaskDao();
    }

    public void addTask(ScriptTask task) {
        long now = System.currentTimeMillis();
        if (task.getCreatedtime() == 0) {
            task.setCreatedtime(now);
        }
        task.setUpdatetime(now);
        dao().insert(task);
        scheduleTask(task);
        notifyTasksChanged();
    }

    public void updateScriptTask(ScriptTask task) {
        task.setUpdatetime(System.currentTimeMillis());
        dao().update(task);
        scheduleTask(task);
        notifyTasksChanged();
    }

    public void removeTask(ScriptTask task) {
        if (task == null) {
            return;
        }
        cancelAlarm(task.getUuid());
        dao().delete(task);
        notifyTasksChanged();
    }

    public void removeTask(TimedTask task) {
        removeTask((ScriptTask) task);
    }

    public void removeTask(IntentTask task) {
        removeTask((ScriptTask) task);
    }

    public void removeTask(CollectTask task) {
        removeTask((ScriptTask) task);
    }

    public List<ScriptTask> getAllCollectTasksAsList() {
        return dao().queryAllCollectTask();
    }

    public ScriptTask getTask(String uuid) {
        return dao().queryByUuid(uuid);
    }

    /**
     * Arms the alarms of all stored timed tasks again: after boot, after an update of the app or at
     * start.
     */
    public void scheduleAllTimedTasks() {
        List<ScriptTask> tasks = dao().queryAllTimedTask();
        if (tasks == null) {
            return;
        }
        for (ScriptTask task : tasks) {
            scheduleTask(task);
        }
    }

    /**
     * Sets the alarm for the next run of an enabled timed task, or cancels it. A one-off time that
     * has passed is not armed.
     */
    public void scheduleTask(ScriptTask task) {
        if (!task.isOpen() || !task.isTimeopen()) {
            cancelAlarm(task.getUuid());
            return;
        }
        long next = task.getNextTime();
        if (next < System.currentTimeMillis()) {
            cancelAlarm(task.getUuid());
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = alarmIntent(task.getUuid(), PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        }
        LogUtils.d(TAG, "schedule " + task.getName() + " at " + next);
    }

    public void cancelAlarm(String uuid) {
        AlarmManager alarmManager = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = alarmIntent(uuid, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    private PendingIntent alarmIntent(String uuid, int flags) {
        Intent intent = new Intent(ACTION_TASK_ALARM)
                .setPackage(context().getPackageName())
                .putExtra(EXTRA_TASK_UUID, uuid);
        // one PendingIntent per task: its request code is made from the uuid
        return PendingIntent.getBroadcast(context(), uuid == null ? 0 : uuid.hashCode(), intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Has TaskAlarmReceiver run an enabled task that a trigger fired. */
    public void fireTask(ScriptTask task, String trigger) {
        if (task == null || !task.isOpen()) {
            return;
        }
        context().sendBroadcast(new Intent(ACTION_TASK_RUN)
                .setPackage(context().getPackageName())
                .putExtra(EXTRA_TASK_UUID, task.getUuid())
                .putExtra(EXTRA_TASK_TRIGGER, trigger));
    }

    public void addOnTasksChangedListener(OnTasksChangedListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeOnTasksChangedListener(OnTasksChangedListener listener) {
        mListeners.remove(listener);
    }

    private void notifyTasksChanged() {
        AppDatabase.getInstance().refreshScriptTaskData();
        for (OnTasksChangedListener listener : mListeners) {
            listener.onTasksChanged();
        }
    }
}
