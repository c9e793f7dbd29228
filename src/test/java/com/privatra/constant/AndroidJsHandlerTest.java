package com.privatra.constant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.event.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A scanned text command "run:<code>" runs the code; "stop:<name>" stops that script. */
@RunWith(RobolectricTestRunner.class)
public class AndroidJsHandlerTest {

    @After
    public void dropStickyCommandsAndThisTestsApp() {
        EventBus.getDefault().removeAllStickyEvents();
        // the bus outlives Robolectric's application of each test: the next test's app alone handles its commands
        EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void scannedRunCommandRunsTheCode() throws Exception {
        EventBus.getDefault().post(new ScanResult(1, "run: log('scanned ' + [1, 2, 3].join('-'));"));
        assertTrue(waitFor(() -> String.join("\n", Console.getLines()).contains("[text] scanned 1-2-3")));
    }

    @Test
    public void stopCommandStopsTheNamedScriptOnly() throws Exception {
        assertFalse(AndroidJsHandler.handlerMessage("hello"));
        EventBus.getDefault().post(new ScanResult(1, "run: while (true) { sleep(20); }"));
        assertTrue(waitFor(() -> DeveloperAutoJs.getInstance().getScriptEngineService().getScriptExecutionSize() > 0));
        EventBus.getDefault().post(new ScanResult(1, "stop:other"));
        Thread.sleep(300);
        assertTrue(DeveloperAutoJs.getInstance().getScriptEngineService().getScriptExecutionSize() > 0);
        EventBus.getDefault().post(new ScanResult(1, "stop:text"));
        assertTrue(waitFor(() -> DeveloperAutoJs.getInstance().getScriptEngineService().getScriptExecutionSize() == 0));
    }
}
