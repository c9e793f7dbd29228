package com.privatra.widget.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.config.bean.config.KeysItem;
import com.privatra.launch.Screens;
import com.privatra.event.AppActionRunner;
import com.privatra.launch.Backend;
import com.privatra.ui.user.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "检测更新" (event 211), and the main screen when the config says "forceupdate", fetch the version history; a newer version shows the update popup. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdatePopupTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void newerVersionShowsTheUpdatePopup() throws Exception {
        Screens.waitForConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppActionRunner.runeventid(activity, 211);
        // the server's version 33 (the app is 32): its notes are shown
        assertNotNull("no update popup", Screens.waitForDialog("新增脚本市场搜索"));
    }

    @Test
    public void forceupdateChecksWhenTheMainScreenOpens() throws Exception {
        Screens.waitForConfig();
        // the config server turns on "forceupdate"
        AppConfig config = AppConfigManager.INSTANCE.getAppconfig();
        for (KeysItem k : config.getKeys()) if (k.getName().equals("forceupdate")) k.setValue("true");
        AppConfigManager.INSTANCE.initConfigdata(config, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull("no update popup", Screens.waitForDialog("新增脚本市场搜索"));
    }
}
