package com.privatra.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.task.TaskManager;
import com.privatra.launch.Screens;
import com.privatra.ui.user.MainActivity;
import com.privatra.widget.bottom.BottomNavigationViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The "管理" tab lists the stored tasks; a row's switch turns its task off and its delete button removes it. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerFragmentTest {

    @Test
    public void listShowsTasksSwitchTurnsOffDeleteRemoves() throws Exception {
        Screens.waitForConfig();
        String id = String.valueOf(System.nanoTime());
        ScriptTask first = add("list-a" + id);
        ScriptTask second = add("list-b" + id);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setCurrentItem(3); // 管理
        RecyclerView list = main.findViewById(R.id.task_list);
        assertNotNull(list);
        View rowA = waitForRow(list, first.getName());
        assertNotNull("the list shows " + first.getName(), rowA);
        assertNotNull(waitForRow(list, second.getName()));

        rowA.findViewById(R.id.sw_open).performClick();
        assertFalse(AppDatabase.getInstance().scriptTaskDao().queryByUuid(first.getUuid()).isOpen());

        waitForRow(list, second.getName()).findViewById(R.id.im_delete).performClick();
        assertNull(AppDatabase.getInstance().scriptTaskDao().queryByUuid(second.getUuid()));
        assertNull("the row is gone", waitForRow(list, second.getName()));
        assertNotNull(row(list, first.getName()));
        assertEquals(AppDatabase.getInstance().scriptTaskDao().findAll().size(), list.getAdapter().getItemCount());
    }

    private static ScriptTask add(String name) {
        ScriptTask task = new ScriptTask();
        task.setName(name);
        task.setOpen(true);
        task.setSource(ScriptTask.FROM_STRING);
        task.setPath("var n = 1;");
        TaskManager.getInstance().addTask(task);
        return task;
    }

    /** lets the list load (on a background thread) and lay out, then finds the row of the name */
    private static View waitForRow(RecyclerView list, String name) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return row(list, name);
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_title)).getText().toString())) return child;
        }
        return null;
    }
}
