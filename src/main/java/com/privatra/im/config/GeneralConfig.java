package com.privatra.im.config;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * General settings of the in-app IM: the app id, the signed-in user and the cache folder.
 */
public class GeneralConfig {
    private int sdkAppId;
    private String userId;
    private String userSig;
    private String appCacheDir;

    public int getSDKAppId() {
        return sdkAppId;
    }

    public void setSDKAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    /**
     * The IM cache folder; defaults to "im" under the app's files directory and is created on
     * first use.
     */
    public String getAppCacheDir() {
        if (appCacheDir == null) {
            File dir = new File(Utils.getApp().getFilesDir(), "im");
            dir.mkdirs();
            appCacheDir = dir.getAbsolutePath();
        }
        return appCacheDir;
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }
}
