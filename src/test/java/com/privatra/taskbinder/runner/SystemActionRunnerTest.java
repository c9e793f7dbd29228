package com.privatra.taskbinder.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.launch.Screens;
import com.privatra.taskbinder.ActionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** A bound system action run by the action manager opens its settings screen or switches the setting. */
@RunWith(RobolectricTestRunner.class)
public class SystemActionRunnerTest {

    @Test
    public void systemActionsOpenTheirSettingsScreens() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        ActionManager.Companion.getActionmanager().runfloatyAction(system("进入wifi管理页"));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted(app).getAction());

        // without notification access, clearing the notifications opens the access settings instead
        ActionManager.Companion.getActionmanager().runfloatyAction(system("清理通知栏"));
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted(app).getAction());

        // "打开wifi" turns Wi-Fi on (CHANGE_WIFI_STATE is a normal permission: granted at install when the manifest asks for it)
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (Arrays.asList(asked).contains(Manifest.permission.CHANGE_WIFI_STATE)) shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        ActionManager.Companion.getActionmanager().runfloatyAction(system("打开wifi"));
        assertTrue(Screens.waitUntil(wifi::isWifiEnabled));

        // a name the runner does not know does nothing
        assertFalse(new SystemActionRunner().run(system("不存在的动作")));
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    private static TaskAction system(String name) {
        TaskAction action = new TaskAction();
        action.setActiontype(TaskAction.TYPE_SYSTEM);
        action.setActionname(name);
        return action;
    }

    /** the action runs on a background thread */
    private static Intent nextStarted(Application app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(25);
        }
        assertNotNull(next);
        return next;
    }
}
