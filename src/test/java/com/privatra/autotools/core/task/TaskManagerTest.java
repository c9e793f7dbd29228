package com.privatra.autotools.core.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import java.util.Calendar;

import com.privatra.autotools.core.room.entity.ScriptTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Time rules: only an enabled task with a time still to come is armed; switching it off or deleting it disarms it. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    @Test
    public void onlyEnabledTimesToComeAreArmed() {
        long now = System.currentTimeMillis();
        ScriptTask pastOnce = timed("past once", 0, now - 60_000, true);
        ScriptTask off = timed("switched off", 0, now + 60_000, false);
        TaskManager.getInstance().addTask(pastOnce);
        TaskManager.getInstance().addTask(off);
        assertNull(alarmOf(pastOnce));
        assertNull(alarmOf(off));

        ScriptTask once = timed("once", 0, now + 60_000, true);
        TaskManager.getInstance().addTask(once);
        assertEquals(now + 60_000, alarmOf(once).getTriggerAtMs());
        once.setOpen(false); // the list's switch
        TaskManager.getInstance().updateScriptTask(once);
        assertNull(alarmOf(once));

        // a daily time of day that has passed today comes tomorrow
        Calendar early = Calendar.getInstance();
        early.set(Calendar.HOUR_OF_DAY, 0);
        early.set(Calendar.MINUTE, 0);
        early.set(Calendar.SECOND, 1);
        early.set(Calendar.MILLISECOND, 0);
        ScriptTask daily = timed("daily", 127, early.getTimeInMillis(), true);
        TaskManager.getInstance().addTask(daily);
        early.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(early.getTimeInMillis(), alarmOf(daily).getTriggerAtMs());
        TaskManager.getInstance().removeTask(daily);
        assertNull(alarmOf(daily));
    }

    private static ShadowAlarmManager.ScheduledAlarm alarmOf(ScriptTask task) {
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (task.getUuid().equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra(TaskManager.EXTRA_TASK_UUID))) return alarm;
        }
        return null;
    }

    private static ScriptTask timed(String name, long dayflag, long millis, boolean open) {
        ScriptTask task = new ScriptTask();
        task.setName(name);
        task.setOpen(open);
        task.setTimeopen(true);
        task.setDayflag(dayflag);
        task.setMillis(millis);
        task.setSource(ScriptTask.FROM_STRING);
        task.setPath("var n = 1;");
        return task;
    }
}
