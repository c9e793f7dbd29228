/*
 * Wraps the com.qq.e ad SDK behind BaseAdviceShower, taking the app id and ad-slot ids from a Gdt
 * config object and offering splash, banner, native, interstitial, full-video and rewarded-video
 * ads. The interface overrides at the end read ids from mgdt and delegate to the longer show and
 * load methods. Those methods build an SDK ad object with an anonymous listener, start loading,
 * and forward SDK callbacks to the caller's listener or post a RewardEvent on EventBus. Shared
 * state lives on the instance built by getInstance(Gdt): one interstitial slot, the current
 * rewarded ad and its cached flag, a stack of rewarded ads cached in the background, and two
 * native counters.
 */
package com.privatra.advice.gdt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.advice.base.BannerListener;
import com.privatra.advice.base.BaseAdviceShower;
import com.privatra.advice.base.FullVideoListener;
import com.privatra.advice.base.InterstialListener;
import com.privatra.advice.base.NativeListener;
import com.privatra.advice.base.NativeLoadListener;
import com.privatra.advice.base.RewardListener;
import com.privatra.advice.base.SplashListener;
import com.privatra.config.bean.config.Gdt;
import com.privatra.event.RewardEvent;
import com.privatra.utils.AppUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps ad state across calls, so the same instance, normally the one held by getInstance, must be
 * reused for the replay and queue logic below to work.
 */
public class GdtAdviceUtils implements BaseAdviceShower  {
    /**
     * The listener callbacks in showInterstial read this field instead of a local, so they act on
     * whatever ad the slot holds at the moment they fire.
     */
    private UnifiedInterstitialAD iad;

    private static final String SKIP_TEXT = "点击跳过 %d";
    /**
     * Set only by getInstance(Gdt); getInstance() just reads it.
     */
    private static GdtAdviceUtils gdtAdviceUtils;
    public static volatile boolean mInitGdt;
    /**
     * Supplies the app id and per-format slot ids that the interface overrides pass to the longer
     * methods.
     */
    private Gdt mgdt;
    /**
     * Filled by the rewarded ad's onVideoCached when the app is in the background, and emptied by
     * showRewardVideo. Stack order means the most recently cached ad is shown first.
     */
    private Stack<RewardVideoAD> rewardVideoADS;

    /**
     * mgdt1 must be non-null because getAppid is called on it at once. The SDK is initialised with
     * the Application from Utils.getApp(), not with an Activity.
     */
    public GdtAdviceUtils(Gdt mgdt1) {
        mgdt = mgdt1;
        rewardVideoADS = new Stack<RewardVideoAD>();
        initGdt(Utils.getApp(), mgdt.getAppid());
    }

    /**
     * Returns null until getInstance(Gdt) has run at least once, so callers of this overload must
     * check for null.
     */
    public static GdtAdviceUtils getInstance() {
        if (gdtAdviceUtils != null) {
            return gdtAdviceUtils;
        }
        return null;
    }

    /**
     * Only the first call builds the instance. Later calls return that instance and ignore their
     * argument, so a different Gdt passed later has no effect on mgdt.
     */
    public static GdtAdviceUtils getInstance(Gdt mgdt1) {
        if (gdtAdviceUtils == null) {
            synchronized (GdtAdviceUtils.class) {
                gdtAdviceUtils = new GdtAdviceUtils(mgdt1);
            }
        }
        return gdtAdviceUtils;
    }

    /**
     * Called by the constructor, and by showSplash, showBanner and showInterstial when the SDK
     * manager reports that it is not initialised.
     */
    private static void initGdt(Application application, String gdtapppid) {
        GDTADManager.getInstance().initWith(application, gdtapppid);
    }

    /**
     * The ad made by the latest showRewardVideoAd call. That method shows it again without
     * reloading while rewardvideocomple is true.
     */
    public RewardVideoAD rewardVideoAD;

