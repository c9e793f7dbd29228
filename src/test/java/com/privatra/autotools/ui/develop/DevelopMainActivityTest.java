package com.privatra.autotools.ui.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;

import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.ServiceRecyclerView;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManagerAccounts;
import com.privatra.constant.MyPermissionConstants;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.splash.SplashActivity;
import com.privatra.ui.user.MainActivity;
import com.privatra.widget.PermissionLocalView;
import com.privatra.widget.bottom.BottomNavigationViewEx;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A level-100 user's long press on the profile's settings icon makes the developer screen the main screen;
 * the app starts again into it, with the tabs of "developmainfragment": the permission page and the developer "我" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DevelopMainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @After
    public void deviceUserAgain() throws Exception {
        UserManagerAccounts.deviceUser();
    }

    @Test
    public void levelHundredUserSwitchesToTheDeveloperScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserManagerAccounts.logIn("developuser", "develop123");
        Screens.routeFromThisApp();
        shadowOf(app).grantPermissions(MyPermissionConstants.GROUP_STORAGE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.im_setting).performLongClick();
        ShadowLooper.idleMainLooper();
        Intent restart = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) restart = i;
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DevelopMainActivity.class.getName(), next.getComponent().getClassName());

        DevelopMainActivity develop = Robolectric.buildActivity(DevelopMainActivity.class, next).setup().get();
        Menu tabs = ((BottomNavigationViewEx) develop.findViewById(R.id.bnve)).getMenu();
        String[] names = AppConfigManager.INSTANCE.getKeyValue("developmainfragment").split("-");
        assertEquals(names.length, tabs.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals(AppConfigManager.INSTANCE.getFragmentItem(names[i]).getTitle(), tabs.getItem(i).getTitle().toString());
        }
        // the developer "我" tab with its service list, and the permission page
        assertNotNull(Screens.first(develop.findViewById(R.id.serviceview), ServiceRecyclerView.class));
        assertNotNull(Screens.first(develop.getWindow().getDecorView(), PermissionLocalView.class));
    }
}
