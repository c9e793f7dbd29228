package com.privatra.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Asking for device admin from the permission page; once the system enables it the receiver says so and the page shows it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReceiverTest {

    @Test
    public void enablingDeviceAdminIsAnnouncedAndShown() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        ComponentName admin = new ComponentName(app, DeviceReceiver.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PermissionFragment()).commitNow();
        TitleDescSwitchView sw = host.findViewById(R.id.super_switch_deviceadmin);
        assertFalse(sw.isChecked());

        // first turn on: the system's "add device admin" screen for this receiver
        ((ViewGroup) sw).getChildAt(1).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // the user accepts: the system makes it active and tells the receiver
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(admin);
        new DeviceReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        ShadowLooper.idleMainLooper();
        assertEquals("设备管理：可用", toastText());
        assertTrue(DeviceReceiver.mDeviceEnable);
        assertTrue(new DeviceManger(app).isDeviceAdminActive());

        host.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.GONE);
        host.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        assertTrue(sw.isChecked());
    }

    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        android.view.View view = toast.getView();
        android.widget.TextView text = view == null ? null : view.findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