    /**
     * Example: with a null splashAdid, no SDK object is created and splashListener.next() is
     * called, so the caller can move on. With both ids set, a SplashAD is built and fetchAndShowIn
     * loads it into container, and the SDK callbacks drive the listener.
     */
    public static void showSplash(final Activity activity, final ViewGroup container, String gdtappid, String splashAdid, final SplashListener splashListener) {
        if (!GDTADManager.getInstance().isInitialized()) {
            initGdt(Utils.getApp(), gdtappid);
        }
        if (gdtappid != null && splashAdid != null) {
            // container is given both to the constructor and to fetchAndShowIn; the SplashAD is
            // not stored, so only its listener keeps working with it after this call.
            new SplashAD(activity, container, splashAdid,
                    new SplashADListener() {
                        @Override
                        public void onADDismissed() {
                            if (splashListener != null) {
                                splashListener.onDismissed();
                            }
                        }

                        @Override
                        public void onNoAD(AdError error) {
                            if (splashListener != null) {
                                splashListener.onNoAd();
                            }
                        }

                        @Override
                        public void onADPresent() {
                            if (splashListener != null) {
                                splashListener.startShow();
                            }
                        }

                        @Override
                        public void onADClicked() {
                            if (splashListener != null) {
                                splashListener.onClicked();
                            }
                        }

                        @Override
                        public void onADTick(long millisUntilFinished) {
                            if (splashListener != null) {
                                splashListener.onAdTick(millisUntilFinished, true);
                            }
                        }

                        @Override
                        public void onADExposure() {

                        }

                        @Override
                        public void onADLoaded(long arg0) {

                        }


                    }, 0).fetchAndShowIn(container);

        } else {
            if (splashListener != null) {
                splashListener.next();
            }
        }

    }

    /**
     * A boxed Boolean, unboxed in the check in showRewardVideoAd. Because it starts false, the
     * first call on an instance always loads an ad.
     */
    public Boolean rewardvideocomple = false;

