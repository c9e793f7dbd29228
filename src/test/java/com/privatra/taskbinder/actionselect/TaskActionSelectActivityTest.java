package com.privatra.taskbinder.actionselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.launch.Screens;
import com.privatra.taskbinder.actionselect.selectview.BaseSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The action picker stores the chosen action into the binding and shows it ticked; without a binding it closes. */
@RunWith(RobolectricTestRunner.class)
public class TaskActionSelectActivityTest {

    @Test
    public void choiceIsStoredIntoTheBinding() throws Exception {
        Screens.waitForConfig();
        String tag = "pick" + System.nanoTime();
        TaskAction binding = new TaskAction();
        binding.setSource(TaskAction.SOURCE_FLOAT);
        binding.setTag(tag);
        binding.setName("单击");
        AppDatabase.getInstance().taskactionDao().insert(binding);
        binding = AppDatabase.getInstance().taskactionDao().findFloatActionTag(tag).get(0);

        // as a row of the ball's action list opens it (route /script/taskactionselect, extra "taskaction")
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskActionSelectActivity.class)
                .putExtra("taskaction", JSON.toJSONString(binding));
        TaskActionSelectActivity activity = Robolectric.buildActivity(TaskActionSelectActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(0, pager.getCurrentItem());
        RecyclerView list = ((BaseSelectView<?>) pager.getChildAt(0)).recyclerView; // 系统设置

        row(list, "进入wifi管理页").performClick();
        TaskAction stored = waitFor(tag, "进入wifi管理页");
        assertEquals(TaskAction.TYPE_SYSTEM, stored.getActiontype());

        // opened again with the stored binding, the picker shows the choice ticked
        intent = new Intent(RuntimeEnvironment.getApplication(), TaskActionSelectActivity.class)
                .putExtra("taskaction", JSON.toJSONString(stored));
        activity = Robolectric.buildActivity(TaskActionSelectActivity.class, intent).setup().get();
        list = ((BaseSelectView<?>) ((ViewPager) activity.findViewById(R.id.vp)).getChildAt(0)).recyclerView;
        assertTrue(((CompoundButton) row(list, "进入wifi管理页").findViewById(R.id.cb_select)).isChecked());
        assertFalse(((CompoundButton) row(list, "进入蓝牙管理页").findViewById(R.id.cb_select)).isChecked());

        // nothing to bind: the picker closes at once
        assertTrue(Robolectric.buildActivity(TaskActionSelectActivity.class).setup().get().isFinishing());
    }

    private static View row(RecyclerView list, String name) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_name)).getText().toString())) return child;
        }
        throw new AssertionError("no row " + name);
    }

    private static TaskAction waitFor(String tag, String actionname) throws InterruptedException {
        TaskAction stored = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            stored = AppDatabase.getInstance().taskactionDao().findFloatActionTag(tag).get(0);
            if (actionname == null ? stored.getActionname() == null : actionname.equals(stored.getActionname())) break;
            Thread.sleep(25);
        }
        assertNotNull(stored);
        assertEquals(actionname, stored.getActionname());
        return stored;
    }
}
