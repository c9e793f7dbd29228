package com.privatra.autotools.core.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.ScriptTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The event triggers of the stored tasks: a broadcast intent (a receiver registered for each
 * enabled task with its action), a notification, an app coming to the foreground and an SMS.
 * init() arms the alarms and registers the broadcast receivers, and keeps them in step with the
 * tasks through TaskManager. The notification listener, the SMS receiver and the accessibility
 * service report their events to onNotification, onSms and onAppForeground. A matching task is
 * handed to TaskManager.fireTask.
 */
public class TaskTriggers implements TaskManager.OnTasksChangedListener {

    private static volatile TaskTriggers sInstance;

    private final Map<String, BroadcastReceiver> mIntentReceivers = new HashMap<>();

    public static TaskTriggers getInstance() {
        if (sInstance == null) {
            synchronized (TaskTriggers.class) {
                if (sInstance == null) {
                    sInstance = new TaskTriggers();
                }
            }
        }
        return sInstance;
    }

    /** Called once at app start. */
    public static void init() {
        final TaskTriggers triggers = getInstance();
        TaskManager.getInstance().addOnTasksChangedListener(triggers);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                TaskManager.getInstance().scheduleAllTimedTasks();
                triggers.registerIntentTasks();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    @Override
    public void onTasksChanged() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                registerIntentTasks();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    private static List<ScriptTask> allTasks() {
        List<ScriptTask> tasks = AppDatabase.getInstance().scriptTaskDao().findAll();
        return tasks == null ? new ArrayList<ScriptTask>() : tasks;
    }

    /** One receiver per enabled task with a broadcast action; receivers of other tasks go. */
    synchronized void registerIntentTasks() {
        Context context = Utils.getApp();
        for (BroadcastReceiver receiver : mIntentReceivers.values()) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        mIntentReceivers.clear();
        for (final ScriptTask task : allTasks()) {
            if (!task.isOpen() || !task.isBoardcastopen() || TextUtils.isEmpty(task.getAction())) {
                continue;
            }
            final String uuid = task.getUuid();
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public Object doInBackground() throws Throwable {
                            TaskManager.getInstance().fireTask(TaskManager.getInstance().getTask(uuid), "broadcast " + intent.getAction());
                            return null;
                        }

                        @Override
                        public void onSuccess(Object result) {
                        }
                    });
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, task.getIntentFilter(), Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, task.getIntentFilter());
            }
            mIntentReceivers.put(uuid, receiver);
        }
    }

    /**
     * A notification was posted: runs the enabled tasks whose notification text is empty or
     * contained in the notification's text, and whose app (if set) is the posting package.
     */
    public static void onNotification(final String pkg, final String text) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                for (ScriptTask task : allTasks()) {
                    if (!task.isOpen() || !task.isNotificationopen()) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(task.getNotificationapp()) && !task.getNotificationapp().equals(pkg)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(task.getNotification()) || (text != null && text.contains(task.getNotification()))) {
                        TaskManager.getInstance().fireTask(task, "notification " + pkg);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    /**
     * An app page came to the foreground: runs the enabled tasks bound to that package and, when
     * they name one, to that activity.
     */
    public static void onAppForeground(final String pkg, final String cls) {
        if (pkg == null) {
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                for (ScriptTask task : allTasks()) {
                    if (!task.isOpen() || !task.isAppforeopen() || !pkg.equals(task.getApppkg())) {
                        continue;
                    }
                    if (TextUtils.isEmpty(task.getAppclass()) || task.getAppclass().equals(cls)) {
                        TaskManager.getInstance().fireTask(task, "app " + pkg);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    /**
     * An SMS came in: runs the enabled tasks whose text is empty or contained in the message and
     * whose number is empty or part of the sender's.
     */
    public static void onSms(final String sender, final String body) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                for (ScriptTask task : allTasks()) {
                    if (!task.isOpen() || !task.isMessageopen()) {
                        continue;
                    }
                    boolean phoneMatches = TextUtils.isEmpty(task.getPhone()) || (sender != null && sender.contains(task.getPhone()));
                    boolean textMatches = TextUtils.isEmpty(task.getSms()) || (body != null && body.contains(task.getSms()));
                    if (phoneMatches && textMatches) {
                        TaskManager.getInstance().fireTask(task, "sms " + sender);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }
}