    /**
     * Example: the first call has a null rewardVideoAD, so it creates and loads an ad.
     * onVideoCached then sets the flag and shows it. A second call before close sees the flag set
     * and calls showAD on the same object. After onADClose clears the flag, the next call loads a
     * new ad.
     */
    public void showRewardVideoAd(Context context, String gdtappid, String gdtrewardvideoid, RewardListener rewardvideoListener) {
        if (rewardVideoAD != null && AppUtils.isAppForeground() && rewardvideocomple) {
            rewardVideoAD.showAD();
            return;
        }
        // A one-element array lets the listener, which is built before the ad exists, reach the ad
        // this call creates. Callbacks therefore act on their own ad even after a later call
        // replaces rewardVideoAD.
        final RewardVideoAD[] loadingAd = new RewardVideoAD[1];
        rewardVideoAD = new RewardVideoAD(context, gdtappid, gdtrewardvideoid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                if (rewardvideoListener != null) {
                    // loadingAd[0] is filled just after the constructor returns and before loadAD
                    // starts the load.
                    rewardvideoListener.loadsuccee(loadingAd[0]);
                }
            }

            @Override
            public void onVideoCached() {
                // Set here and reset in onADClose or onError. While it stays true, the next
                // showRewardVideoAd call replays the existing ad instead of loading a new one.
                rewardvideocomple = true;
                // A foreground app shows the ad at once. Otherwise the ad is pushed onto the
                // stack, so showRewardVideo can show it later without loading again.
                if (AppUtils.isAppForeground()) {
                    loadingAd[0].showAD();
                }else {
                    rewardVideoADS.push(loadingAd[0]);
                    LogUtils.d("gdt","激励视频展现 app不在前台了添加到队列中");
                }
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {
                if (rewardvideoListener != null) {
                    rewardvideoListener.expose();
                }
            }

            @Override
            public void onReward() {
                // Each reward is reported twice: once as an EventBus RewardEvent tagged
                // gdtrewardreward, and once through the listener's reward(30).
                EventBus.getDefault().post(new RewardEvent("gdtrewardreward", "0", 20, 0, 0));
                if (rewardvideoListener != null) {
                    rewardvideoListener.reward(30);
                }
            }

            @Override
            public void onADClick() {
                // A click reaches the listener through the same reward(30) call that onReward
                // uses, and it posts its own event tagged gdtrewardclick.
                EventBus.getDefault().post(new RewardEvent("gdtrewardclick", "0", 20, 0, 0));
                if (rewardvideoListener != null) {
                    rewardvideoListener.reward(30);
                }
            }

            @Override
            public void onVideoComplete() {
                if (rewardvideoListener != null) {
                    rewardvideoListener.complete();
                }
            }

            @Override
            public void onADClose() {
                if (rewardvideoListener != null) {
                    rewardvideoListener.rewardclose();
                }
                // Clearing the flag after close makes the next showRewardVideoAd call load a new
                // ad instead of replaying this one.
                rewardvideocomple = false;
            }

            @Override
            public void onError(AdError error) {
                if (rewardvideoListener != null) {
                    rewardvideoListener.rewardfail();
                }
                // A failed load or play also clears the flag, so a retry builds a new ad rather
                // than calling showAD on the failed one.
                rewardvideocomple = false;
            }
        });
        loadingAd[0] = rewardVideoAD;
        rewardVideoAD.loadAD();

    }

    /**
     * When either id is null nothing happens, not even a listener call. Otherwise each call builds
     * a new banner, and container keeps any views it already holds.
     */
    public static void showBanner(final Context context, final ViewGroup container, String gdtappid, String bannerAdid, final BannerListener bannerListener) {
        if (gdtappid != null && bannerAdid != null) {
            if (!GDTADManager.getInstance().isInitialized()) {
                initGdt(Utils.getApp(), gdtappid);
            }
            // The banner is bound to the Activity that ActivityUtils resolves from context.
            UnifiedBannerView banner = new UnifiedBannerView(ActivityUtils.getActivityByContext(context), gdtappid, bannerAdid, new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError error) {
                    if (bannerListener != null) {
                        // The text passed on is the fixed prefix, then the SDK error code, a colon
                        // and the error message.
                        bannerListener.onNoAd("gdt:banner onNoad" + error.getErrorCode() + ":" + error.getErrorMsg());
                    }
                }

                @Override
                public void onADReceive() {
                    if (bannerListener != null) {
                        bannerListener.onReceive();
                    }


                }

                @Override
                public void onADExposure() {
                    if (bannerListener != null) {
                        bannerListener.onExposure();
                    }

                }

                @Override
                public void onADClosed() {
                    if (bannerListener != null) {
                        bannerListener.onClosed();
                    }

                }

                @Override
                public void onADClicked() {
                    if (bannerListener != null) {
                        bannerListener.onClicked();
                    }
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADOpenOverlay() {

                }

                @Override
                public void onADCloseOverlay() {

                }
            });
            // The refresh interval is set before loadAD, so it already applies to the first load.
            banner.setRefresh(30);
            banner.loadAD();
            // The view goes into container as soon as loading starts, before onADReceive reports
            // that an ad arrived.
            container.addView(banner);
        }

    }

    /**
     * The SDK is initialised with the config's app id from mgdt, while the ad itself is built with
     * the gdtappid argument.
     */
    public void showInterstial(final Activity activity, String gdtappid, String gdtchapingadid, RewardListener rewardVideoListener, final InterstialListener interstialListener, UnifiedInterstitialMediaListener mediaListener) {
        if (!GDTADManager.getInstance().isInitialized()) {
            initGdt(Utils.getApp(), mgdt.getAppid());
        }
        // A non-null iad is an interstitial still alive from an earlier call, so it is shown again
        // without reloading once it has loaded; while it still loads, its own load shows it. It is
        // cleared only in onADClosed or onNoAD. showChaping and showFullVideo share this slot, so
        // whichever loaded first is what either one shows.
        if (iad != null) {
            if (iad.isValid()) {
                iad.show(activity);
            }
            return;
        }
        // The new ad is stored in iad before loadAD runs, so each callback that reads iad sees
        // this ad.
        iad = new UnifiedInterstitialAD(activity, gdtappid, gdtchapingadid, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                //广告数据加载成功回调

                if (interstialListener != null) {
                    // The ad object itself is handed to the listener, which showFullVideo forwards
                    // as an Object.
                    interstialListener.onReceive(iad);
                }

                // 2 为视频广告，等视频缓存完成后再展示
                if (iad.getAdPatternType() == 2) {
                    // A media listener from the caller takes precedence; otherwise a
                    // GdtInterstitialMeiaListener is attached.
                    if (mediaListener != null) {
                        iad.setMediaListener(mediaListener);
                    } else {
                        iad.setMediaListener(new GdtInterstitialMeiaListener());
                    }

                } else {
                    // If the activity is gone, the ad is only logged and stays in iad, so the next
                    // showInterstial call finds it valid and shows it then.
                    if (ActivityUtils.isActivityAlive(activity)) {
                        iad.show(activity);
                    } else {
                        LogUtils.d("gdt", "插屏展现activity不在了");
                    }

                }


            }

            @Override
            public void onVideoCached() {
                if (interstialListener != null) {
                    interstialListener.onVideoCached();
                }
                // This is where video ads are shown, after caching, with the same check that the
                // activity is still alive as for non-video ads.
                if (ActivityUtils.isActivityAlive(activity)) {
                    iad.show(activity);
                } else {
                    LogUtils.d("gdt", "插屏展现activity不在了");
                }
            }

            @Override
            public void onADExposure() {
                if (interstialListener != null) {
                    interstialListener.onExposure();
                }
            }

            @Override
            public void onADClicked() {
                //广告被点击
                if (interstialListener != null) {
                    interstialListener.onClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {
                if (interstialListener != null) {
                    interstialListener.onClosed();
                }

                // The listener is told first; then the ad is destroyed and the slot emptied, so
                // the next call creates a new ad.
                iad.destroy();
                iad = null;
            }

            @Override
            public void onNoAD(AdError error) {
                if (interstialListener != null) {
                    interstialListener.onNoAd(error);
                }
                // A failed load also frees the slot, so a later call retries with a new ad instead
                // of returning early on a dead one.
                iad.destroy();
                iad = null;
            }
        });
        iad.loadAD();

    }

    /**
     * nativei adds up the ad counts requested by showNativeAdvice and loadNativeData. nativegeti
     * adds up the ads received, and only showNativeAdvice adds to it. Example: two requests for 3
     * ads each, where only the first returns 2, give nativei 6 and nativegeti 2.
     */
    public int nativei = 0;
    public int nativegeti = 0;

    /**
     * Requests nativeintnum template ads, shows the first in container and hands the rest to
     * nativeLoadListener. Example: ask for 3 and get 3; the first is rendered and put in
     * container, the list shrinks to 2, and onLoad(true, list) receives those 2. If only 1 comes
     * back, onLoad is not called.
     */
    public void showNativeAdvice(Context context, final ViewGroup container, final int nativeintnum, String gdtappid, String gdtadid, final NativeListener nativeListener, final NativeLoadListener nativeLoadListener) {
        nativei += nativeintnum;
        ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, size, gdtappid, gdtadid, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {

                if (null != ads && ads.size() > 0) {
                    nativegeti += ads.size();
                    NativeExpressADView ad1 = ads.get(0);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ad1.ext.entrySet().forEach(new Consumer<Map.Entry<String, String>>() {
                            @Override
                            public void accept(Map.Entry<String, String> stringStringEntry) {

                            }
                        });
                    }
                    // 2 为视频广告
                    if (ad1.getBoundData().getAdPatternType() == 2) {
                        // Video ads get a GdtNativeExpressMediaListener before render, so it is
                        // attached before playback can start.
                        ad1.setMediaListener(new GdtNativeExpressMediaListener());
                    }
                    ad1.render(); // 调用render方法后sdk才会开始展示广告
                    // Removing the existing children leaves container holding just this one ad.
                    if (container.getChildCount() > 0) {
                        container.removeAllViews();
                    }
                    container.addView(ad1);
                    // This removes the shown ad from the SDK's own list, so nativeLoadListener
                    // receives only ads that have not been placed.
                    ads.remove(0);

                    if (nativeLoadListener != null && ads.size() > 0) {
                        nativeLoadListener.onLoad(true, ads);
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                if (nativeListener != null) {
                    nativeListener.onRenderSuccess(adView);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                if (nativeListener != null) {
                    nativeListener.onExposure(adView);
                } else {
                    // With no nativeListener, exposure and click are posted as sticky events, so
                    // an EventBus subscriber that registers later still gets the latest one.
                    EventBus.getDefault().postSticky(new RewardEvent("gdtnativeshow", "0", 10, 0, 0));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                if (nativeListener != null) {
                    nativeListener.onClicked(adView);
                } else {
                    EventBus.getDefault().postSticky(new RewardEvent("gdtnativeclick", "0", 20, 0, 0));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                if (nativeListener != null) {
                    nativeListener.onClosed(adView);
                } else {
                    // With no listener, the closed view is destroyed here. With a listener,
                    // destroying it is left to that listener. In both cases the view is not
                    // removed from container here.
                    adView.destroy();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {

            }

            @Override
            public void onNoAD(AdError error) {
                if (nativeListener != null) {
                    // Code and message are joined with no separator, so code 5004 with message "no
                    // ad" gives "5004no ad".
                    nativeListener.onNoAd(error.getErrorCode() + error.getErrorMsg());
                }
            }
        });

        nativeExpressAD.setMaxVideoDuration(60);
        VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption option = builder.setAutoPlayMuted(true).setAutoPlayPolicy(0).build();
        nativeExpressAD.setVideoOption(option);
        // Passing 1 makes getVideoPlayPolicy return 1 without checking the network, so context is
        // not used there.
        nativeExpressAD.setVideoPlayPolicy(getVideoPlayPolicy(1, context));
        // The count asked for here is the same value that was added to nativei above.
        nativeExpressAD.loadAD(nativeintnum); // 按数量获取原生模板广告
    }

    /**
     * Loads ads without showing them, attaches media listeners to video ads, and hands the whole
     * list to nativeListener. Its exposure and click events are posted as non-sticky events,
     * unlike the sticky events in showNativeAdvice.
     */
    public void loadNativeData(Context context, String gdtappid, String gdtnativeid, final int nativeintnum, final NativeLoadListener nativeListener) {
        nativei += nativeintnum;
        ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, size, gdtappid, gdtnativeid, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                if (null != ads && ads.size() > 0) {
                    for (NativeExpressADView adv : ads) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            adv.ext.entrySet().forEach(new Consumer<Map.Entry<String, String>>() {
                                @Override
                                public void accept(Map.Entry<String, String> stringStringEntry) {

                                }
                            });
                        }
                        // 2 为视频广告
                        if (adv.getBoundData().getAdPatternType() == 2) {
                            adv.setMediaListener(new GdtNativeExpressMediaListener());
                        }
                    }

                    // nativeListener is called without a null check, so it must be non-null
                    // whenever ads arrive.
                    nativeListener.onLoad(true, ads);
                } else {
                    // The log line includes the running nativei total along with both ids.
                    LogUtils.d("gdt loadnative", "加载原生广告没有找到:" + nativei + "---" + gdtappid + "--" + gdtnativeid);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                EventBus.getDefault().post(new RewardEvent("gdtnativeshow", "0", 10, 0, 0));
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                EventBus.getDefault().post(new RewardEvent("gdtnativeclick", "0", 10, 0, 0));
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {

            }

            @Override
            public void onNoAD(AdError error) {
                // An SDK no-ad error is only logged here; nativeListener is not told about it.
                LogUtils.d("gdt loadnative 没有广告", error.getErrorCode() + "--" + error.getErrorMsg());
            }
        });

        nativeExpressAD.setMaxVideoDuration(60);
        VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption option = builder.setAutoPlayMuted(true).setAutoPlayPolicy(0).build();
        nativeExpressAD.setVideoOption(option);
        nativeExpressAD.setVideoPlayPolicy(getVideoPlayPolicy(1, context));
        nativeExpressAD.loadAD(nativeintnum); // 按数量获取原生模板广告
    }

    /**
     * Maps a requested policy to the value given to the SDK. 1 gives 1 and 2 gives 2. 0 gives 1
     * while Wi-Fi is connected, otherwise 2. Any other input gives 0.
     */
    public int getVideoPlayPolicy(int videoPlayPolicy, Context context) {
        int videoPolicy = 0;
        if (videoPlayPolicy == 1) {
            videoPolicy = 1;
        } else if (videoPlayPolicy == 0) {
            // 只在连着 wifi 时自动播放
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService("connectivity");
            // The service name string matches Context.CONNECTIVITY_SERVICE. A null NetworkInfo,
            // meaning no Wi-Fi network, counts as not connected.
            NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (activeNetInfo == null || !activeNetInfo.isConnected()) {
                videoPolicy = 2;
            } else {
                videoPolicy = 1;
            }
        } else if (videoPlayPolicy == 2) {
            videoPolicy = 2;
        }
        return videoPolicy;
    }

    /**
     * Example: title A, desc B and pattern type 1 give "title:A,desc:B,patternType:1". The eCPM
     * values go only to the log, not to the returned string. With no bound data the result is
     * null.
     */
    public String getAdInfo(NativeExpressADView adView) {

        AdData adData = adView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == 2) {
                // If there is no video player, getVideoInfo returns null and StringBuilder appends
                // the text null.
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            LogUtils.i("native", "eCPM = " + adData.getECPM() + " , eCPMLevel = " + adData.getECPMLevel() + "\n" + infoBuilder.toString());
            return infoBuilder.toString();
        }
        return null;
    }

    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        // Builds a brace-wrapped summary of the player's state, duration and current position.
        if (videoPlayer != null) {
            return "{" +
                    "state:" + videoPlayer.getVideoState() +
                    ",duration:" + videoPlayer.getDuration() +
                    ",position:" + videoPlayer.getCurrentPosition() +
                    "}";
        }
        return null;
    }

    @Override
    public void showSplash(Activity context, ViewGroup viewParent, SplashListener splashListener) {
        // A null splash id in the config sends the caller to splashListener.next() instead of
        // loading.
        showSplash(context, viewParent, mgdt.getAppid(), mgdt.getSplash(),splashListener);
    }

    @Override
    public void showBanner(Context context, ViewGroup bannerLinearLayout, BannerListener splashListener) {
        showBanner(context, bannerLinearLayout, mgdt.getAppid(), mgdt.getBanner(),splashListener);
    }

    @Override
    public void showNative(Context context, ViewGroup nativeLinearLayout, NativeListener nativeListener) {
        // Asks for a single ad with the native video id. After the shown ad is removed the list is
        // empty, so the no-op load listener is not reached anyway.
        showNativeAdvice(context, nativeLinearLayout,1, mgdt.getAppid(), mgdt.getNativeVideoAdid(),nativeListener, new NativeLoadListener() {
            @Override
            public void onLoad(boolean isLoaded, Object object) {

            }
        });
    }

    @Override
    public void showChaping(Activity context, InterstialListener chapingListener) {
        // Passes no media listener, so video interstitials fall back to
        // GdtInterstitialMeiaListener.
        showInterstial(context, mgdt.getAppid(), mgdt.getChaping(), null,chapingListener,null);
    }

    @Override
    public void showFullVideo(Activity context, FullVideoListener fullVideoListener) {
        // Full video shares the interstitial path and its single iad slot, using the full-video ad
        // id. The interstitial callbacks are handed on to the caller's listener.
        showInterstial(context, mgdt.getAppid(), mgdt.getFullvideo(), null, new InterstialListener() {
            // Of these methods, showInterstial calls onReceive, onVideoCached, onExposure,
            // onClicked, onClosed and onNoAd; onShow maps to the full-video listener's onStart.
            @Override
            public void onReceive(Object ad) {
                if (fullVideoListener != null) {
                    fullVideoListener.onReceive(ad);
                }
            }

            @Override
            public void onRenderSuccee(String msg) {

            }

            @Override
            public void onRenderFail(String msg) {

            }

            @Override
            public void onExposure() {
                if (fullVideoListener != null) {
                    fullVideoListener.onExposure();
                }
            }

            @Override
            public void onShow() {
                if (fullVideoListener != null) {
                    fullVideoListener.onStart();
                }
            }

            @Override
            public void onClicked() {
                if (fullVideoListener != null) {
                    fullVideoListener.onClicked();
                }
            }

            @Override
            public void onClosed() {
                if (fullVideoListener != null) {
                    fullVideoListener.onClosed();
                }
            }

            @Override
            public void onVideoCached() {
                if (fullVideoListener != null) {
                    fullVideoListener.onVideoCached();
                }
            }

            @Override
            public void onNoAd(Object ad) {
                // What arrives here is the SDK AdError, passed on typed as Object.
                if (fullVideoListener != null) {
                    fullVideoListener.onNoAd(ad);
                }
            }

            @Override
            public void onAdType(String adtype, Object ad) {
                if (fullVideoListener != null) {
                    fullVideoListener.onAdType(adtype, ad);
                }
            }
        }, null);
    }

    @Override
    public void showRewardVideo(Context context, RewardListener rewardListener) {
        // Ads cached while the app was in the background sit on this stack. pop() removes the
        // entry, so later calls load a new ad once the stack is empty. When the app is not in the
        // foreground it is relaunched first, and the ad is shown 3000 ms later on the UI thread.
        if (!rewardVideoADS.empty()) {
            if (AppUtils.isAppForeground()) {
                rewardVideoADS.pop().showAD();
            } else {
                AppUtils.relaunchApp();
                // The ad is popped before the delay, so a second call within the 3000 ms cannot
                // take the same ad. The delayed showAD does not check again whether the app is in
                // the foreground.
                final RewardVideoAD pendingAd = rewardVideoADS.pop();
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pendingAd.showAD();
                    }
                }, 3000);
            }
        } else {
            // With an empty stack this falls through to showRewardVideoAd, which may still replay
            // rewardVideoAD if its cached flag is set.
            showRewardVideoAd(context, mgdt.getAppid(), mgdt.getRewardvideo(), rewardListener);
        }
    }

    @Override
    public void onAdType(String adtype) {

    }
}
