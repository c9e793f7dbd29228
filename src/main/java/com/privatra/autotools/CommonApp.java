/*
 * Application setup that runs once per process start. It sets night mode, optional push, analytics
 * pre-init, crash reporting, leak detection, the script SDK, main-process services and a network
 * listener. The listener feeds static volatile flags that other code can read from any thread.
 * Once registered with EventBus, the instance answers posted events: user init, push toggling,
 * splash-time init, scan results, shortcuts and script messages. Analytics is only pre-initialised
 * here; full init waits for the splash event.
 */
package com.privatra.autotools;

import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.shortcut.ShortcutManager;
import com.privatra.config.UserManager;
import com.privatra.constant.Pref;
import com.privatra.event.AppActionRunner;
import com.privatra.event.EventMessage;
import com.privatra.event.ScanResult;
import com.privatra.event.ScriptEvent;
import com.privatra.event.ShortCutEvent;
import com.privatra.im.IMUIKit;
import com.privatra.im.config.IMUIKitConfigs;
import com.privatra.ui.error.ErrorReportActivity;
import com.privatra.utils.CrashHandler;
import com.privatra.utils.fastsharedpreferences.FastSharedPreferences;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import me.weishu.reflection.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public  class CommonApp extends MultiDexApplication {
    public CommonApp() {
    }


    public  void onCreate() {
        super.onCreate();
        // Runs first because the utilcode helpers used later, such as NetworkUtils in
        // initNetListener, need the application context.
        Utils.init(this);
        // Set before any activity exists, so the first screen already uses the night theme.
        if (Pref.isNightModeEnabled()) androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES);
        if (Pref.def().getBoolean(getString(R.string.key_push_switch), false)) initJpush(true); // as the push switch does when on
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY","qq");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Crash handling is installed before the script SDK and main-process init, so crashes in
        // those later steps reach the handler.
        setUpDebugEnvironment();
        Scripts.initUniMpsdk();
        initMainProcess();
        initNetListener();
        LiveEventBus
                .config()
                .autoClear(true)
                .lifecycleObserverAlwaysActive(true);

    }

    public  void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }


    public  void initNetListener() {
        // Seeds the type from the current connection, because the listener only reports later
        // changes.
        mNetworkType = NetworkUtils.getNetworkType();
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener(){

            @Override
            public void onDisconnected() {
                // The last known network type is kept while offline; only the enabled flag drops.
                mNetEnable = false;
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                mNetEnable = true;
                mNetworkType = networkType;
            }
        });
    }


    public  void initMainProcess() {
        FastSharedPreferences.init(this);
        mGroupWakeup = Pref.isGroupWakeup();
        initArouter();
        // EventBus delivers only to registered subscribers, so events posted before this line
        // never reach this instance's handlers.
        EventBus.getDefault().register(this);
        // Empty hook for subclasses. It runs after EventBus registration and before IM init.
        initfirst();
        IMUIKit.init(this, 0, IMUIKitConfigs.getConfigs());
        com.privatra.autotools.core.task.TaskTriggers.init();
    }

    public  void setUpDebugEnvironment() {
        Bugly.isDev = false;
        CrashHandler crashHandler = new CrashHandler(ErrorReportActivity.class);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setCrashHandleCallback(crashHandler);
        // The false argument turns off Bugly's debug logging.
        CrashReport.initCrashReport(this, getBuylyAppid(), false, strategy);
        // Chain the Bugly handler behind our own crash handler
        crashHandler.setBuglyHandler(Thread.getDefaultUncaughtExceptionHandler());
        // Installed only after the previous default was read on the line above; swapping the order
        // would make the handler chain to itself.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // The LeakCanary analyzer process returns here, so it never installs a watcher of its own.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        // once per process: a host that creates the application again (each Robolectric test) keeps the first
        if (LeakCanary.installedRefWatcher() == com.squareup.leakcanary.RefWatcher.DISABLED) LeakCanary.install(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called in attachBaseContext, the earliest application callback, so reflection limits are
        // lifted before onCreate runs.
        Reflection.unseal(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(EventMessage message) {
        if (message.action == EventMessage.ACTION_INIT_USER) {
            UserManager.getInstance();
        } else if (message.action == EventMessage.ACTION_START_PUSH_JPUSH) {
            // The event must carry a non-null Boolean. true starts JPush, false stops it; a null
            // value fails on unboxing.
            initJpush((Boolean) message.message);
        } else if (message.action == EventMessage.ACTION_INIT_SPLASH){
            // Full Umeng init and the DeveloperAutoJs instance wait for this event rather than
            // running in onCreate.
            splashinit();
        }
    }

    private void splashinit() {
        initUmeng();
        DeveloperAutoJs.initInstance(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveScanResult(ScanResult event) {
        AppActionRunner.handlerscanresult(this, 1, event.content);
    }


    protected  void initJpush(boolean msgEnable) {
            if (msgEnable) {
                JPushInterface.init(this);
                JPushInterface.setDebugMode(false);
            } else {
                if (!JPushInterface.isPushStopped(this))
                    JPushInterface.stopPush(this);
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlershortcut(ShortCutEvent event) {
        // App shortcuts need API 25 or higher; on older devices the event is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager.initSettingShortCut(this, event.shortcuts);
        }
    }

    /**
     * ASYNC makes EventBus run this on a background pool thread, so script handling blocks neither
     * the poster nor the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handlerScriptMessage(ScriptEvent event){
        Scripts.onMessage(event);
    }

    protected  void initArouter() {
        ARouter.init(this);
    }

    public void initfirst(){

    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden the Glide memory cache is fully cleared, then trimMemory
        // still runs for every level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }

        Glide.get(this).trimMemory(level);
    }

    /**
     * Returns a fixed string that setUpDebugEnvironment passes as the Bugly app id; subclasses may
     * override it.
     */
    public String getBuylyAppid(){
        return "YOUR_BUGLY_APPID";
    }

    /**
     * Starts true before any network callback has fired; the listener in initNetListener updates
     * it.
     */
    public static volatile boolean mNetEnable =true;
    public static volatile NetworkUtils.NetworkType mNetworkType=null;
    public static volatile boolean lowmemorymode;

    /**
     * Snapshot of the preference, taken once in initMainProcess.
     */
    public static volatile boolean mGroupWakeup;
    public static volatile boolean mUniInit;
    public static  volatile boolean mEnable=true;
}
