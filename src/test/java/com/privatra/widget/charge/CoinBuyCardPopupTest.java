package com.privatra.widget.charge;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.CardUtils;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.user.MainActivity;

import org.junit.BeforeClass;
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

/** The coin-to-card popup shows the user's coins; exchanging buys nothing and takes no coins. */
@RunWith(RobolectricTestRunner.class)
public class CoinBuyCardPopupTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void exchangeTakesNoCoins() throws Exception {
        Screens.waitForConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserManager users = UserManager.getInstance();
        Screens.waitFor(() -> users.getUser() != null && users.getUser().token != null);
        int coins = serverCoins(users.getUser().token);

        CardUtils.showCoinToCard(main);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(main.getString(R.string.text_user_coin_format, users.getUserCoin()),
                ((TextView) popup.findViewById(R.id.coin)).getText().toString());
        popup.findViewById(R.id.type_30).performClick();
        popup.findViewById(R.id.button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(coins, serverCoins(users.getUser().token));
        assertEquals(coins, users.getUserCoin());
    }

    private static int serverCoins(String token) throws Exception {
        URL url = new URL(AppConfigManager.INSTANCE.getKeyValue("usercenterurl") + "?action=getUserInfo&uniIdToken=" + token);
        try (InputStream in = url.openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("userInfo").getIntValue("coin");
        }
    }
}
