/*
 * Wraps the TTAdSdk advertising SDK so the app can load and show splash, banner, native feed,
 * interstitial, full-screen video and reward video ads, and passes SDK events on to the app's own
 * listener interfaces. Each static show or load method first starts the SDK if the shared static
 * flag sInit is still false. It then asks for SDK permissions, with a 24-hour gate in all but
 * loadNativeData, gets a TTAdNative through get(), builds an AdSlot and issues the load. The SDK
 * callbacks then attach the rendered view to a container or show the ad on an Activity. The
 * instance methods implement BaseAdviceShower by reading the app id and slot ids from a Toutiao
 * config held by a process-wide singleton. Two static fields keep the most recently loaded reward
 * video and full-screen video ad until its video ends or the ad is closed.
 */
package com.privatra.advice.toutiao;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.privatra.advice.AdviceManager;
import com.privatra.advice.base.BannerListener;
import com.privatra.advice.base.BaseAdviceShower;
import com.privatra.advice.base.FullVideoListener;
import com.privatra.advice.base.InterstialListener;
import com.privatra.advice.base.NativeListener;
import com.privatra.advice.base.RewardListener;
import com.privatra.advice.base.SplashListener;
import com.privatra.config.bean.config.Toutiao;
import com.privatra.constant.Pref;
import com.privatra.utils.FastSPUtils;

import java.util.List;

/**
 * Implements BaseAdviceShower. The instance only carries the Toutiao config; each of its show
 * methods hands the config's app id and slot id to a static method that holds the shared SDK
 * state.
 */
public class ToutiaoAdviceShower implements BaseAdviceShower {


    /**
     * Set to the reward ad each time onRewardVideoAdLoad runs, and set back to null when that ad's
     * onAdClose fires.
     */
    private static   TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set to true after TTAdSdk.init has been called; in init and initToutiao it is set only if
     * init did not throw. get() refuses to run while it is false, so every path must set it before
     * calling get().
     */
    private static volatile boolean sInit;
    /**
     * Running total of native ad counts requested; showNativeAd and loadNativeData each add their
     * sum argument to it before loading.
     */
    static int nativei = 0;
    public static final String TAG = "ttad";
    /**
     * Source of the app id and the slot ids that the BaseAdviceShower methods pass to the static
     * show methods; setToutiao can replace it.
     */
    private Toutiao mtoutiao;
    private boolean mRewardVideoHasShowDownloadActive = false;

    private boolean mRewardVideoOnGet = false;
    /**
     * The full-screen video ad from the latest onFullScreenVideoAdLoad. onFullScreenVideoCached
     * shows it, and onAdClose or onVideoComplete clears it.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;

    /**
     * Singleton created by getInstance(Toutiao); it stays null until that overload has run once.
     */
    public static ToutiaoAdviceShower toutiaoshower;

    /**
     * The first call builds the instance, and the constructor also starts the SDK. Later calls
     * keep the same instance and only swap in the new config. Locking on the class means two first
     * callers cannot both construct an instance.
     */
    public static ToutiaoAdviceShower getInstance(Toutiao mtoutiao) {
        synchronized (ToutiaoAdviceShower.class) {
            if (toutiaoshower == null) {
                toutiaoshower=new ToutiaoAdviceShower(mtoutiao);
            }else{//更新广告配置
                toutiaoshower.setToutiao(mtoutiao);
            }
        }
        return toutiaoshower;
    }
    /**
     * Returns the existing singleton without locking, or null if getInstance(Toutiao) has never
     * been called.
     */
    public static ToutiaoAdviceShower getInstance() {
        if (toutiaoshower != null) {
            return toutiaoshower;
        }else{
            return null;
        }
    }
    public void setToutiao(Toutiao toutiao) {
        mtoutiao = toutiao;
    }

    /**
     * Stores the config and starts the SDK with the application context, the config's app id and
     * the app's name. A null toutiao fails here with a NullPointerException on getAppid.
     */
    public ToutiaoAdviceShower(Toutiao toutiao) {
        mtoutiao = toutiao;
        init(Utils.getApp().getApplicationContext(), mtoutiao.getAppid(), AppUtils.getAppName());
    }

