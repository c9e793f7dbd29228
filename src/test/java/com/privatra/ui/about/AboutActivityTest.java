package com.privatra.ui.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.launch.Screens;
import com.privatra.ui.webview.BaseWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About shows the app's version; feedback and the privacy policy open their pages in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensFeedbackAndPrivacyPages() throws Exception {
        Screens.waitForConfig();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("Version " + version, ((TextView) about.findViewById(R.id.version)).getText().toString());

        about.findViewById(R.id.faceback).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfigManager.INSTANCE.getKeyValue("qqproducturl"), page.getStringExtra(BaseWebActivity.EXTRA_URL));

        about.findViewById(R.id.tv_privacypolicy).performClick();
        page = shadowOf(about).getNextStartedActivity();
        assertEquals(AppConfigManager.INSTANCE.getAppConfig().getPrivacy(), page.getStringExtra(BaseWebActivity.EXTRA_URL));
    }
}
