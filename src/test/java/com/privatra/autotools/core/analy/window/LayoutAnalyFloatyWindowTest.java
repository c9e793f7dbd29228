package com.privatra.autotools.core.analy.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.privatra.automator.accessibility.NodeInfo;
import com.privatra.autotools.core.accessibility.AccessibilityService;
import com.privatra.autotools.core.analy.layoutinspector.NodeInfoView;
import com.privatra.floaty.FloatyService;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The layout analysis takes the node tree of the screen; tapping a node shows its id, text and bounds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutAnalyFloatyWindowTest {

    @Test
    public void captureListsTheTreeAndATappedNodeShowsItsIdTextAndBounds() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        org.robolectric.android.controller.ServiceController<AccessibilityService> a11y = Robolectric.buildService(AccessibilityService.class).create();
        AccessibilityService service = a11y.get();
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");

        // the window on screen: a layout with a title text and a button
        AccessibilityNodeInfo root = node("android.widget.LinearLayout", null, null, new Rect(0, 0, 1080, 1920));
        AccessibilityNodeInfo title = node("android.widget.TextView", "com.example.other:id/title", "你好", new Rect(40, 200, 1040, 320));
        AccessibilityNodeInfo ok = node("android.widget.Button", "com.example.other:id/ok", "确定", new Rect(40, 400, 500, 520));
        shadowOf(root).addChild(title);
        shadowOf(root).addChild(ok);
        shadowOf(service).setRootInActiveWindow(root);

        // the developer menu's "layout analysis"
        LayoutAnalyFloatyWindow.capture(app);
        org.robolectric.android.controller.ServiceController<FloatyService> floaty = Robolectric.buildService(FloatyService.class).create();
        ShadowLooper.idleMainLooper();
        LayoutAnalyFloatyWindow window = null;
        List<?> windows = ReflectionHelpers.getStaticField(FloatyService.class, "WINDOWS");
        for (Object w : windows) if (w instanceof LayoutAnalyFloatyWindow) window = (LayoutAnalyFloatyWindow) w;
        assertNotNull("no analysis window was opened", window);
        assertEquals(2, window.mRootNode.getChildren().size());

        // a tap inside the title selects it
        long now = SystemClock.uptimeMillis();
        window.mLayoutBoundsView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 250, 0));
        window.mLayoutBoundsView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 300, 250, 0));
        ShadowLooper.idleMainLooper();
        NodeInfo selected = window.mSelectedNode;
        assertNotNull(selected);

        NodeInfoView info = new NodeInfoView(app);
        info.setNodeInfo(selected);
        assertEquals("title", value(info, "id"));
        assertEquals("你好", value(info, "text"));
        assertEquals(new Rect(40, 200, 1040, 320).toString(), value(info, "bounds"));
        assertEquals("android.widget.TextView", value(info, "className"));
        floaty.destroy();
        a11y.destroy();
    }

    private static String value(NodeInfoView view, String name) {
        for (String[] row : view.getMData()) if (row[0].equals(name)) return row[1];
        return null;
    }

    private static AccessibilityNodeInfo node(String cls, String id, String text, Rect bounds) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setClassName(cls);
        n.setPackageName("com.example.other");
        n.setViewIdResourceName(id);
        n.setText(text);
        n.setBoundsInScreen(bounds);
        n.setVisibleToUser(true);
        return n;
    }
}
