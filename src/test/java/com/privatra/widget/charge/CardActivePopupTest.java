package com.privatra.widget.charge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.scan.CustomCaptureActivity;
import com.privatra.ui.user.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** A card key entered in the activation popup is refused by the user centre; the VIP expiry stays. */
@RunWith(RobolectricTestRunner.class)
public class CardActivePopupTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void cardIsRefusedAndVipStays() throws Exception {
        Screens.waitForConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserManager users = UserManager.getInstance();
        Screens.waitFor(() -> users.getUser() != null && users.getUser().token != null);
        long endtime = userInfo(users.getUser().token).getLongValue("endtime");

        // the card's QR code scanned: the activation popup opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(CustomCaptureActivity.class).setup().get().onResultCallback("自动化工具激活卡密：卡号：12345678激活码：code12");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView log = popup.findViewById(R.id.log);
        EditText card = popup.findViewById(R.id.et_card);
        EditText again = popup.findViewById(R.id.et_card2);
        ((EditText) popup.findViewById(R.id.et_cardcode)).setText("code1234");

        // a card number of the wrong length is not sent
        card.setText("123");
        again.setText("123");
        popup.findViewById(R.id.chargeconfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("充值卡号位数不正确，应该为8位", log.getText().toString());

        // the look-up and the redemption of a well-formed card: the user centre refuses both
        card.setText("12345678");
        popup.findViewById(R.id.again).performClick();
        popup.findViewById(R.id.checkcardinfo).performClick();
        Screens.waitFor(() -> log.getText().toString().equals("暂不支持充值或卡密兑换"));
        log.setText("");
        popup.findViewById(R.id.chargeconfirm).performClick();
        Screens.waitFor(() -> log.getText().toString().equals("暂不支持充值或卡密兑换"));
        assertEquals(endtime, userInfo(users.getUser().token).getLongValue("endtime"));
    }

    private static JSONObject userInfo(String token) throws Exception {
        URL url = new URL(AppConfigManager.INSTANCE.getKeyValue("usercenterurl") + "?action=getUserInfo&uniIdToken=" + token);
        try (InputStream in = url.openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("userInfo");
        }
    }
}
