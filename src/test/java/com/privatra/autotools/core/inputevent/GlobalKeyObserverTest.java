package com.privatra.autotools.core.inputevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.privatra.automator.accessibility.AccessibilityService;
import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.widget.DevelopServiceRecyclerView;
import com.privatra.autotools.engine.ScriptEngineService;
import com.privatra.autotools.execution.ExecutionConfig;
import com.privatra.constant.Pref;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** With "音量下键控制" on, releasing volume-down stops the running scripts (up to level 100); other keys do not. */
@RunWith(RobolectricTestRunner.class)
public class GlobalKeyObserverTest {

    private static final String LOOP = "while (true) { java.lang.Thread.sleep(20); }";

    @Test
    public void volumeDownStopsRunningScripts() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        DeveloperAutoJs.initInstance(app);
        ScriptEngineService engine = DeveloperAutoJs.getInstance().getScriptEngineService();
        engine.stopAll(); // nothing left running from before
        waitForRunning(engine, 0);
        // the system connects the accessibility service, which filters the keys
        AccessibilityService service = Robolectric.buildService(AccessibilityService.class).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        assertTrue(Pref.isRunningVolumeControlEnabled());

        Scripts.runstring(LOOP, null, null);
        waitForRunning(engine, 1);
        key(service, KeyEvent.KEYCODE_VOLUME_UP);
        key(service, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.ACTION_DOWN);
        Thread.sleep(200);
        assertEquals("only the release of volume-down stops", 1, engine.getScriptExecutionSize());

        // a script above level 100 is out of the key's reach
        Scripts.runstring(LOOP, new ExecutionConfig().setLevel(1000), null);
        waitForRunning(engine, 2);
        key(service, KeyEvent.KEYCODE_VOLUME_DOWN);
        waitForRunning(engine, 1);

        // the setting's row in the developer service list shows it on; a tap turns it off, and the key does nothing
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DevelopServiceRecyclerView list = new DevelopServiceRecyclerView(host);
        host.setContentView(list);
        Screens.layout(list);
        View row = list.findContainingItemView(Screens.firstText(list, app.getString(R.string.text_volume_down_control)));
        assertTrue(Screens.first(row, SwitchCompat.class).isChecked());
        row.performClick();
        Scripts.runstring(LOOP, null, null);
        waitForRunning(engine, 2);
        key(service, KeyEvent.KEYCODE_VOLUME_DOWN);
        Thread.sleep(200);
        assertEquals(2, engine.getScriptExecutionSize());
        engine.stopAll();
        waitForRunning(engine, 0);
        Pref.def().edit().putBoolean(app.getString(R.string.key_use_volume_control_running), true).commit();
    }

    private static void key(AccessibilityService service, int keyCode) {
        key(service, keyCode, KeyEvent.ACTION_UP);
    }

    private static void key(AccessibilityService service, int keyCode, int action) {
        ReflectionHelpers.callInstanceMethod(service, "onKeyEvent", ClassParameter.from(KeyEvent.class, new KeyEvent(action, keyCode)));
    }

    private static void waitForRunning(ScriptEngineService engine, int count) throws InterruptedException {
        for (int i = 0; i < 200 && engine.getScriptExecutionSize() != count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(count, engine.getScriptExecutionSize());
    }
}
