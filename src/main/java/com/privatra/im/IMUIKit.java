/*
 * Holds process-wide UI kit state in static fields: the configuration, a Gson instance, the app
 * context and a listener list. init stores the configs, fills in a default GeneralConfig when none
 * is set, and records the app id. It then prepares background tasks, file paths and face files, in
 * that order. login writes the user id and signature into the general config returned by
 * IMUIKitConfigs.getConfigs().
 */
package com.privatra.im;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.privatra.im.config.GeneralConfig;
import com.privatra.im.config.IMUIKitConfigs;
import com.privatra.utils.BackgroundTasks;
import com.privatra.utils.FileUtil;
import com.privatra.widget.chat.base.IUIKitCallBack;
import com.privatra.widget.chat.interfaces.IMEventListener;
import com.privatra.widget.face.FaceManager;

import java.util.ArrayList;
import java.util.List;

public class IMUIKit {
    private static final String TAG = "IMUIKit";

    private static Gson sGson;
    private static List<IMEventListener> sIMEventListeners = new ArrayList<>();
    private static Context sAppContext;

    public static void init(Context context, int sdkAppId, IMUIKitConfigs configs) {
        sAppContext = context;
        sConfigs = configs;

        // Creating a GeneralConfig when none is set keeps the following setSDKAppId call from
        // dereferencing null.
        if (null == sConfigs.getGeneralConfig()) {
            GeneralConfig generalConfig = new GeneralConfig();
            sConfigs.setGeneralConfig(generalConfig);
        }
        sConfigs.getGeneralConfig().setSDKAppId(sdkAppId);
        sConfigs.getGeneralConfig().getAppCacheDir();

        initIM(context, sdkAppId);

        BackgroundTasks.initInstance();

        FileUtil.initPath();

        FaceManager.loadFaceFiles();
    }

    private static void initIM(Context context, int sdkAppId) {
        sConfigs.getGeneralConfig();

        sGson = new Gson();
    }

    /**
     * Returns the application held by the utility library's Utils, not the context passed to init.
     */
    public static Context getAppContext() {
        return Utils.getApp();
    }

    private static IMUIKitConfigs sConfigs;
    /**
     * Falls back to IMUIKitConfigs.getConfigs() when init has not set the configs yet, and caches
     * that result.
     */
    public static IMUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = IMUIKitConfigs.getConfigs();
        }
        return sConfigs;
    }

    public static void addIMEventListener(IMEventListener IMEventListener) {
        // Null and duplicate registrations are ignored, so each listener appears at most once.
        if (IMEventListener != null && !sIMEventListeners.contains(IMEventListener))
            sIMEventListeners.add(IMEventListener);
    }

    public static void removeIMEventListener(IMEventListener IMEventListener) {
        LogUtils.i(TAG, "removeIMEventListener:" + sIMEventListeners.size() + "|l:" + IMEventListener);
        // Passing null removes every registered listener; otherwise only the given one is removed.
        if (IMEventListener == null)
            sIMEventListeners.clear();
        else
            sIMEventListeners.remove(IMEventListener);
    }


    public static void unInit() {

    }

    /**
     * 登录
     * @param userId 用户ID
     * @param userSig 用户签名
     * @param callBack 登录回调
     */
    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        IMUIKitConfigs.getConfigs().getGeneralConfig().setUserId(userId);
        IMUIKitConfigs.getConfigs().getGeneralConfig().setUserSig(userSig);

    }

    /**
     * 退出登录
     * @param callBack
     */
    public static void logout(IUIKitCallBack callBack) {

    }
}
