package com.privatra.autotools.core.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.accessibility.AccessibilityEvent;
import android.os.Process;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;

import com.privatra.automator.accessibility.AccessibilityService;
import com.privatra.automator.notification.NotificationListenerService;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Event triggers: a broadcast, a notification, an app page and an SMS run the enabled tasks they match, and only those. */
@RunWith(RobolectricTestRunner.class)
public class TaskTriggersTest {

    private final String id = String.valueOf(System.nanoTime());

    @Test
    public void broadcastRunsTheEnabledTaskBoundToItsAction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String action = "com.example.action.GO" + id;
        ScriptTask on = task("bc-on", action, true);
        ScriptTask off = task("bc-off", action, false);
        ScriptTask other = task("bc-other", action + ".OTHER", true);
        // the receivers follow the stored tasks (TaskTriggers, started with the app)
        for (int i = 0; i < 200 && shadowOf(app).getReceiversForIntent(new Intent(action + ".OTHER")).isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        Thread.sleep(200);
        app.sendBroadcast(new Intent(action));
        waitForRun(on);
        assertFalse("a task that is switched off does not run", ran(off));
        assertFalse("a task of another action does not run", ran(other));
    }

    @Test
    public void notificationRunsTheTasksWhoseAppAndTextMatch() throws Exception {
        ScriptTask match = notificationTask("nt-match", "com.tencent.mm", "验证码");
        ScriptTask otherApp = notificationTask("nt-otherapp", "com.example.other", "验证码");
        ScriptTask otherText = notificationTask("nt-othertext", "com.tencent.mm", "红包");
        NotificationListenerService service = Robolectric.setupService(NotificationListenerService.class);
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "msg")
                .setContentTitle("新消息").setContentText("你的验证码是 1234").build();
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null, 0, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis()));
        waitForRun(match);
        assertFalse(ran(otherApp));
        assertFalse(ran(otherText));
    }

    @Test
    public void appInTheForegroundRunsTheTasksBoundToItsPage() throws Exception {
        String pkg = "com.example.game" + id;
        ScriptTask anyPage = appTask("app-any", pkg, null);
        ScriptTask samePage = appTask("app-main", pkg, pkg + ".MainActivity");
        ScriptTask otherPage = appTask("app-other", pkg, pkg + ".OtherActivity");
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = pkg + ".MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        // the accessibility service sees the app's page come to the front
        AccessibilityService service = Robolectric.buildService(AccessibilityService.class).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(pkg + ".MainActivity");
        service.onAccessibilityEvent(event);
        waitForRun(anyPage);
        waitForRun(samePage);
        assertFalse(ran(otherPage));
    }

    @Test
    public void smsRunsTheTasksWhoseSenderAndTextMatch() throws Exception {
        ScriptTask match = smsTask("sms-match", "10086", "验证码");
        ScriptTask otherSender = smsTask("sms-othersender", "95588", "验证码");
        ScriptTask otherText = smsTask("sms-othertext", "10086", "账单");
        // an incoming SMS as the system delivers it (SMS_RECEIVED with a 3GPP PDU)
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{Screens.smsPdu("10086", "您的验证码是1234")})
                .putExtra("format", "3gpp");
        new SmsTaskReceiver().onReceive(RuntimeEnvironment.getApplication(), sms);
        waitForRun(match);
        assertFalse(ran(otherSender));
        assertFalse(ran(otherText));
    }

    private ScriptTask smsTask(String name, String phone, String text) {
        return added(name, task -> {
            task.setMessageopen(true);
            task.setPhone(phone);
            task.setSms(text);
        });
    }

    private ScriptTask appTask(String name, String pkg, String cls) {
        return added(name, task -> {
            task.setAppforeopen(true);
            task.setApppkg(pkg);
            task.setAppclass(cls);
        });
    }

    private ScriptTask task(String name, String action, boolean open) {
        return added(name, task -> {
            task.setBoardcastopen(true);
            task.setAction(action);
            task.setOpen(open);
        });
    }

    private ScriptTask notificationTask(String name, String app, String text) {
        return added(name, task -> {
            task.setNotificationopen(true);
            task.setNotificationapp(app);
            task.setNotification(text);
        });
    }

    /** An open script task (a one-line script) with this trigger, added to the TaskManager. */
    private ScriptTask added(String name, java.util.function.Consumer<ScriptTask> trigger) {
        ScriptTask task = new ScriptTask();
        task.setName(name + id);
        task.setOpen(true);
        task.setSource(ScriptTask.FROM_STRING);
        task.setPath("var n = 1;");
        trigger.accept(task);
        TaskManager.getInstance().addTask(task);
        return task;
    }

    private static void waitForRun(ScriptTask task) throws InterruptedException {
        assertTrue(task.getName() + " ran", Screens.poll(() -> ran(task), 200));
    }

    private static boolean ran(ScriptTask task) {
        for (HistoryUsage usage : AppDatabase.getInstance().historyUsageDao().loadAllHistoryUsages().blockingFirst()) {
            if (task.getName().equals(usage.getName())) return true;
        }
        return false;
    }
}
