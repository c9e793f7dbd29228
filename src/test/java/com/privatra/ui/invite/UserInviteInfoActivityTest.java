package com.privatra.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privatra.config.UserManager;
import com.privatra.config.UserManagerAccounts;
import com.privatra.constant.Pref;
import com.privatra.launch.Screens;
import com.privatra.event.AppActionRunner;
import com.privatra.launch.Backend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An invite code entered (event 234) links the inviter once; the inviter's invite screen lists the user. */
@RunWith(RobolectricTestRunner.class)
public class UserInviteInfoActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @After
    public void deviceUserAgain() throws Exception {
        UserManagerAccounts.deviceUser();
    }

    private static void enterCode(Activity activity, String code) {
        AppActionRunner.runeventid(activity, 234);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getInputEditText().setText(code);
        ask.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void inviteCodeIsAcceptedOnceAndTheInviterListsTheUser() throws Exception {
        String inviter = UserManagerAccounts.uniqueName();
        String code = UserManagerAccounts.userInfo(UserManagerAccounts.register(inviter, "pw-" + inviter)).getString("my_invite_code");
        String invited = UserManagerAccounts.uniqueName();
        UserManagerAccounts.register(invited, "pw-" + invited);
        UserManagerAccounts.logIn(invited, "pw-" + invited);

        // no invite code was entered on this device in the last two minutes (the app's throttle)
        Pref.getAppVersionSp().put("lastinputinvitecode", -1L);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        enterCode(activity, code);
        assertTrue("the invite was not accepted", Screens.waitUntil(() -> UserManager.getInstance().getUser().inviter_uid != null
                && UserManager.getInstance().getUser().inviter_uid.size() == 1));
        // a second code is refused by the app itself
        enterCode(activity, code);
        assertTrue(Screens.waitUntil(() -> Screens.toastShown("已经填写过邀请码了")));

        // the inviter's invite screen lists the invited user
        UserManagerAccounts.logIn(inviter, "pw-" + inviter);
        UserInviteInfoActivity info = Robolectric.buildActivity(UserInviteInfoActivity.class).setup().get();
        assertNotNull("the invited user is not listed", Screens.waitFor(info.getWindow().getDecorView(), invited));
    }
}
