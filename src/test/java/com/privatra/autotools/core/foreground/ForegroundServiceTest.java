package com.privatra.autotools.core.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;

import com.privatra.autotools.R;
import com.privatra.autotools.core.accessibility.AccessibilityService;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The foreground service shows its notification with the quick actions; "home" runs the global action through the accessibility service. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    @Test
    public void notificationShowsTheActionsAndHomeRunsThroughTheAccessibilityService() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        // the user has turned the service on in the system settings, and the system has bound it
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new android.content.ComponentName(app, AccessibilityService.class).flattenToString());
        ServiceController<AccessibilityService> a11y = Robolectric.buildService(AccessibilityService.class).create();
        ReflectionHelpers.callInstanceMethod(a11y.get(), "onServiceConnected");

        // the "通知栏快捷键" switch turned on
        ForegroundService.globalstart();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), start.getComponent().getClassName());
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull("the service runs in the foreground with a notification", notification);

        View bar = notification.contentView.apply(app, null);
        for (int id : new int[]{R.id.tv_launch, R.id.tv_script, R.id.tv_home, R.id.tv_back, R.id.tv_menu, R.id.tv_stop}) {
            assertNotNull(bar.findViewById(id));
        }
        // the user taps "home" in the notification
        bar.findViewById(R.id.tv_home).performClick();
        Intent tapped = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.NOTIFICATION_CLICK_HOME, tapped.getAction());
        controller.withIntent(tapped).startCommand(0, 2);

        List<Integer> done = shadowOf(a11y.get()).getGlobalActionsPerformed();
        for (int i = 0; i < 100 && done.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, done.size());
        assertEquals(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME, (int) done.get(0));

        ForegroundService.globalstop();
        assertTrue(shadowOf(app).getNextStoppedService().getComponent().getClassName().equals(ForegroundService.class.getName()));
        controller.destroy();
        a11y.destroy();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openAndScriptButtonsOpenTheirScreens() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create();
        controller.withIntent(new Intent(app, ForegroundService.class).setAction(ForegroundService.NOTIFICATION_CLICK_SCRIPT)).startCommand(0, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(com.privatra.ui.scheme.SchemeFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/script/scriptmarket", next.getStringExtra("url"));
        controller.withIntent(new Intent(app, ForegroundService.class).setAction(ForegroundService.NOTIFICATION_CLICK_OPEN)).startCommand(0, 2);
        assertEquals(com.privatra.constant.Pref.getAppMainPath(), shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        // a plain start (no action) and an unknown action open nothing
        controller.withIntent(new Intent(app, ForegroundService.class)).startCommand(0, 3);
        controller.withIntent(new Intent(app, ForegroundService.class).setAction("NOPE")).startCommand(0, 4);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        controller.destroy();
    }

}
