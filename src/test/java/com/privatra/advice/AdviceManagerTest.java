package com.privatra.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.config.bean.config.Gdt;
import com.privatra.constant.MyPermissionConstants;
import com.privatra.launch.Screens;
import com.privatra.ui.splash.SplashActivity;
import com.privatra.ui.user.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** With ads on in the config, the splash shows the placeholder ad and goes on when it is closed; banner and native placeholders fill their containers. */
@RunWith(RobolectricTestRunner.class)
public class AdviceManagerTest {

    /** back to the bundled config (ads off) for the tests that run after this one in the same JVM */
    @After
    public void bundledConfig() {
        AppConfigManager.INSTANCE.initLocalConfigdata(null);
        AdviceManager.adviceManager = null;
    }

    @Test
    public void splashBannerAndNativePlaceholdersShow() throws Exception {
        Screens.waitForConfig();
        // a config with ads on (GDT only) and a splash ad, as the config server would send it
        AppConfig config = AppConfigManager.INSTANCE.getAppconfig();
        config.setShowad(true);
        config.getSplash().setShowsplashad(true);
        Gdt gdt = config.getAdvice().getGdt();
        gdt.setOpen(true);
        gdt.setAppid("1000");
        gdt.setSplash("3001");
        gdt.setBanner("3002");
        gdt.setNativestxw("3003");
        config.getAdvice().setRatiosplash("gdt-1|tt-0|bd-0");
        config.getAdvice().setRatiobanner("gdt-1|tt-0|bd-0");
        config.getAdvice().setRationative("gdt-1|tt-0|bd-0");
        AppConfigManager.INSTANCE.initConfigdata(config, null);
        ShadowLooper.idleMainLooper();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyPermissionConstants.GROUP_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        assertNotNull("no splash placeholder", Screens.firstText(container, "开屏广告位 3001"));
        Screens.firstText(container, "关闭").performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        FrameLayout banner = new FrameLayout(main);
        FrameLayout nativeAd = new FrameLayout(main);
        AdviceManager.getInstance().showBanner(main, banner, null);
        assertTrue(AdviceManager.getInstance().showNative(main, nativeAd, null));
        ShadowLooper.idleMainLooper();
        assertNotNull("no banner placeholder", Screens.firstText(banner, "横幅广告位 3002"));
        assertNotNull("no native placeholder", Screens.firstText(nativeAd, "关闭"));
    }
}
