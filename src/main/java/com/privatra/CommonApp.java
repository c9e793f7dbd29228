/*
 * Sets up the application when it starts. Utility setup runs first, and the main process then gets
 * preferences, the router and EventBus registration, followed by the overridable initfirst hook.
 * Other processes only reach notMainProcess. Bmob and JPush are not set up here at start-up. They
 * are set up later, when an EventMessage arrives on the bus, and the static mBmobInit flag ensures
 * Bmob is set up at most once per process.
 */
package com.privatra;

import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobInstallation;
import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.InstallationListener;
import cn.bmob.v3.exception.BmobException;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.config.bean.config.Gdt;
import com.privatra.event.EventMessage;
import com.privatra.utils.fastsharedpreferences.FastSharedPreferences;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonApp extends MultiDexApplication {
    private static final String TAG = "commonapp";
    private IWXAPI api;

    public boolean isDebug() {
        return AppUtils.isAppDebug();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initProcess, because isDebug and the process check rely on the utility
        // library, and later Utils.getApp() callers such as the Baidu helper need the application
        // registered here.
        Utils.init(this);
        initProcess();
    }

    public void initProcess() {
        if (ProcessUtils.isMainProcess()) {
            initMainProcess();
        } else {
            notMainProcess();
        }
    }

    /**
     * Empty hook for secondary processes; none of the main-process setup (preferences, router,
     * EventBus) runs there.
     */
    protected void notMainProcess() {
    }

    public void initMainProcess() {
        //初始化配置
        FastSharedPreferences.init(this);
        initArouter();
        // Non-sticky EventMessages posted before this registration are never delivered to
        // onReceiveMessage, so Bmob or JPush setup requested earlier is lost.
        EventBus.getDefault().register(this);
        // Runs after the router and EventBus are ready, so overrides can use both.
        initfirst();

    }

    public void initfirst() {
    }

    public void initlast() {

    }

    /**
     * Delivered on the main thread. The payload type depends on the action: 102 needs a String and
     * 33 needs a Boolean, while a wrong type (or a null Boolean) throws here; other actions are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(EventMessage message) {
        if (message.action == 102) {
            initBmob((String) message.message);
        } else if (message.action == 33) {
            initJpush((Boolean) message.message);
        }

    }

    /**
     * Set only after Bmob.initialize returns without throwing, so a failed or skipped attempt can
     * be retried by a later message.
     */
    public static volatile boolean mBmobInit;

    public void initBmob(String appkey) {
        try {
            if (mBmobInit) return;
            // A null or empty key returns without setting the flag.
            if (TextUtils.isEmpty(appkey)) return;
            Bmob.initialize(this, appkey);
            BmobInstallationManager.getInstance().initialize(new InstallationListener<BmobInstallation>() {
                @Override
                public void done(BmobInstallation bmobInstallation, BmobException e) {

                    // Installation errors are only logged and do not clear mBmobInit.
                    if (e != null) {
                        LogUtils.d("bmobinstall err:" + e.getErrorCode() + "--" + e.getMessage());
                    }
                }
            });
            mBmobInit = true;
        } catch (Exception e) {
            LogUtils.e(TAG, "initbmob :" + e.getLocalizedMessage());
        }

    }

    protected void initJpush(boolean isJpushEnable) {
        if (isJpushEnable) {
            JPushInterface.init(this);
            // SDK debug output follows whether the app is a debug build; passing false stops push
            // instead of initializing.
            JPushInterface.setDebugMode(isDebug());
        } else {
            JPushInterface.stopPush(this);
        }
    }

    protected void initArouter() {

        // Logging and debug mode are switched on before init so they apply to this initialization,
        // and only in debug builds.
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);

    }

    private void initGDT(Gdt config) {

    }
}
