package com.privatra.widget.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.privatra.advice.AdviceManager;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.event.EventMessage;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.user.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** The reward popup's "double" button plays a rewarded video; closing it credits the user's coins on the server. */
@RunWith(RobolectricTestRunner.class)
public class RewardPopupTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    /** back to the bundled config (ads off) for the tests that run after this one in the same JVM */
    @After
    public void bundledConfig() {
        AppConfigManager.INSTANCE.initLocalConfigdata(null);
        AdviceManager.adviceManager = null;
    }

    @Test
    public void closedRewardVideoCreditsCoinsOnTheServer() throws Exception {
        Screens.waitForConfig();
        // a config with ads on (GDT only), as the config server would send it
        AppConfig config = AppConfigManager.INSTANCE.getAppconfig();
        config.setShowad(true);
        config.getAdvice().getGdt().setOpen(true);
        config.getAdvice().getGdt().setAppid("1000");
        config.getAdvice().getGdt().setRewardvideo("2000");
        config.getAdvice().setRatiorewardvideo("gdt-1|tt-0|bd-0");
        AppConfigManager.INSTANCE.initConfigdata(config, null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserManager users = UserManager.getInstance();
        Screens.waitFor(() -> users.getUser() != null && users.getUser().token != null);
        int before = serverCoins(users.getUser().token);

        EventBus.getDefault().post(new EventMessage(7, null));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView twice = popup.findViewById(R.id.tv_reward_fanbei);
        assertEquals(View.VISIBLE, twice.getVisibility());
        twice.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the rewarded video placeholder: closing it gives the reward
        Dialog video = ShadowDialog.getLatestDialog();
        TextView close = Screens.firstText(video.getWindow().getDecorView(), "关闭");
        close.performClick();
        Screens.waitFor(() -> serverCoinsQuiet(users.getUser().token) == before + 10);
        Screens.waitFor(() -> users.getUserCoin() == before + 10);
    }

    @Test
    public void failedRewardVideoLeavesTheDoubleButtonUsable() throws Exception {
        // the bundled config has ads off: no platform shows a video
        Screens.waitForConfig();
        Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().post(new EventMessage(7, null));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        TextView twice = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_reward_fanbei);
        twice.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(twice.isClickable());
    }

    private static int serverCoinsQuiet(String token) {
        try {
            return serverCoins(token);
        } catch (Exception e) {
            return -1;
        }
    }

    private static int serverCoins(String token) throws Exception {
        URL url = new URL(AppConfigManager.INSTANCE.getKeyValue("usercenterurl") + "?action=getUserInfo&uniIdToken=" + token);
        try (InputStream in = url.openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("userInfo").getIntValue("coin");
        }
    }
}
