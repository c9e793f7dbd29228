package com.privatra.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.privatra.autotools.R;
import com.privatra.config.UserManager;
import com.privatra.config.UserManagerAccounts;
import com.privatra.launch.Screens;
import com.privatra.launch.Backend;
import com.privatra.ui.user.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The login screen at /script/login logs an account in through the user centre; logout ends it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @After
    public void deviceUserAgain() throws Exception {
        UserManagerAccounts.deviceUser();
    }

    private LoginActivity openLogin() throws Exception {
        Screens.routeFromThisApp();
        ARouter.getInstance().build("/script/login").navigation();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void fill(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void accountLogsInWithItsInfoAndLogsOut() throws Exception {
        UserManagerAccounts.startUpAccount();
        String name = UserManagerAccounts.uniqueName();
        UserManagerAccounts.register(name, "pw-" + name);
        LoginActivity login = openLogin();

        // an empty password: the code's own message, no request
        fill(login, name, "");
        assertTrue(Screens.waitUntil(() -> Screens.toastShown("用户名和密码填写不完整")));

        fill(login, name, "pw-" + name);
        assertTrue("not logged in", Screens.waitUntil(() -> login.isFinishing()
                && name.equals(UserManager.getInstance().getUser().nickname)));
        assertEquals(name, UserManager.getInstance().getUser().username);
        assertEquals(0, UserManager.getInstance().getUser().level);
        assertTrue(UserManager.getInstance().getUserToken().length() > 0);

        UserManager.getInstance().currentuserlogout();
        assertTrue("not logged out", Screens.waitUntil(() -> !UserManager.getInstance().isLogin()));

        // "注册": this device's own account (its device id as name) registers, or logs in when it exists
        LoginActivity again = openLogin();
        again.findViewById(R.id.tv_register).performClick();
        assertTrue("the device account did not log in", Screens.waitUntil(() -> again.isFinishing()
                && DeviceUtils.getUniqueDeviceId().equals(UserManager.getInstance().getUser().username)));
    }

    @Test
    public void bannedAccountGetsTheBanDialog() throws Exception {
        UserManagerAccounts.startUpAccount();
        // the main screen is open behind the login screen
        Robolectric.buildActivity(MainActivity.class).setup();
        fill(openLogin(), "banneduser", "banned123");
        assertNotNull("no ban dialog", Screens.waitForDialog("当前账号已禁止使用"));
        assertEquals(-100, UserManager.getInstance().getUser().level);
    }
}
