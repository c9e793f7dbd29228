package com.privatra.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privatra.constant.Pref;
import com.privatra.launch.Backend;
import com.privatra.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The remote config from the config server is applied (its keys), saved, and used when the server is down. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigManagerTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    private static void waitForApply(int before) throws InterruptedException {
        for (int i = 0; i < 100 && AppConfigManager.INSTANCE.getConfigState() == before; i++) Thread.sleep(100);
        assertTrue("the config was not applied", AppConfigManager.INSTANCE.getConfigState() > before);
    }

    @Test
    public void startAppliesTheServerConfigAndTheSavedOneWhenTheServerIsDown() throws Exception {
        // the app's start fetches the config from the bundled config's baseurl
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForApply(0);
        // the server's config has a QQ group (the bundled one has none)
        assertEquals("612345678", AppConfigManager.INSTANCE.getKeyValue("qqgroup"));
        assertEquals("612345678", keyOf(Pref.getAppConfig(), "qqgroup"));

        // the server is down: the saved config is applied, not the bundled one
        String configUrl = AppConfigManager.INSTANCE.getMConfigurl();
        int before = AppConfigManager.INSTANCE.getConfigState();
        try {
            AppConfigManager.INSTANCE.updataAppConfig("http://127.0.0.1:1/config", null);
            waitForApply(before);
        } finally {
            AppConfigManager.INSTANCE.setMConfigurl(configUrl);
        }
        assertEquals("612345678", AppConfigManager.INSTANCE.getKeyValue("qqgroup"));
    }

    private static String keyOf(com.privatra.config.bean.config.AppConfig config, String name) {
        for (com.privatra.config.bean.config.KeysItem k : config.getKeys()) if (name.equals(k.getName())) return k.getValue();
        return null;
    }
}
