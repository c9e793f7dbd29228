package com.privatra.autotools.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.core.accessibility.AccessibilityService;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.drawer.DrawerMenuItemViewHolder;
import com.privatra.config.AppConfigManager;
import com.privatra.launch.Screens;
import com.privatra.ui.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

/** The service screen lists the services that the config's "popup_permissiondebug" names, each switch in its real state. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    @Test
    public void listsTheConfiguredServicesInTheirRealState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.waitForConfig();
        // the user has turned the accessibility service on in the system settings
        String a11y = Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES;
        Settings.Secure.putString(app.getContentResolver(), a11y, app.getPackageName() + "/" + AccessibilityService.class.getName());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceFragment()).commitNow();
        RecyclerView list = Screens.first(activity.findViewById(android.R.id.content), RecyclerView.class);
        assertEquals(AppConfigManager.INSTANCE.getKeyValue("popup_permissiondebug").split("-").length, list.getAdapter().getItemCount());

        Function<DrawerMenuItemViewHolder, TextView> label = h -> (TextView) ((ViewGroup) h.itemView).getChildAt(1);
        String accessibility = app.getString(R.string.text_accessibility_service);
        assertTrue(Screens.rowOf(list, label, accessibility).getSwitchCompat().isChecked());
        assertFalse(Screens.rowOf(list, label, app.getString(R.string.text_foreground_service)).getSwitchCompat().isChecked());

        // turned off in the settings: the switch follows when the list shows again
        Settings.Secure.putString(app.getContentResolver(), a11y, "");
        list.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        assertFalse(Screens.rowOf(list, label, accessibility).getSwitchCompat().isChecked());

        // "关于" opens the about screen
        Screens.rowOf(list, label, app.getString(R.string.text_about)).itemView.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // "检测更新" on a first start (no channel saved) asks for the version history without failing
        Screens.rowOf(list, label, app.getString(R.string.text_check_for_updates)).itemView.performClick();
    }
}
