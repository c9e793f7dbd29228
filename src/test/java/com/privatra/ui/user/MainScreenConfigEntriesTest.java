package com.privatra.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.privatra.autotools.R;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.webview.BaseWebActivity;
import com.privatra.widget.rewardactivity.UserActivityView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The config's entries reach their screens from the main screen: the "我" tab's activity buttons (events 211, 234, 205, 209) and the market's "更多" list. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenConfigEntriesTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void activityButtonsAndMoreListShowTheConfiguredEntries() throws Exception {
        Screens.waitForConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        assertNotNull(Screens.waitFor(root, "隐私政策"));
        for (String title : new String[]{"检测更新", "填写邀请码", "加入QQ群"}) assertNotNull(title, Screens.find(root, title));
        View card = Screens.find(root, "隐私政策");
        while (!(card instanceof UserActivityView)) card = (View) card.getParent();
        card.findViewById(R.id.tv_activity_state).performClick();
        assertEquals(BaseWebActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.more).performClick();
        assertNotNull(Screens.waitForDialog("刷新标签"));
    }
}
