package com.privatra.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privatra.autotools.R;
import com.privatra.config.UserManager;
import com.privatra.config.UserManagerAccounts;
import com.privatra.constant.BasePref;
import com.privatra.launch.Screens;
import com.privatra.launch.Backend;
import com.privatra.utils.FastSPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "我" tab shows the logged-in user (name, level, coins); a new nickname is kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @After
    public void deviceUserAgain() throws Exception {
        FastSPUtils.getInstance().put("phonenumber", (String) null);
        UserManagerAccounts.deviceUser();
    }

    @Test
    public void profileShowsTheUserAndKeepsANewNickname() throws Exception {
        String name = UserManagerAccounts.uniqueName();
        UserManagerAccounts.register(name, "pw-" + name);
        UserManagerAccounts.logIn(name, "pw-" + name);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserFragment()).commitNow();
        TextView nickname = activity.findViewById(R.id.tv_usernickname);
        assertEquals(name, nickname.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_userlevel)).getText().toString().startsWith("等级:"));
        assertEquals("" + BasePref.getLocalUserCoin(), ((TextView) activity.findViewById(R.id.tv_usercoin)).getText().toString());

        // a tap on the name asks for a new nickname, which the user centre keeps
        nickname.performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getInputEditText().setText("新昵称" + name.substring(1, 4));
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("新昵称" + name.substring(1, 4), nickname.getText().toString());
        String token = UserManager.getInstance().getUserToken();
        assertTrue("the nickname was not kept on the server", Screens.waitUntil(() -> {
            try {
                return ("新昵称" + name.substring(1, 4)).equals(UserManagerAccounts.userInfo(token).getString("nickname"));
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
