package com.privatra.autotools.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.privatra.autotools.R;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.user.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Every run adds a usage-history row; the market's history button lists it and a tap runs it again. */
@RunWith(RobolectricTestRunner.class)
public class ScriptMarketViewTest {

    private static int count(String text) {
        int n = 0;
        for (String line : Console.getLines()) if (line.contains(text)) n++;
        return n;
    }

    @Test
    public void historyButtonListsThePastRunAndRunsItAgain() throws Exception {
        Backend.start();
        Screens.waitForConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Scripts.runstring("{\"name\":\"counted\",\"type\":1,\"path\":\"log('counted run')\"}", null, null);
        for (int i = 0; i < 400 && count("运行结束 [counted]") == 0; i++) Thread.sleep(50);

        main.findViewById(R.id.history).performClick();
        Dialog dialog = null;
        for (int i = 0; i < 400 && dialog == null; i++) {
            ShadowLooper.idleMainLooper();
            dialog = ShadowDialog.getLatestDialog();
            Thread.sleep(50);
        }
        assertNotNull("no history popup", dialog);
        ListView rows = ((AlertDialog) dialog).getListView();
        int row = -1;
        for (int i = 0; i < rows.getCount(); i++) if (rows.getAdapter().getItem(i).toString().startsWith("counted  ")) row = i;
        assertTrue("the run is not in the history", row >= 0);

        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        for (int i = 0; i < 400 && count("counted run") < 2; i++) Thread.sleep(50);
        assertTrue(count("counted run") >= 2);
    }
}
