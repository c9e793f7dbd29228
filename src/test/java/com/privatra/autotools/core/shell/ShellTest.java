package com.privatra.autotools.core.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;

import com.privatra.autotools.core.shizuku.ShizukuProvider;
import com.privatra.autotools.runtime.api.BaseShell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The app's shell runs a command and returns its output; Shizuku counts as there only once its binder arrives. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void processShellRunsEchoAndReportsAFailure() {
        ProcessShell shell = new ProcessShell(false);
        List<String> lines = new ArrayList<>();
        shell.setCallback(new BaseShell.Callback() {
            @Override
            public void onNewLine(String line) {
                lines.add(line);
            }

            @Override
            public void onOutput(String output) {
            }
        });
        BaseShell.Result ok = shell.exec("echo hello\necho world");
        assertEquals(0, ok.code);
        assertEquals("hello\nworld\n", ok.result);
        assertEquals(2, lines.size());

        BaseShell.Result bad = shell.exec("ls /no/such/dir");
        assertNotEquals(0, bad.code);
        assertTrue(bad.error.length() > 0);
    }

    @Test
    public void errorOutputLargerThanThePipeDoesNotStallTheCommand() throws Exception {
        ProcessShell shell = new ProcessShell(false);
        ExecutorService runner = Executors.newSingleThreadExecutor();
        try {
            Future<BaseShell.Result> run = runner.submit(() -> shell.exec("head -c 200000 /dev/zero >&2\necho done"));
            BaseShell.Result result = run.get(30, TimeUnit.SECONDS);
            assertEquals("done\n", result.result);
            assertEquals(200000, result.error.length());
        } finally {
            shell.exit();
            runner.shutdownNow();
        }
    }

    @Test
    public void shizukuIsActiveOnlyAfterTheManagerSendsALiveBinder() {
        ShizukuProvider provider = new ShizukuProvider();
        provider.call("sendBinder", null, new Bundle());
        assertFalse(ShizukuProvider.shizukuactive);
        Bundle extras = new Bundle();
        extras.putBinder("moe.shizuku.privileged.api.intent.extra.BINDER", new Binder());
        provider.call("sendBinder", null, extras);
        assertTrue(ShizukuProvider.shizukuactive);
        ShizukuProvider.shizukuactive = false;
    }
}
