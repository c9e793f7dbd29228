package com.privatra.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.receiver.DeviceReceiver;
import com.privatra.ui.FragmentCreater;
import com.privatra.config.bean.config.FragmentItem;
import com.privatra.widget.TitleDescSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The permission page shows each permission's real state; a switch turned on opens its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {

    @Test
    public void switchesShowTheGrantsAndAMissingOneOpensItsSettings() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        // granted: overlay, battery exemption, device admin; not granted: accessibility, usage stats, notification access
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, DeviceReceiver.class));
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);

        FragmentItem item = new FragmentItem();
        item.setType(FragmentCreater.TYPE_PERMISSION);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FragmentCreater.createrNewFragment(item)).commitNow();
        ShadowLooper.idleMainLooper();
        // the page re-reads every grant whenever its window becomes visible
        host.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.GONE);
        host.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);

        assertTrue(sw(host, R.id.super_switch_floaty).isChecked());
        assertTrue(sw(host, R.id.super_switch_ignorebattery).isChecked());
        assertTrue(sw(host, R.id.super_switch_deviceadmin).isChecked());
        assertFalse(sw(host, R.id.super_switch_accessibility).isChecked());
        assertFalse(sw(host, R.id.super_switch_appusestate).isChecked());
        assertFalse(sw(host, R.id.super_switch_notification).isChecked());

        // turning on usage stats leads to its settings screen
        click(sw(host, R.id.super_switch_appusestate));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next.getAction());
        // notification access likewise
        click(sw(host, R.id.super_switch_notification));
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    static TitleDescSwitchView sw(FragmentActivity host, int id) {
        return host.findViewById(id);
    }

    static void click(TitleDescSwitchView view) {
        ((ViewGroup) view).getChildAt(1).performClick();
    }
}
