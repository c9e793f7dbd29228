package com.privatra.autotools.core.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.FragmentActivity;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.ui.fragment.PermissionFragment;
import com.privatra.widget.TitleDescSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** The accessibility switch of the permission page follows the service; once connected the service reports the foreground app. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityServiceTest {

    @Test
    public void switchFollowsTheServiceAndTheServiceReportsTheForegroundApp() throws Exception {
        Screens.waitForConfig();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PermissionFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        TitleDescSwitchView accessibility = host.findViewById(R.id.super_switch_accessibility);
        assertFalse("the service is off", accessibility.isChecked());
        assertFalse(AccessibilityServiceTool.isAccessibilityServiceEnabled());

        // the system binds the service the manifest declares
        ServiceController<AccessibilityService> controller = Robolectric.buildService(AccessibilityService.class).create();
        AccessibilityService service = controller.get();
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        assertTrue(AccessibilityServiceTool.isAccessibilityServiceEnabled());

        // back on the page (it becomes visible again) the switch shows the service on
        host.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.GONE);
        host.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        assertTrue(accessibility.isChecked());

        // a window of another app comes to the front: its package and activity are kept
        String pkg = "com.example.other";
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = pkg + ".HomeActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        service.onAccessibilityEvent(windowChange(pkg, pkg + ".HomeActivity"));
        assertEquals(pkg, service.getLatestPackage());
        assertEquals(pkg + ".HomeActivity", service.getLatestActivity());
        // a dialog of that app is no activity: the activity stays
        service.onAccessibilityEvent(windowChange(pkg, "android.app.AlertDialog"));
        assertEquals(pkg + ".HomeActivity", service.getLatestActivity());

        controller.destroy();
        assertNull(com.privatra.automator.accessibility.AccessibilityService.Companion.getAccessibilityService());
        assertFalse(AccessibilityServiceTool.isAccessibilityServiceEnabled());
    }

    @Test
    public void enabledMeansThisServiceIsInTheSystemList() {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String key = android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES;
        String mine = new android.content.ComponentName(RuntimeEnvironment.getApplication(), AccessibilityService.class).flattenToString();
        android.provider.Settings.Secure.putString(resolver, key, "com.other/.Reader");
        assertFalse(AccessibilityServiceTool.isAccessibilityServiceEnabled());
        android.provider.Settings.Secure.putString(resolver, key, "com.other/.Reader:" + mine);
        assertTrue(AccessibilityServiceTool.isAccessibilityServiceEnabled());
        // another service class of the same app does not count
        android.provider.Settings.Secure.putString(resolver, key, RuntimeEnvironment.getApplication().getPackageName() + "/com.example.Other");
        assertFalse(AccessibilityServiceTool.isAccessibilityServiceEnabled());
    }

    private static AccessibilityEvent windowChange(String pkg, String cls) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(cls);
        return event;
    }
}
