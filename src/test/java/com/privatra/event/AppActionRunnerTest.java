package com.privatra.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.config.bean.config.Splash;
import com.privatra.launch.Screens;
import com.privatra.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The community links (event 205 QQ group, 231 Douyin) with no such app installed copy the account to the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class AppActionRunnerTest {

    @Test
    public void qqGroupWithoutQqIsCopied() throws Exception {
        Backend.start();
        boolean[] got = new boolean[1];
        AppConfigManager.INSTANCE.refreshConfig(new AppConfigManager.StateListener() {
            public void err(String e) {
            }

            public void onReceiveAppConfig(AppConfig appConfig) {
                got[0] = true;
            }

            public void onReceiveSplash(Splash splash) {
            }
        });
        assertTrue("no config from the server", Screens.waitUntil(() -> got[0]));

        // no app handles the QQ group link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppActionRunner.runeventid(activity, 205);
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("612345678", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Screens.waitUntil(() -> Screens.toastShown("未安装QQ，已经复制QQ群号")));

        // several Douyin accounts (event 231): a list offers them; without Douyin the account is copied
        AppActionRunner.runeventid(activity, 231);
        Screens.find(Screens.waitForDialog("抖音关注").getWindow().getDecorView(), "官方：official02").performClick();
        assertTrue(Screens.waitUntil(() -> Screens.toastShown("已复制抖音号到剪贴板")));
    }
}
