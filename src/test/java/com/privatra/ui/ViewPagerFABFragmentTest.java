package com.privatra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.ui.activity.LogActivity;
import com.privatra.autotools.engine.ScriptEngineService;
import com.privatra.event.EventMessage;
import com.privatra.launch.Screens;
import com.privatra.ui.user.MainActivity;
import com.privatra.widget.bottom.BottomNavigationViewEx;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The FAB of the "管理" tab stops every running script; EventMessage 27 opens the script log. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerFABFragmentTest {

    @Test
    public void fabStopsAllRunsAndMessage27ShowsTheLog() throws Exception {
        Screens.waitForConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).setCurrentItem(3); // 管理
        ShadowLooper.idleMainLooper();

        ScriptEngineService service = DeveloperAutoJs.getInstance().getScriptEngineService();
        Scripts.runstring("log('busy loop started'); while (true) { }", null, null);
        Scripts.runstring("log('sleep loop started'); while (true) { sleep(50); }", null, null);
        assertTrue("both scripts run", waitFor(() -> service.getScriptExecutionSize() == 2
                && log().contains("busy loop started") && log().contains("sleep loop started")));
        Thread.sleep(200);
        assertEquals("still running before the stop", 2, service.getScriptExecutionSize());

        main.findViewById(R.id.fab).performClick();
        assertTrue("the FAB stops every run", waitFor(() -> service.getScriptExecutionSize() == 0));

        EventBus.getDefault().post(new EventMessage(27, null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("message 27 starts an activity", next);
        assertEquals(LogActivity.class.getName(), next.getComponent().getClassName());
        LogActivity logs = Robolectric.buildActivity(LogActivity.class, next).setup().get();
        String shown = ((TextView) logs.findViewById(R.id.log_text)).getText().toString();
        assertTrue(shown, shown.contains("busy loop started"));
        assertTrue(shown, shown.contains("sleep loop started"));
    }

    private static String log() {
        return String.join("\n", com.privatra.autotools.runtime.api.Console.getLines());
    }

    /** polls the condition for at most 10 s, letting the main looper run in between */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