    /**
     * Gives the SDK's ad manager only after some init path has set sInit; otherwise it throws a
     * RuntimeException rather than returning a manager from an uninitialised SDK.
     */
    public static synchronized TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not updataAppConfig, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * Same settings as buildConfig, except the app name is a fixed literal here instead of the
     * installed app's name. Any exception from the SDK is logged and swallowed, and sInit then
     * stays false, so a later call will try again.
     */
    public void initToutiao(Context context, Toutiao toutiao) {
        try {
            if (!sInit) {
                TTAdConfig config = new TTAdConfig.Builder()
                        .appId(toutiao.getAppid())
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView
                        .appName("自动化工具")
                        .titleBarTheme(0)
                        .allowShowNotify(false) //是否允许sdk展示通知栏提示
                        .debug(AppUtils.isAppDebug())
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_4G)
                        .supportMultiProcess(true)//是否支持多进程，true支持
                        .needClearTaskReset()
                        .build();
                TTAdSdk.init(context, config);
                sInit = true;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
    /**
     * Starts the SDK at most once per process through sInit. If TTAdSdk.init throws, the error is
     * only logged and sInit stays false.
     */
    public void init(Context context, String appid, String appname) {
        try {
            if (!sInit) {
                TTAdConfig config = buildConfig(appid, appname);
                TTAdSdk.init(context, config);
                sInit = true;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
    /**
     * Shortcut that builds the shared config from a Toutiao bean, using the installed app's name.
     */
    public static TTAdConfig buildToutiaoConfig(Toutiao toutiao) {
        return buildConfig(toutiao.getAppid(), AppUtils.getAppName());
    }

    /**
     * Shared SDK settings: SurfaceView playback (useTextureView false), no notification-bar
     * prompts, debug mode following the app's own debug flag, direct downloads allowed on Wi-Fi
     * and 4G, and multi-process support.
     */
    public static TTAdConfig buildConfig(String appId, String appName) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView
                .appName(appName)
                .titleBarTheme(0)
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .debug(AppUtils.isAppDebug())
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_4G)
                .supportMultiProcess(true)//是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }

    /**
     * Requests one 600x90 dp express banner and returns true at once; the real outcome reaches
     * bannerListener later. Without a prior init it starts the SDK with the given appid and a
     * fixed app name. A load error becomes onNoAd with a "tt:code:message" string.
     */
    public static boolean showBannerAd(final Context context, final ViewGroup mExpressContainer, final String appid, final String bannerid, final BannerListener bannerListener) {
        if (!sInit) {
            TTAdConfig config = buildConfig(appid, "自动化工具");
            TTAdSdk.init(Utils.getApp(), config);
            sInit = true;
        }

//请求权限
        requestPermission(context);
        // Safe to call here because the block above guarantees sInit is true.
        TTAdNative mTTAdNative = get().createAdNative(context);
        //step3:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerid) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(600F, 90F) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)//
                .build();
        //step4:请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("load error : " + code + ", " + message);
                if (null != bannerListener)
                    bannerListener.onNoAd("tt:" + code + ":" + message);
            }

            //返回广告view
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result ends silently; bannerListener gets neither onReceive nor
                // onNoAd in this case.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (null != bannerListener)
                    bannerListener.onReceive();
                TTNativeExpressAd mTTAd = ads.get(0);
                // 30 * 1000 = 30000 ms, so the banner rotates every 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);///设置定时轮播时间-单位毫秒
                // Listeners are attached before render(), so the render-success callback, which
                // puts the view into mExpressContainer, has somewhere to go.
                bindAdListener(context, mExpressContainer, mTTAd, bannerListener);
                mTTAd.render();
                if (null != bannerListener)
                    bannerListener.onAdType("tt", mTTAd);
            }
        });
        return true;
    }

    /**
     * Uses the preference key "ttrequestpermission" with an interval of 60*60*1000*24 = 86,400,000
     * ms, so the SDK's permission request runs only when Pref.isSuperTime allows it for that
     * 24-hour window.
     */
    public static void requestPermission(final Context context) {
        if (Pref.isSuperTime("ttrequestpermission", 60 * 60 * 1000 * 24L, true))
            get().requestPermissionIfNecessary(context);
    }

