package com.privatra.ui.autoclick;

import static org.junit.Assert.assertEquals;

import android.view.Menu;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.widget.bottom.BottomNavigationViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The auto-click screen shows the tabs that the config key "autoclickmainframent" names (本地-管理-我). */
@RunWith(RobolectricTestRunner.class)
public class AutoClickMainActivityTest {

    @Test
    public void showsTheConfiguredTabs() throws Exception {
        Screens.waitForConfig();
        AutoClickMainActivity activity = Robolectric.buildActivity(AutoClickMainActivity.class).setup().get();
        Menu tabs = ((BottomNavigationViewEx) activity.findViewById(R.id.bnve)).getMenu();
        assertEquals(3, tabs.size());
        assertEquals("本地脚本", tabs.getItem(0).getTitle().toString());
        assertEquals("管理", tabs.getItem(1).getTitle().toString());
        assertEquals("我", tabs.getItem(2).getTitle().toString());
    }
}
