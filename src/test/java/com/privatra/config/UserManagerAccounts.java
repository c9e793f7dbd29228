package com.privatra.config;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.DeviceUtils;
import com.alibaba.fastjson.JSONObject;
import com.privatra.launch.Backend;

import com.privatra.launch.Screens;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test set-up for the account tests: accounts made on the backend replacement. */
public final class UserManagerAccounts {
    private UserManagerAccounts() {
    }

    /** One call to the user centre of the backend replacement. */
    public static JSONObject call(String query) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + Backend.PORT + "/usercenter?" + query).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A name no other run has used (8 characters). */
    public static String uniqueName() {
        return "u" + (System.nanoTime() % 10000000L);
    }

    /** A new account registered on the server; returns its token. */
    public static String register(String name, String password) throws Exception {
        return call("action=register&username=" + URLEncoder.encode(name, "UTF-8") + "&password=" + password).getString("token");
    }

    public static JSONObject userInfo(String token) throws Exception {
        return call("action=getUserInfo&uniIdToken=" + token).getJSONObject("userInfo");
    }

    /** Logs the app in through UserManager and waits until the user's info is fetched. */
    public static void logIn(String name, String password) throws Exception {
        startUpAccount();
        UserManager.getInstance().login(name, password);
        // the server's nickname of a new account is its name (names here have at most 8 characters)
        Screens.waitUntil(() -> UserManager.getInstance().getUser() != null && name.equals(UserManager.getInstance().getUser().username)
                && name.equals(UserManager.getInstance().getUser().nickname));
    }

    /**
     * Waits until the device's own account that the app registers at start has its info (a late answer would
     * overwrite a login), unless another account is already logged in.
     */
    public static void startUpAccount() throws Exception {
        Screens.waitForConfig();
        UserManager.getInstance();
        Screens.waitUntil(() -> {
            com.privatra.config.bean.user.User user = UserManager.getInstance().getUser();
            return user != null && (isDeviceAccount() || !DeviceUtils.getUniqueDeviceId().equals(user.username))
                    && !UserManager.getInstance().getUserToken().isEmpty();
        });
    }

    /** The device's account (its device id as name), with its user info fetched (the server's nickname). */
    private static boolean isDeviceAccount() {
        String device = DeviceUtils.getUniqueDeviceId();
        com.privatra.config.bean.user.User user = UserManager.getInstance().getUser();
        return user != null && device.equals(user.username) && device.substring(0, 8).equals(user.nickname)
                && !UserManager.getInstance().getUserToken().isEmpty();
    }

    /** As at the next start: the device's own account (after a test logged another one in). */
    public static void deviceUser() throws Exception {
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(com.privatra.event.EventMessage.class);
        if (!isDeviceAccount()) UserManager.getInstance().createThisDeviceUser(null);
        Screens.waitUntil(UserManagerAccounts::isDeviceAccount);
    }
}
