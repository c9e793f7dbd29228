package com.privatra.autotools.core.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.privatra.automator.accessibility.AccessibilityService;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.floaty.FloatyService;
import com.privatra.launch.Screens;
import com.privatra.widget.WaterDropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/** The shortcut menu float appears, a tap on its button opens the items, and an item runs its action. */
@RunWith(RobolectricTestRunner.class)
public class UserShortCutCircularMenuTest {

    @Test
    public void menuShowsItsItemsAndAnItemRunsItsAction() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        DeveloperAutoJs.initInstance(app);
        // the user has turned the accessibility service on, and the system connects it
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + AccessibilityService.class.getName());
        AccessibilityService a11y = Robolectric.buildService(AccessibilityService.class).create().get();
        ReflectionHelpers.callInstanceMethod(a11y, "onServiceConnected");
        if (FloatyService.getInstance() != null) FloatyService.getInstance().onDestroy(); // one of an earlier app in this JVM

        assertTrue(FloatyWindowManger.showCircularUserShortCutMenu(app)); // "快捷悬浮球" on
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatyService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(FloatyService.class, started).create(); // the system starts it
        ViewGroup window = menuWindow();
        assertNotNull("the menu's overlay window is added", window);
        CircularActionMenu menu = find(window, CircularActionMenu.class);
        assertEquals(7, menu.getChildCount());

        View button = find(window, WaterDropView.class);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue("a tap opens the menu", menu.isExpanded());

        item(menu, "桌面").performClick();
        for (int i = 0; i < 200 && !shadowOf(a11y).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_HOME); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("桌面 goes home", shadowOf(a11y).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_HOME));

        FloatyWindowManger.hideCircularUserShortcutMenu();
        assertNull(menuWindow());
    }

    private static ViewGroup menuWindow() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof ViewGroup && find((ViewGroup) view, CircularActionMenu.class) != null) return (ViewGroup) view;
        }
        return null;
    }

    private static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View item(ViewGroup menu, String text) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return child;
        }
        throw new AssertionError("no item " + text);
    }
}
