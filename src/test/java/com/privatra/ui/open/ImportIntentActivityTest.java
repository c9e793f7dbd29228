package com.privatra.ui.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.privatra.constant.Pref;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A script another app hands over (content or file Uri) lands in the script folder. */
@RunWith(RobolectricTestRunner.class)
public class ImportIntentActivityTest {

    private static ImportIntentActivity open(Uri uri) throws InterruptedException {
        ImportIntentActivity activity = Robolectric.buildActivity(ImportIntentActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void sharedScriptsAreCopiedIntoTheScriptFolder() throws Exception {
        Screens.waitForConfig();
        Uri content = Uri.parse("content://com.other.app.files/shared/42");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(content, new ByteArrayInputStream("log('from content');".getBytes(StandardCharsets.UTF_8)));
        assertTrue(open(content).isFinishing());
        File[] imported = new File(Pref.getScriptDirPath()).listFiles((d, name) -> name.startsWith("导入脚本_") && name.endsWith(".js"));
        assertEquals(1, imported.length);
        assertEquals("log('from content');", new String(Files.readAllBytes(imported[0].toPath()), StandardCharsets.UTF_8));

        File other = new File(RuntimeEnvironment.getApplication().getCacheDir(), "daily.js");
        Files.write(other.toPath(), "log('from file');".getBytes(StandardCharsets.UTF_8));
        open(Uri.fromFile(other));
        open(Uri.fromFile(other));
        assertEquals("log('from file');", new String(Files.readAllBytes(new File(Pref.getScriptDirPath(), "daily.js").toPath()), StandardCharsets.UTF_8));
        assertTrue("a second import must not overwrite the first", new File(Pref.getScriptDirPath(), "daily(1).js").isFile());
    }
}
