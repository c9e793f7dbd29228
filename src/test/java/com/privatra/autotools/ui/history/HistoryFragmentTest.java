package com.privatra.autotools.ui.history;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.widget.holder.HistoryUsageViewHolder;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The history page lists a script's run; its run button runs the script again. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    private static long runs() {
        return Console.getLines().stream().filter(l -> l.contains("history run")).count();
    }

    @Test
    public void listsTheRunAndRunsItAgain() throws Exception {
        Screens.waitForConfig();
        Scripts.runstring("{\"name\":\"past\",\"type\":1,\"path\":\"log('history run')\"}", null, null);
        Screens.poll(() -> Console.getLines().stream().anyMatch(l -> l.contains("运行结束 [past]")), 400);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HistoryFragment()).commitNow();
        RecyclerView list = Screens.first(host.getWindow().getDecorView(), RecyclerView.class);
        HistoryUsageViewHolder[] row = new HistoryUsageViewHolder[1];
        assertTrue("the run is not listed", Screens.poll(() -> (row[0] = Screens.row(list, h -> ((HistoryUsageViewHolder) h).tv_name, "past")) != null, 200));

        row[0].bt_run.performClick();
        assertTrue("not run again", Screens.poll(() -> runs() >= 2, 400));
    }
}
