package com.privatra.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.theme.ThemeColorManager;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings' theme colour and night mode are applied at once and kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void dayAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /** The settings row (the list's child) that shows this title. */
    private static View row(SettingsActivity settings, int title) throws InterruptedException {
        View v = Screens.waitFor(settings.getWindow().getDecorView(), settings.getString(title));
        assertNotNull(v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void themeColourAndNightModeApplyAndAreKept() throws Exception {
        Screens.waitForConfig();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        row(settings, R.string.text_theme_color).performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        GridLayout grid = Screens.first(colours.getWindow().getDecorView(), GridLayout.class);
        grid.getChildAt(2).performClick();
        assertEquals(0xFF009688, ThemeColorManager.getColorPrimary());
        assertEquals(0xFF009688, SPUtils.getInstance().getInt("theme_color_primary"));

        row(settings, R.string.text_night_mode).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean(settings.getString(R.string.key_night_mode), false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** The push switch starts push (JPush) and stops it again; its state is kept. */
    @Test
    public void pushSwitchStartsAndStopsPush() throws Exception {
        Screens.waitForConfig();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View push = row(settings, R.string.text_push_switch);
        push.performClick();
        assertFalse(JPushInterface.isPushStopped(settings));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean(settings.getString(R.string.key_push_switch), false));
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(settings));
    }
}
