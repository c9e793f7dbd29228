package com.privatra.ui.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.privatra.autotools.core.script.ScriptExecutionIntentService;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Another app starts a script through RunIntentActivity. */
@RunWith(RobolectricTestRunner.class)
public class RunIntentActivityTest {

    private static void send(Intent intent) {
        Robolectric.buildActivity(RunIntentActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), RunIntentActivity.class)).setup();
    }

    private static boolean waitFor(String text) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (String.join("\n", Console.getLines()).contains(text)) return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void scriptJsonWithTaskSource7Runs() throws Exception {
        Screens.waitForConfig();
        send(new Intent().putExtra("task_source", 7)
                .putExtra("path", "{\"name\":\"fromtasker\",\"type\":1,\"path\":\"log('sum is', 40 + 2);\"}"));
        assertTrue(waitFor("[fromtasker] sum is 42"));
    }

    @Test
    public void serviceRunsAFileTheGivenNumberOfTimes() throws Exception {
        java.io.File script = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "looped.js");
        java.nio.file.Files.write(script.toPath(), "log('looped run');".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScriptExecutionIntentService.class)
                .putExtra("task_source", 0).putExtra("path", script.getPath()).putExtra("loop", 3);
        org.robolectric.android.controller.IntentServiceController<ScriptExecutionIntentService> service =
                Robolectric.buildIntentService(ScriptExecutionIntentService.class, intent).create().handleIntent();
        int runs = 0;
        for (int i = 0; i < 400 && runs < 3; i++) {
            Thread.sleep(50);
            runs = 0;
            for (String line : Console.getLines()) if (line.contains("[looped] looped run")) runs++;
        }
        service.destroy();
        assertEquals(3, runs);
    }

    @Test
    public void emptyPathShowsTheError() throws Exception {
        Screens.waitForConfig();
        send(new Intent().putExtra("path", ""));
        String text = null;
        for (int i = 0; i < 400 && text == null; i++) {
            ShadowLooper.idleMainLooper();
            if (ShadowToast.getLatestToast() != null) {
                TextView view = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
                text = view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
            }
            Thread.sleep(50);
        }
        assertEquals("脚本路径为空", text);
    }
}
