package com.privatra.autotools.core.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lzf.easyfloat.EasyFloat;
import com.privatra.autotools.R;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** "位置悬浮" shows a crosshair float that tells the screen position of its centre; without the overlay permission it asks for it. */
@RunWith(RobolectricTestRunner.class)
public class PointActionFloatTest {

    @Test
    public void crosshairShowsItsScreenPosition() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);
        FloatyWindowManger.showPointActionFloat(app, "pointfloat");
        assertNull(crosshair());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        FloatyWindowManger.showPointActionFloat(app, "pointfloat");
        ShadowLooper.idleMainLooper();
        TextView point = crosshair();
        assertNotNull("the crosshair's overlay window is added", point);
        assertTrue(point.getText().toString(), point.getText().toString().matches("\\d+,\\d+"));
        EasyFloat.dismiss("pointfloat");
        assertNull(crosshair());
    }

    private static TextView crosshair() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            View point = view.findViewById(R.id.tv_point);
            if (point != null) return (TextView) point;
        }
        return null;
    }
}
