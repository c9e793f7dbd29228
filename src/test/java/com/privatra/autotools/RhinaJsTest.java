package com.privatra.autotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.privatra.autotools.core.script.ScriptExecutionIntentService;
import com.privatra.autotools.runtime.api.Console;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.feature.uniapp.UniSDKInstance;

/** A uni-app page calls the module's runStringScript, or runZipFileScript for a plain zip; the app's script service runs the text. */
@RunWith(RobolectricTestRunner.class)
public class RhinaJsTest {

    @Test
    public void uniAppPageRunsAScriptText() throws Exception {
        RhinaJs module = new RhinaJs();
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication()); // what the uni-app runtime binds
        module.runStringScript("fromuni", "log('uni says', 40 + 2);", null);
        assertRuns("[fromuni] uni says 42");
    }

    @Test
    public void zipWithoutPasswordRunsItsMainScript() throws Exception {
        RhinaJs module = new RhinaJs();
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(dir, "plain.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("main.js"));
            out.write("log('zip ok');".getBytes(StandardCharsets.UTF_8));
        }
        module.runZipFileScript("z", zip.getPath(), new File(dir, "plain").getPath(), null);
        assertRuns("[z] zip ok");
    }

    private static void assertRuns(String line) throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ScriptExecutionIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(ScriptExecutionIntentService.class, started).create().handleIntent().destroy();
        boolean ran = false;
        for (int i = 0; i < 400 && !ran; i++) {
            Thread.sleep(50);
            ran = String.join("\n", Console.getLines()).contains(line);
        }
        assertTrue("the script text did not run", ran);
    }
}
