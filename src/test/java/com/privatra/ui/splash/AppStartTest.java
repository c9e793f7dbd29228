package com.privatra.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;

import com.blankj.utilcode.util.ResourceUtils;
import com.privatra.autotools.R;
import com.privatra.constant.MyPermissionConstants;
import com.privatra.ui.user.MainActivity;
import com.privatra.widget.bottom.BottomNavigationViewEx;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The start: the launcher is the splash screen, which goes on by route to the main screen with the configured tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashLeadsToMainScreenWithTheBundledTabs() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        // the user has allowed the permissions that the bundled splash config asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyPermissionConstants.GROUP_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash screen opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Menu tabs = ((BottomNavigationViewEx) main.findViewById(R.id.bnve)).getMenu();

        // the tab titles that the bundled config gives for the names in "usermainfragment"
        JSONObject config = new JSONObject(ResourceUtils.readAssets2String("appconfig.json")).getJSONObject("config");
        String names = null;
        JSONArray keys = config.getJSONArray("keys");
        for (int i = 0; i < keys.length(); i++) {
            if (keys.getJSONObject(i).getString("name").equals("usermainfragment")) names = keys.getJSONObject(i).getString("value");
        }
        String[] tabNames = names.split("-");
        assertEquals(tabNames.length, tabs.size());
        JSONArray fragments = config.getJSONArray("fragment");
        for (int i = 0; i < tabNames.length; i++) {
            String title = null;
            for (int j = 0; j < fragments.length(); j++) {
                if (fragments.getJSONObject(j).getString("name").equals(tabNames[i])) title = fragments.getJSONObject(j).getString("title");
            }
            assertEquals(title, tabs.getItem(i).getTitle().toString());
        }
    }
}
