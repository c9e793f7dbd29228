package com.privatra.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.task.TaskManager;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A task with a daily time is saved from the task settings screen; its alarm runs the script. Groups, a broadcast trigger, a task that is gone and a task without script. */
@RunWith(RobolectricTestRunner.class)
public class TaskConfigSettingActivityTest {

    @Test
    public void dailyTaskIsStoredAndItsAlarmRunsTheScript() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        // the user has already exempted the app from battery optimisation, so "保存" saves at once
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        String name = "daily-" + System.nanoTime();
        // as the "timer" button of a script card opens the screen
        Intent intent = new Intent(app, TaskConfigSettingActivity.class)
                .putExtra("task_name", name)
                .putExtra("task_source", ScriptTask.FROM_STRING)
                .putExtra("path", "var sum = 1 + 1;");
        TaskConfigSettingActivity activity = Robolectric.buildActivity(TaskConfigSettingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ((CheckBox) activity.findViewById(R.id.cb_time).findViewById(R.id.check)).performClick(); // 定时启动
        shadowOf(activity).clickMenuItem(R.id.action_done);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        ScriptTask stored = stored(name);
        assertNotNull("the task is stored", stored);
        assertTrue(stored.isTimeopen());
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (stored.getUuid().equals(shadowOf(scheduled.operation).getSavedIntent().getStringExtra(TaskManager.EXTRA_TASK_UUID))) alarm = scheduled;
        }
        assertNotNull("an alarm is set", alarm);
        assertEquals(stored.getNextTime(), alarm.getTriggerAtMs());

        // the alarm goes off: the script runs and its run is recorded in the history
        assertFalse(ran(name));
        alarm.operation.send();
        for (int i = 0; i < 200 && !ran(name); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("a history row of the run", ran(name));
    }

    @Test
    public void taskSavedBeforeTheExemptionKeepsItsBroadcastTrigger() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        // the app is not exempt from battery optimisation: "保存" also asks for the exemption
        String name = "broadcast-" + System.nanoTime();
        Intent intent = new Intent(app, TaskConfigSettingActivity.class)
                .putExtra("task_name", name).putExtra("task_source", ScriptTask.FROM_STRING).putExtra("path", "var b = 1;");
        TaskConfigSettingActivity activity = Robolectric.buildActivity(TaskConfigSettingActivity.class, intent).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_broadcast).findViewById(R.id.check)).performClick();
        ((EditText) ((ViewGroup) activity.findViewById(R.id.launch_broadcast)).getChildAt(1)).setText(Intent.ACTION_POWER_CONNECTED);
        Screens.firstText(activity.findViewById(R.id.launch_daytime), "每天").performClick(); // not a one-off task
        shadowOf(activity).clickMenuItem(R.id.action_done);
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());
        ScriptTask stored = stored(name);
        assertNotNull("the task is stored", stored);
        assertTrue(stored.isBoardcastopen());

        // opened again, the screen shows the trigger switched on
        TaskConfigSettingActivity again = Robolectric.buildActivity(TaskConfigSettingActivity.class,
                new Intent(app, TaskConfigSettingActivity.class).putExtra("task_uuid", stored.getUuid())).setup().get();
        CheckBox broadcast = again.findViewById(R.id.cb_broadcast).findViewById(R.id.check);
        for (int i = 0; i < 200 && !broadcast.isChecked(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(broadcast.isChecked());
    }

    @Test
    public void doneOnATaskThatIsGoneClosesTheScreen() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // the screen is opened for a task that no longer exists
        TaskConfigSettingActivity activity = Robolectric.buildActivity(TaskConfigSettingActivity.class,
                new Intent(app, TaskConfigSettingActivity.class).putExtra("task_uuid", "gone-" + System.nanoTime())).setup().get();
        ShadowLooper.idleMainLooper();
        String name = "gone-" + System.nanoTime();
        ((EditText) activity.findViewById(R.id.et_script_name)).setText(name);
        shadowOf(activity).clickMenuItem(R.id.action_done);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertNull(stored(name));
    }

    @Test
    public void taskWithoutScriptDoesNotRun() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        String name = "noscript-" + System.nanoTime();
        Intent intent = new Intent(app, TaskConfigSettingActivity.class).putExtra("task_name", name);
        TaskConfigSettingActivity activity = Robolectric.buildActivity(TaskConfigSettingActivity.class, intent).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_run); // 运行
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertFalse("the screen stays open (运行失败)", activity.isFinishing());
        assertFalse(ran(name));
    }

    @Test
    public void groupOfASavedTaskIsOfferedByTheGroupList() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        String name = "grouped-" + System.nanoTime();
        String group = "组" + System.nanoTime();
        Intent intent = new Intent(app, TaskConfigSettingActivity.class)
                .putExtra("task_name", name).putExtra("task_source", ScriptTask.FROM_STRING).putExtra("path", "var g = 1;");
        TaskConfigSettingActivity activity = Robolectric.buildActivity(TaskConfigSettingActivity.class, intent).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_group).findViewById(R.id.check)).performClick();
        ((EditText) activity.findViewById(R.id.et_groupname)).setText(group);
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(group, stored(name).getGroupname());
        assertTrue(stored(name).isGroupopen());

        // the next task's screen offers the group in its list; picking it fills the group field
        TaskConfigSettingActivity next = Robolectric.buildActivity(TaskConfigSettingActivity.class,
                new Intent(app, TaskConfigSettingActivity.class).putExtra("task_name", name + "-2")).setup().get();
        next.findViewById(R.id.im_group_select).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.rv_data);
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 20000);
        View row = null;
        for (int i = 0; i < groups.getChildCount(); i++) {
            TextView content = groups.getChildAt(i).findViewById(R.id.content);
            if (group.equals(content.getText().toString())) row = content;
        }
        assertNotNull("the group list offers " + group, row);
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(group, ((EditText) next.findViewById(R.id.et_groupname)).getText().toString());
    }

    private static ScriptTask stored(String name) {
        for (ScriptTask task : AppDatabase.getInstance().scriptTaskDao().findAll()) {
            if (name.equals(task.getName())) return task;
        }
        return null;
    }

    private static boolean ran(String name) {
        for (HistoryUsage usage : AppDatabase.getInstance().historyUsageDao().loadAllHistoryUsages().blockingFirst()) {
            if (name.equals(usage.getName())) return true;
        }
        return false;
    }
}
