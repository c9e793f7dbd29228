package com.privatra.autotools.execution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.privatra.autotools.runtime.api.Console;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A ScriptExecuteView runs its script once, when it first becomes visible, with itself as rootview. */
@RunWith(RobolectricTestRunner.class)
public class ScriptExecuteViewTest {

    private static int count(String text) {
        int n = 0;
        for (String line : Console.getLines()) if (line.contains(text)) n++;
        return n;
    }

    @Test
    public void runsItsScriptWhenFirstShown() throws Exception {
        Screens.waitForConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScriptExecuteView view = new ScriptExecuteView(activity);
        view.setScriptpath("log('embedded script sees', rootview.getClass().getSimpleName());");
        activity.setContentView(view);
        for (int i = 0; i < 400 && view.getScriptExecution() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(1, count("embedded script sees ScriptExecuteView"));

        view.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        assertEquals(1, count("embedded script sees"));
    }
}
