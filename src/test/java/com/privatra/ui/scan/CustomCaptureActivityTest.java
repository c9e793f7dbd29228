package com.privatra.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.privatra.autotools.core.debug.client.DebugClientService;
import com.privatra.launch.Screens;
import com.privatra.ui.settings.SettingsActivity;
import com.privatra.widget.popup.ScriptPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A decoded QR text goes, by its prefix, to the handler that AppActionRunner.handlerscanresult names. */
@RunWith(RobolectricTestRunner.class)
public class CustomCaptureActivityTest {

    private static boolean holds(View v, Class<?> type) {
        if (type.isInstance(v)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), type)) return true;
        return false;
    }

    /** The scanner screen decodes this text (as its capture helper reports a result). */
    private static void scan(String text) throws InterruptedException {
        CustomCaptureActivity scanner = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        scanner.onResultCallback(text);
        ShadowLooper.idleMainLooper();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void eachPrefixReachesItsHandler() throws Exception {
        Screens.waitForConfig();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.routeFromThisApp();
        // the screen the scanner was opened from
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();

        // debugip: the debug client connects to that host
        scan("debugip:127.0.0.1:9317");
        assertTrue(Screens.waitUntil(() -> "127.0.0.1".equals(DebugClientService.getInstance().getClientState().getHost())));

        // a route opens its screen
        scan("/script/settings");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        // sharescript: the shared script in a ScriptPopup
        scan("sharescript:{\"name\":\"扫码脚本\",\"path\":\"\"}");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        boolean popup = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) popup |= d.isShowing() && holds(d.getWindow().getDecorView(), ScriptPopup.class);
        assertTrue("no ScriptPopup", popup);

        // invitecode: the invite is taken in
        scan("invitecode:abc123");
        assertTrue(Screens.waitUntil(() -> Screens.toastShown("接收用户邀请")));

        // plain text: a dialog shows it
        scan("你好 二维码");
        assertNotNull(Screens.waitForDialog("你好 二维码"));

        // closedebug: leaves the debug server again (it would keep trying to reconnect)
        scan("closedebug:");
    }
}
