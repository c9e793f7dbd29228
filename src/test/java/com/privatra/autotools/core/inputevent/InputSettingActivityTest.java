package com.privatra.autotools.core.inputevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.ui.input.InputService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/** The input method setup: step 1 opens the keyboard settings; once the app's keyboard is enabled step 1 is done. */
@RunWith(RobolectricTestRunner.class)
public class InputSettingActivityTest {

    @Test
    public void firstStepOpensKeyboardSettingsUntilTheKeyboardIsEnabled() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        // the manifest declares the keyboard service
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        assertEquals(InputService.class.getName(), found.get(0).serviceInfo.name);

        ActivityController<InputSettingActivity> controller = Robolectric.buildActivity(InputSettingActivity.class).setup();
        View first = controller.get().findViewById(R.id.firststep);
        assertTrue(first.isClickable());
        first.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // the user enables the keyboard and comes back
        ServiceInfo service = found.get(0).serviceInfo;
        InputMethodInfo ime = new InputMethodInfo(service.packageName, service.name, "keyboard", null);
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        controller.pause().resume();
        assertFalse(first.isClickable());
        assertTrue(controller.get().findViewById(R.id.secondstep).isClickable());
    }
}
