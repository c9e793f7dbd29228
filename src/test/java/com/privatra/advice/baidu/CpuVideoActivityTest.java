package com.privatra.advice.baidu;

import com.privatra.launch.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privatra.advice.AdviceManager;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.event.AppActionRunner;
import com.privatra.ui.user.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Event 222 opens the Baidu content feed screen (route /common/baiducpuvideo) with the feed in its container. */
@RunWith(RobolectricTestRunner.class)
public class CpuVideoActivityTest {

    /** back to the bundled config (ads off) for the tests that run after this one in the same JVM */
    @After
    public void bundledConfig() {
        AppConfigManager.INSTANCE.initLocalConfigdata(null);
        AdviceManager.adviceManager = null;
    }

    @Test
    public void event222OpensTheFeed() throws Exception {
        Screens.waitForConfig();
        // the config's Baidu media id, as the config server would send it
        AppConfigManager.INSTANCE.getAppConfig().getAdvice().getBaidu().setAppid("bd1000");
        Screens.routeFromThisApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppActionRunner.runeventid(main, 222);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CpuVideoActivity.class.getName(), next.getComponent().getClassName());

        CpuVideoActivity feed = Robolectric.buildActivity(CpuVideoActivity.class, next).setup().get();
        ViewGroup container = feed.findViewById(R.id.cpu_video_container);
        assertTrue(text(container).contains("bd1000"));
    }

    private static String text(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(text(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }
}
