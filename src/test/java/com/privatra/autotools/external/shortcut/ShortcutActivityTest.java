package com.privatra.autotools.external.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A home-screen shortcut runs its script file on Rhino; the log shows it and a history row is added. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutActivityTest {

    @Test
    public void shortcutRunsTheScriptFile() throws Exception {
        Screens.waitForConfig();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("脚本");
        File out = new File(dir, "out.txt");
        File script = new File(dir, "hello.js");
        Files.write(script.toPath(), ("var w = new java.io.FileWriter('" + out.getPath() + "'); w.write('done ' + (6 * 7)); w.close();\n"
                + "log('hello from the shortcut');\n").getBytes(StandardCharsets.UTF_8));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortcutActivity.class)
                .putExtra("path", script.getPath()).putExtra("task_name", "hello");
        Robolectric.buildActivity(ShortcutActivity.class, intent).setup();

        HistoryUsage row = null;
        for (int i = 0; i < 400 && row == null; i++) {
            Thread.sleep(50);
            for (HistoryUsage r : AppDatabase.getInstance().historyUsageDao().loadAllHistoryUsages().blockingFirst()) {
                if (script.getPath().equals(r.getPath())) row = r;
            }
        }
        assertEquals("done 42", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
        assertTrue(String.join("\n", Console.getLines()).contains("[hello] hello from the shortcut"));
        assertNotNull("no history row", row);
        assertTrue(row.endtime >= row.time);
    }
}