    /**
     * Forwards banner events to bannerListener. onShowed is sent both from onAdShow and after a
     * successful render, so a listener may receive it twice for one banner. Render failures arrive
     * as onAdFailed with "tt:code:msg".
     */
    public static void bindAdListener(final Context context, final ViewGroup mExpressContainer, final TTNativeExpressAd ad, final BannerListener bannerListener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (null != bannerListener)
                    bannerListener.onClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                if (null != bannerListener)
                    bannerListener.onShowed();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (null != bannerListener)
                    bannerListener.onAdFailed("tt:" + code + ":" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The container is emptied first so only this banner view is shown.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                //返回view的宽高 单位 dp
                if (null != bannerListener)
                    bannerListener.onShowed();
            }
        });
        // Passing false selects the SDK's default dislike dialog, which is attached only when
        // context is an Activity.
        bindDislike(context, mExpressContainer, ad, false);
        //判断模板广告是否为下载广告
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Every download callback is empty, so download progress is received but not acted on.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Native counterpart of bindAdListener. It passes the view itself to NativeListener, ignores
     * onAdShow, and reports render failure through onRenderFail instead of an error string.
     */
    public static void bindAdNativeListener(final Context context, final ViewGroup mExpressContainer, final TTNativeExpressAd ad, final NativeListener bannerListener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (null != bannerListener)
                    bannerListener.onClicked(view);
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (null != bannerListener)
                    bannerListener.onRenderFail(view);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first keeps only the newly rendered native view in the container.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                //返回view的宽高 单位 dp
                if (null != bannerListener)
                    bannerListener.onRenderSuccess(view);
            }
        });
        // Same default dislike handling as the banner: choosing a reason empties
        // mExpressContainer.
        bindDislike(context, mExpressContainer, ad, false);
        //判断模板广告是否为下载广告
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * 设置广告的不喜欢处理，选择原因后移除广告展示
     */
    public static void bindDislike(final Context context, final ViewGroup mExpressContainer, TTNativeExpressAd ad, boolean customStyle) {
        // With customStyle true, the ad's own filter words feed a DislikeDialog, and picking one
        // empties the container. With false, the SDK's default dialog does the same. Every caller
        // in this file passes false.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // No dialog is built when the ad offers no dislike info or no filter words, so such
            // ads get no custom dislike handling.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    ToastUtils.showShort("点击 " + filterWord.getName());
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    ToastUtils.showShort("点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            // The default dislike callback needs an Activity; with an application or other
            // non-Activity context the method returns without setting any dislike handling.
            if (!(context instanceof Activity))
                return;
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    ToastUtils.showLong("点击 " + value);
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLong("点击了取消");
                }

                @Override
                public void onShow() {
                }
            });
        }
    }

    /**
     * Loads a 1080x1920 splash ad and returns true immediately. splashListener.next() is the "move
     * on" signal: it fires on load error, load timeout, skip, countdown end, or when the view
     * cannot be attached. The load timeout is read from FastSPUtils under "splashwaier" and
     * defaults to 3000 ms. Without a prior init it builds the same settings as buildConfig inline.
     */
    public static boolean showSplashAd(final Activity activity, final ViewGroup mSplashContainer, String appid, String spalashid, final SplashListener splashListener) {
        if (!sInit) {
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appid)
                    .appName(AppUtils.getAppName())
                    .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView
                    .titleBarTheme(0)
                    .allowShowNotify(false) //是否允许sdk展示通知栏提示
                    .debug(AppUtils.isAppDebug())
                    .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_4G)
                    .supportMultiProcess(true)//是否支持多进程，true支持
                    .needClearTaskReset()
                    .build();
            TTAdSdk.init(Utils.getApp(), config);
            sInit = true;
        }
        requestPermission(activity);
        // The Activity is used both to create the TTAdNative and, below, to check isFinishing
        // before the view is attached.
        TTAdNative mTTAdNative = get().createAdNative(activity);
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId(spalashid)
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .build();
        // The last argument is the splash load timeout in milliseconds; when it elapses the SDK
        // calls onTimeout, which sends next().
        mTTAdNative.loadSplashAd(adslot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d(TAG, "ttad" + message);
                if (splashListener != null) splashListener.next();
            }

            @Override
            public void onTimeout() {
                if (splashListener != null) splashListener.next();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad is reported as onNoAd, not next(), so the caller decides what to do
                // when no ad was delivered.
                if (ad == null) {
                    if (splashListener != null) {
                        splashListener.onNoAd();
                    }
                    return;
                }
                if (splashListener != null) {
                    splashListener.onAdType("tt", ad);
                }
                View view = ad.getSplashView();
                // The splash view is attached only if it exists, a container was given and the
                // Activity is not finishing. Otherwise next() is sent, although the interaction
                // listener below is still registered.
                if (view != null && mSplashContainer != null && !activity.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    if (splashListener != null) {
                        splashListener.next();
                    }
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.d(TAG, "onAdClicked");
                        if (splashListener != null) splashListener.onClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.d(TAG, "onAdShow");
                        // startShow marks the moment the SDK reports the splash as displayed,
                        // which is separate from attaching the view above.
                        if (splashListener != null) splashListener.startShow();
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.d(TAG, "onAdSkip");
                        if (splashListener != null) splashListener.next();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.d(TAG, "onAdTimeOver");
                        if (splashListener != null) splashListener.next();
                    }
                });
                // Download-type splash ads get a listener whose hasShow flag flips once on the
                // first active download; nothing else reads it.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, FastSPUtils.getInstance().getInt("splashwaier", 3000));
        return true;
    }

    /**
     * Requests one interstitial express ad 300 dp wide and returns true at once. A load error is
     * only logged, so interstialListener hears nothing in that case. The ad is shown only after it
     * renders successfully, inside bindInterstialListener.
     */
    public static boolean showInterstialAd(final Context context, final String appid, String interstitialid, final InterstialListener interstialListener) {
        if (!sInit) {
            TTAdConfig config = buildConfig(appid, AppUtils.getAppName());
            TTAdSdk.init(Utils.getApp(), config);
            sInit = true;
        }
        requestPermission(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(interstitialid) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(300F, 0) //期望模板广告view的size,单位dp

                .build();
        /*3.初始化插屏广告请求*/
        TTAdNative adNative = get().createAdNative(context);
        // Each call creates a new TTAdNative from the Context passed in, so the interstitial is
        // tied to that context.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty ad list ends silently, without any callback to
                // interstialListener.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // The listener must be bound before render(), because showing the ad happens in
                // its onRenderSuccess.
                bindInterstialListener(context, mTTAd, interstialListener);
                //渲染成功后展示
                mTTAd.render();
            }
        });
        return true;
    }


    /**
     * Maps interstitial events to InterstialListener and shows the ad once it renders. The context
     * must be an Activity, since onRenderSuccess casts it to one; showInterstitial always passes
     * an Activity.
     */
    public static void bindInterstialListener(final Context context, final TTNativeExpressAd ad, final InterstialListener interstialListener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                LogUtils.d("广告关闭");

                if (null != interstialListener) {
                    interstialListener.onClosed();
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.d("广告被点击");
                if (null != interstialListener) {
                    interstialListener.onClicked();
                }

            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.d("广告展示");
                if (null != interstialListener) {
                    interstialListener.onShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The render time is logged as System.currentTimeMillis() beside the SDK's message
                // and code, and the listener receives "code:msg".
                LogUtils.d("ExpressView", "render fail:" + (System.currentTimeMillis()), msg + " code:" + code);
                if (null != interstialListener) {
                    interstialListener.onRenderFail(code + ":" + msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.d("ExpressView", "render suc:" + (System.currentTimeMillis()), "渲染成功");
                // The ad is displayed only here, so an ad that never renders is never shown;
                // onRenderSuccee follows the show call.
                ad.showInteractionExpressAd((Activity) context);
                if (null != interstialListener) {
                    interstialListener.onRenderSuccee("");
                }
            }
        });
        //判断模板广告是否为下载广告
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.d("点击开始下载", 1);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d("下载中，点击暂停", 1);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d("下载暂停，点击继续", 1);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d("下载失败，点击重新下载", 1);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.d("点击安装", 1);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.d("安装完成，点击图片打开", 1);
            }
        });
    }

    /**
     * 原生信息流加载并展示
     *
     * @param context
     * @param adviceview
     * @param sum
     * @param appId
     * @param nativeid
     * @param nativeListener
     */
    public static boolean showNativeAd(final Context context, final ViewGroup adviceview, int sum, String appId, String nativeid, final NativeListener nativeListener) {
        // Requests sum native express ads 350 dp wide with height 0 and renders only the first one
        // into adviceview. The rest go back through onLoaded for the caller to use. Returns true
        // right after issuing the request. A load error is only logged.
        if (!sInit) {
            TTAdConfig config = buildConfig(appId, AppUtils.getAppName());
            TTAdSdk.init(Utils.getApp(), config);
            sInit = true;
        }
        // Goes through the 24-hour gated permission request, unlike loadNativeData, which asks
        // every time.
        requestPermission(context);

        // The counter grows by the requested count, not by how many ads the SDK actually returns.
        nativei += sum;
        TTAdNative mTTAdNative = get().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(nativeid) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(sum) //请求广告数量
                .setExpressViewAcceptedSize(350, 0)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is rendered here. Example: sum 3 with three ads returned
                // renders ads[0], removes it, and passes the remaining two to onLoaded.
                TTNativeExpressAd mTTAd = ads.get(0);
                if (nativeListener != null) {
                    nativeListener.onAdType("tt", mTTAd);
                    // onExposure is first called with the ad object itself, before rendering; the
                    // listener below calls it again with the view when the SDK reports the ad
                    // shown.
                    nativeListener.onExposure(mTTAd);
                }
                // bindAdNativeListener sets up the dislike callback and, for download ads, a
                // download listener. The interaction listener set next covers click, show and
                // render and forwards exposure on show.
                bindAdNativeListener(context, adviceview, mTTAd, nativeListener);
                mTTAd.setExpressInteractionListener(
                        new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (nativeListener != null) nativeListener.onClicked(view);
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                if (nativeListener != null) nativeListener.onExposure(view);
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // The container is cleared first so only this rendered native view
                                // remains in it.
                                adviceview.removeAllViews();
                                adviceview.addView(view);
                                if (nativeListener != null) nativeListener.onRenderSuccess(view);
                            }
                        });

                // render() is called on the local reference before the list is shortened, so
                // removing the first element does not affect the ad being rendered.
                mTTAd.render();
                ads.remove(0);
                // If the SDK returned only one ad, the list is now empty and onLoaded is not
                // called at all.
                if (ads.size() > 0) {
                    if (nativeListener != null) {
                        nativeListener.onLoaded(true, ads);
                    }
                }
            }
        });
        return true;
    }

    /**
     * 原生信息流load
     *
     * @param context
     * @param appId
     * @param nativeid
     * @param sum
     * @param nativelistener
     */
    public static void loadNativeData(Context context, String appId, String nativeid,
                                      int sum, NativeListener nativelistener) {
        // Loads sum native express ads of 350x350 dp without rendering any of them and hands the
        // whole list to onLoaded(true, ads). Unlike the show methods, it calls
        // requestPermissionIfNecessary on every call, not through the 24-hour gate.
        if (!sInit) {
            TTAdConfig config = buildConfig(appId, AppUtils.getAppName());
            TTAdSdk.init(Utils.getApp(), config);
            sInit = true;
        }

        get().requestPermissionIfNecessary(context);

        nativei += sum;
        TTAdNative mTTAdNative = get().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(nativeid) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(sum) //请求广告数量
                .setExpressViewAcceptedSize(350, 350)//期望模板广告view的size,单位dp
                .build();


        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged; nativelistener gets no failure callback, and it
                // also gets none for an empty result.
                LogUtils.d("toutiao loadnative error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                LogUtils.d("toutiao loadnative succee: " + ads.size());
                if (nativelistener != null) {
                    nativelistener.onLoaded(true, ads);
                }
            }
        });


    }


    /**
     * 加载激励视频
     *
     * @param context
     * @param rewardListener
     */
    public static boolean showRewardVideoAd(final Context context, String appid, String rewardVideoid, final RewardListener rewardListener) {
        // Loads a vertical reward video and shows it as soon as it is cached; returns true once
        // the request is issued. The slot asks for a reward of 100 "金币" and tags the user with the
        // device's Android ID. Reward outcome is written to AdviceManager.lastreward and
        // lastrewardcoin.
        if (!sInit) {
            TTAdConfig config = buildConfig(appid, AppUtils.getAppName());
            TTAdSdk.init(Utils.getApp(), config);
            sInit = true;
        }
        requestPermission(context);
        // Resetting the shared reward result first keeps a previous ad's verified reward from
        // being read as this one's.
        AdviceManager.lastreward = false;
        AdviceManager.lastrewardcoin = 0;
        TTAdNative mTTAdNative = get().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardVideoid) //广告位id
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(100)  //奖励的数量
                //期望模板广告的大小,单位dp
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(DeviceUtils.getAndroidID())//用户id
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Holds the ad from this load's onRewardVideoAdLoad. onRewardVideoCached uses it, so
            // it expects the load callback to have run first.
            private TTRewardVideoAd loadedAd;

            @Override
            public void onError(int code, String message) {
                // The failure text combines the SDK error code and message, e.g. code 40001 with
                // message "m" gives "code：40001--m".
                if (null != rewardListener) rewardListener.onLoadFail("code：" + code + "--" + message);
            }

            // Shows the cached video at once on the top Activity when the app is in the
            // foreground. Otherwise ARouter first opens "/script/usermain" and the ad is shown in
            // onArrival, once the navigation has reached that page. onLost and onInterrupt do
            // nothing, so if navigation fails the ad is not shown.
            @Override
            public void onRewardVideoCached() {
                if (rewardListener != null)
                    rewardListener.onVideoCached();
                if (AppUtils.isAppForeground()) {
                    loadedAd.showRewardVideoAd(ActivityUtils.getTopActivity());
                } else {
                    ARouter.getInstance().build("/script/usermain").navigation(Utils.getApp(), new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {

                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            loadedAd.showRewardVideoAd(ActivityUtils.getTopActivity());
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {

                        }
                    });
                }
            }

            @Override
            //视频广告素材加载完成
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (null != rewardListener) rewardListener.onAdType("tt", ad);
                // getAdType turns the SDK's reward ad type into a readable label for the log.
                LogUtils.d("rewardVideoAd loaded " + "广告类型：" + getAdType(ad.getRewardVideoAdType()));
                // Kept in a static field until its video closes; the cached callback shows
                // loadedAd, the ad of this load.
                loadedAd = ad;
                mttRewardVideoAd = ad;
                // The listener maps SDK events to RewardListener. onShow is sent on display,
                // onComplete when the video finishes, onRewardClose on close, and onReward only
                // for a verified reward.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (rewardListener != null) rewardListener.onShow("tt");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Clearing on close releases the static reference. A newer load may
                        // already have replaced it, since the field is shared.
                        mttRewardVideoAd = null;
                        boolean lastreward = AdviceManager.lastreward;
                        if (rewardListener != null) rewardListener.onRewardClose();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        if (rewardListener != null) rewardListener.onComplete();
                    }

                    @Override
                    public void onVideoError() {
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.d("verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        // The verification flag and amount are stored even when verification
                        // fails; in that case lastreward becomes false and onReward is not called.
                        AdviceManager.lastreward = rewardVerify;
                        AdviceManager.lastrewardcoin = rewardAmount;
                        if(rewardListener != null && rewardVerify){
                            rewardListener.onReward(rewardAmount);
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skipping sets lastreward back to false, which can override an earlier
                        // verified result for this ad.
                        AdviceManager.lastreward = false;
                    }
                });
                // Download callbacks only log progress under the "DML" tag and do not affect the
                // reward state.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        });
        return true;
    }


    /**
     * 加载并展示全屏视频
     */
    public static boolean showFullVideoAd(final Context context, String appid, String fullvideoid, final FullVideoListener fullVideoListener) {
        // Loads a vertical full-screen video and shows it from onFullScreenVideoCached on the
        // given context, which must be an Activity because of the cast there. Returns true once
        // the request is issued. Load errors become onNoAd with "tt:fullvideo:" followed by the
        // slot id.
        if (!sInit) {
            TTAdConfig config = buildConfig(appid, AppUtils.getAppName());
            TTAdSdk.init(Utils.getApp(), config);
            sInit = true;
        }
        requestPermission(context);
        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = get().createAdNative(context);

        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(fullvideoid) //广告位id
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        //step5:请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: " + code + ", " + message);
                if (fullVideoListener != null) fullVideoListener.onNoAd("tt:fullvideo:" + fullvideoid);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The SDK's full video type is turned into a readable label by getAdType, for the
                // log only.
                LogUtils.d("FullVideoAd loaded " + " 广告类型：" + getAdType(ad.getFullVideoAdType()));
                if (fullVideoListener != null)
                    fullVideoListener.onAdType("tt", ad);
                // Held in a static field so onFullScreenVideoCached can show it. It is cleared
                // when the video completes or the ad closes.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (fullVideoListener != null) {
                            // onStart and onVideoStart are both sent from the single onAdShow
                            // event.
                            fullVideoListener.onStart();
                            fullVideoListener.onVideoStart();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.d("FullVideoAd bar click");
                        if (fullVideoListener != null) fullVideoListener.onClicked();
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.d("FullVideoAd close");
                        // Clearing on close, and again on completion below, drops the static
                        // reference once the ad is finished with.
                        mttFullVideoAd = null;
                        if (fullVideoListener != null) fullVideoListener.onClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        if (fullVideoListener != null) fullVideoListener.onVideoComplete();
                        mttFullVideoAd = null;
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.d("FullVideoAd skipped");
                        // A skip is reported as onClosed, but it leaves mttFullVideoAd set; only
                        // close or completion clears it.
                        if (fullVideoListener != null) fullVideoListener.onClosed();
                    }
                });
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Shows whichever ad mttFullVideoAd holds at this moment, which is the one set by
                // the most recent onFullScreenVideoAdLoad. The GAME_GIFT_BONUS scene is passed
                // with no custom scene name.
                Log.e(TAG, "onFullScreenVideoCached");
                if (fullVideoListener != null) fullVideoListener.onVideoCached();
                //视频缓存完成后展示广告
                mttFullVideoAd.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
        return true;
    }

    /**
     * 1.普通全屏视频
     * 2.Playable全屏视频
     * 3.纯Playable
     */
    public static String getAdType(int type) {
        // Maps the three SDK video-type constants to labels, each ending with "source=" and the
        // raw value. Any other value falls through to the unknown-type label, so the method never
        // returns the empty start value.
        String msg = "";
        switch (type) {
            case TTAdConstant.AD_TYPE_COMMON_VIDEO:
                msg = "普通全屏视频，source=" + type;
                break;
            case TTAdConstant.AD_TYPE_PLAYABLE_VIDEO:
                msg = "Playable全屏视频，source=" + type;
                break;
            case TTAdConstant.AD_TYPE_PLAYABLE:
                msg = "纯Playable，source=" + type;
                break;
            default:
                msg = "未知类型+source=" + type;
                break;
        }
        return msg;
    }

    @Override
    public boolean showSplash(Activity activity,ViewGroup vparent, SplashListener listener) {
        // Uses the config's app id and splash slot id; everything else is done by showSplashAd.
        return showSplashAd(activity,vparent,mtoutiao.getAppid(),mtoutiao.getSplash(),listener);
    }

    @Override
    public boolean showBanner(Context context,ViewGroup vparent, BannerListener listener) {
        // Uses the banner slot id getBanner60090 from the config, shown at the 600x90 dp size set
        // in showBannerAd.
        return showBannerAd(context,vparent,mtoutiao.getAppid(),mtoutiao.getBanner60090(),listener);
    }

    @Override
    public boolean showNative(Context context, ViewGroup vparent, NativeListener listener) {
        // Always asks for 3 native ads: the first is rendered into vparent and up to two more are
        // returned through onLoaded.
        return showNativeAd(context,vparent,3,mtoutiao.getAppid(),mtoutiao.getNativeid(),listener);
    }

    @Override
    public boolean showInterstitial(Activity activity, InterstialListener listener) {
        // Passes the Activity as the context, which satisfies the Activity cast in
        // bindInterstialListener; the slot id comes from getChaping11.
        return showInterstialAd(activity,mtoutiao.getAppid(),mtoutiao.getChaping11(),listener);
    }

    @Override
    public boolean showFullVideo(Activity activity, FullVideoListener listener) {
        // Passes the Activity, which the cached-video callback in showFullVideoAd needs for its
        // cast.
        return showFullVideoAd(activity,mtoutiao.getAppid(),mtoutiao.getFullvideov(),listener);
    }

    @Override
    public boolean showRewardVideo(Context context, RewardListener listener) {
        // Reward video with the config's rewardvideov slot; the reward result is read from
        // AdviceManager after the ad closes.
        return showRewardVideoAd(context,mtoutiao.getAppid(),mtoutiao.getRewardvideov(),listener);
    }
}
