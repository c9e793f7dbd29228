package com.privatra.autotools.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.debug.GroupControlTaskManageActivity;
import com.privatra.autotools.core.provide.RewardAppDataProvide;
import com.privatra.autotools.core.widget.holder.ScriptViewHolder;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.constant.Pref;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.market.ScriptMarketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Two market scripts put in the task queue ("添加到任务队列") run one after another from the queue's list. */
@RunWith(RobolectricTestRunner.class)
public class RewardScriptListViewTest {

    @Test
    public void queuedScriptsRunOneAfterAnother() throws Exception {
        Backend.start();
        Screens.waitForConfig();
        ScriptMarketActivity market = Robolectric.buildActivity(ScriptMarketActivity.class).setup().get();
        Pref.recordTime("lastrewardadvice");
        ScriptPageView[] page = new ScriptPageView[1];
        waitFor(() -> (page[0] = Screens.first(market.getWindow().getDecorView(), ScriptPageView.class)) != null
                && page[0].recyclerView.getAdapter().getItemCount() > 0);
        // the second script from the search page
        ScriptSearchView search = Screens.first(market.getWindow().getDecorView(), ScriptSearchView.class);
        search.setCurrentWord("签到");
        RecyclerView found = search.findViewById(R.id.rv_data);
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        RewardAppDataProvide queue = RewardAppDataProvide.getInstance("groupcontrol");
        queue.allNotSelect();
        int before = queue.getSize();
        for (String name : new String[]{"你好世界", "自动签到"}) {
            Screens.rowOf(name.equals("你好世界") ? page[0].recyclerView : found, (ScriptViewHolder h) -> h.tv_title, name).it_more.performClick();
            ShadowLooper.idleMainLooper();
            Screens.firstText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加到任务队列").performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(before + 2, queue.getSize());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupControlTaskManageActivity.class).putExtra("group", "groupcontrol");
        GroupControlTaskManageActivity manage = Robolectric.buildActivity(GroupControlTaskManageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // one script ticked alone: only its row shows ticked; the run time set in its settings comes back
        RecyclerView rows = manage.findViewById(R.id.applist);
        queueRow(rows, "自动签到").findViewById(R.id.cb_select).performClick();
        assertTrue(((CheckBox) queueRow(rows, "自动签到").findViewById(R.id.cb_select)).isChecked());
        assertFalse(((CheckBox) queueRow(rows, "你好世界").findViewById(R.id.cb_select)).isChecked());
        queueRow(rows, "自动签到").findViewById(R.id.im_appsetting).performClick();
        ShadowLooper.idleMainLooper();
        // an empty run time is not saved and the settings stay open
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.runtime)).setText("");
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.runtime)).setText("5");
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        queueRow(rows, "自动签到").findViewById(R.id.im_appsetting).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("5", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.runtime)).getText().toString());

        Console.clearAll();
        ((CheckBox) manage.findViewById(R.id.cb_all)).setChecked(true);
        manage.findViewById(R.id.bt_start).performClick();
        waitFor(() -> line("运行结束 [你好世界]") >= 0 && line("开始运行 [自动签到]") >= 0);
        // the second starts only when the first has ended
        assertTrue(line("运行结束 [你好世界]") < line("开始运行 [自动签到]"));
    }

    private static View queueRow(RecyclerView rows, String name) {
        ShadowLooper.idleMainLooper();
        Screens.layout(rows);
        return rows.findContainingItemView(Screens.firstText(rows, name));
    }

    private static int line(String text) {
        List<String> lines = Console.getLines();
        for (int i = 0; i < lines.size(); i++) if (lines.get(i).contains(text)) return i;
        return -1;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean held = Screens.poll(done, 400);
        assertTrue("timed out " + Console.getLines(), held);
    }
}
