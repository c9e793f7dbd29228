/*
 * Shows ads from the GDT ad SDK (splash, banner, interstitial, full-screen video, native express
 * and reward video) and reports each ad's lifecycle back to the caller. The BaseAdviceShower
 * methods near the end of the class take the app id and placement ids from the Gdt config held in
 * mgdt and pass them to the matching show*Advice method. Each of those methods sets up the SDK if
 * needed, builds an SDK ad object with a listener, and starts a load. That listener forwards SDK
 * callbacks to the caller's listener and posts a RewardEvent on the default EventBus for shows and
 * clicks. Shared state is the singleton, the current config, the interstitial and full-screen ads
 * kept for reuse while valid, a list of spare native views, and two static native counters.
 */
package com.privatra.advice.gdt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.advice.base.BannerListener;
import com.privatra.advice.base.BaseAdviceShower;
import com.privatra.advice.base.FullVideoListener;
import com.privatra.advice.base.InterstialListener;
import com.privatra.advice.base.NativeListener;
import com.privatra.advice.base.RewardListener;
import com.privatra.advice.base.SplashListener;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.Gdt;
import com.privatra.event.RewardEvent;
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

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * 广点通广告
 */
public class GdtAdviceShower implements BaseAdviceShower {

    /**
     * Running total of native ads requested through loadNativeData, increased by its size argument
     * on every call; the shown code only reads it in a log message.
     */
    public static int nativei = 0;
    /**
     * Running total of native views delivered to showNativeAdvice's onADLoaded, counting every
     * view in the list, not only the one displayed.
     */
    public static int nativegeti = 0;
    /**
     * Null until getInstance(Gdt) runs for the first time, so the no-argument getInstance returns
     * null before that.
     */
    private static GdtAdviceShower gdtAdviceShower;
    /**
     * showRewardVideo peeks at the top entry and shows it if it has not been shown yet; an empty
     * stack, or a top ad that has already been shown, leads to a fresh load through
     * showRewardVideoAdvice.
     */
    private Stack<RewardVideoAD> rewardVideoADS;
    /**
     * Replaced on every showRewardVideoAdvice call. Its callbacks act on the ad they were created
     * for, not on whatever this field holds later.
     */
    public RewardVideoAD rewardVideoAD;
    /**
     * Native views left over after showNativeAdvice displays the first one of a batch; while this
     * list is non-empty, showNative returns true without starting another load.
     */
    private List<NativeExpressADView> nativelist=new ArrayList<>();
    /**
     * Supplies the app id and placement ids that every BaseAdviceShower method passes on; setGdt
     * replaces it without setting up the SDK again.
     */
    private Gdt mgdt;

    /**
     * Sets up the SDK right away with the application context and the config's app id, so gdt must
     * not be null.
     */
    public GdtAdviceShower(Gdt gdt) {
        this.mgdt=gdt;
        rewardVideoADS = new Stack<>();
        initGdt(Utils.getApp(),mgdt.getAppid());
    }

    public static GdtAdviceShower getInstance() {
        return gdtAdviceShower;
    }

    /**
     * The first call creates the instance and sets up the SDK with this config's app id; later
     * calls only swap the config. A new app id therefore reaches the SDK only if it is not yet set
     * up when a show method runs.
     */
    public static GdtAdviceShower getInstance(Gdt gdt) {
        if (gdtAdviceShower == null) {
            synchronized (GdtAdviceShower.class) {
                gdtAdviceShower = new GdtAdviceShower(gdt);
            }
        } else {
            gdtAdviceShower.setGdt(gdt);
        }
        return gdtAdviceShower;
    }

    public Gdt getGdt() {
        return mgdt;
    }

    public void setGdt(Gdt mgdt) {
        this.mgdt = mgdt;
    }

    /**
     * Sets up the SDK globally with the application and app id; the show methods call this only
     * when the SDK reports it is not yet set up.
     */
    public void initGdt(Application application,String appid) {
        GDTADManager.getInstance().initWith(application, appid);
    }

    /**
     * 展示广点通开屏广告
     */
    public boolean showSplashAdvice(final Activity activity, final ViewGroup viewGroup, String gdtappid, String gdtsplashid, final SplashListener splashListener) {
        // Falls back to the app id passed in, in case the SDK has not been set up yet.
        if (!GDTADManager.getInstance().isInitialized()) {
            initGdt(Utils.getApp(),gdtappid);
        }
        // With either id missing, no ad is created; the listener's next() lets the caller move on
        // to another source, and the method returns false.
        if (gdtappid != null && gdtsplashid != null) {
            SplashAD splashAD = new SplashAD(activity, viewGroup, gdtsplashid, new SplashADListener() {
                @Override
                public void onADDismissed() {
                    if(splashListener != null){
                        splashListener.onDismissed();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    if(splashListener != null){
                        splashListener.onNoAd();
                    }
                }

                @Override
                public void onADPresent() {
                    if(splashListener != null){
                        splashListener.startShow();
                    }
                    // Only onADPresent and onADClicked post events; dismiss, no-ad and tick reach
                    // the caller's listener only.
                    EventBus.getDefault().post(new RewardEvent(1, "gdt", "splash", "show", System.currentTimeMillis(),null));
                }

                @Override
                public void onADClicked() {
                    if(splashListener != null){
                        splashListener.onClicked();
                    }
                    EventBus.getDefault().post(new RewardEvent(1, "gdt", "splash", "click", System.currentTimeMillis(),null));
                }

                @Override
                public void onADTick(long l) {
                    if(splashListener != null){
                        splashListener.onAdTick(l, true);
                    }
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADLoaded(long l) {

                }
            }, 0);
            // The caller receives the SplashAD before the fetch begins, so it already holds the
            // object when the first callback arrives.
            if(splashListener != null){
                splashListener.onAdType("gdt", splashAD);
            }
            // Loads and shows the ad inside viewGroup; returning true means the request started,
            // and a failure arrives later through onNoAd.
            splashAD.fetchAndShowIn(viewGroup);
            return true;
        } else {
            if(splashListener != null){
                splashListener.next();
            }
            return false;
        }
    }


    /**
     * 加载广点通激励视频，并且显示
     */
    public boolean showRewardVideoAdvice(final Context context, String gdtappid, String gdtrewardid, final RewardListener rewardvideoListener) {


        if (!GDTADManager.getInstance().isInitialized()) {
            initGdt(Utils.getApp(),gdtappid);
        }
        // The listener is built as a constructor argument, before the RewardVideoAD exists, so it
        // cannot refer to the ad directly. This one-slot array is filled right after construction,
        // and the callbacks read it.
        final RewardVideoAD[] loadingAd = new RewardVideoAD[1];
        rewardVideoAD = new RewardVideoAD(context,
                gdtrewardid, new RewardVideoADListener() {

                    @Override
                    public void onADLoad() {
                        if(rewardvideoListener != null){
                            rewardvideoListener.onLoadSuccee("gdt ecpmlevl");
                        }
                        // In the foreground the ad shows at once and the caller gets onAdType; in
                        // the background the app first navigates to the route below, and that
                        // branch never calls onAdType.
                        if(AppUtils.isAppForeground()){
                            loadingAd[0].showAD();

                            if(rewardvideoListener != null){
                                rewardvideoListener.onAdType("gdt", loadingAd[0]);
                            }
                        }else{
                            // 应用在后台时先回到主页面再展示
                            ARouter.getInstance().build("/script/usermain").navigation(context, new NavigationCallback() {
                                @Override
                                public void onFound(Postcard postcard) {

                                }

                                @Override
                                public void onLost(Postcard postcard) {

                                }

                                @Override
                                public void onArrival(Postcard postcard) {
                                    // Waits 300 ms after the route arrives before showing, then
                                    // reports onShow("renew"); onADShow still reports "gdt"
                                    // separately when the SDK actually displays the ad.
                                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingAd[0].showAD();
                                            if(rewardvideoListener != null){
                                                rewardvideoListener.onShow("renew");
                                            }
                                        }
                                    },300);

                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onADShow() {
                        if(rewardvideoListener != null){
                            rewardvideoListener.onShow("gdt");
                        }
                        EventBus.getDefault().post(new RewardEvent(1, "gdt", "rewardvideo","show", System.currentTimeMillis(),null));
                    }

                    @Override
                    public void onADExpose() {
                        if(rewardvideoListener != null){
                            rewardvideoListener.onExposure();
                        }
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        if(rewardvideoListener != null){
                            rewardvideoListener.onReward(30);
                        }

                        // Passes the SDK's reward map through as the event's extra data, unlike
                        // the other events, which pass null.
                        EventBus.getDefault().post(new RewardEvent(1, "gdt", "rewardvideo","reward", System.currentTimeMillis(),map));

                    }

                    @Override
                    public void onADClick() {
                        if(rewardvideoListener != null){
                            rewardvideoListener.onReward(30);
                        }
                        EventBus.getDefault().post(new RewardEvent(1, "gdt", "rewardvideo","click", System.currentTimeMillis(),null));

                    }


                    @Override
                    public void onVideoComplete() {
                        if(rewardvideoListener != null){
                            rewardvideoListener.onComplete();
                        }
                    }

                    @Override
                    public void onADClose() {
                        if(rewardvideoListener != null){
                            rewardvideoListener.onRewardClose();
                        }
                    }

                    @Override
                    public void onError(AdError adError) {
                        if(rewardvideoListener != null){
                            rewardvideoListener.onRewardFail(adError);
                        }

                    }
                });
        // Must be set before loadAD, because onADLoad dereferences loadingAd[0].
        loadingAd[0] = rewardVideoAD;
        rewardVideoAD.loadAD();
        // Always true; load errors arrive only through onRewardFail.
        return true;
    }


    /**
     * Unlike the other show methods, this checks both ids before setting up the SDK, and it
     * returns false without calling the listener when either id is null.
     */
    public boolean showBannerAdvice(final Context context, ViewGroup viewGroup, String gdtappid, String gdtbannerid, final BannerListener bannerListener) {
        if (gdtappid != null && gdtbannerid != null) {
            if (!GDTADManager.getInstance().isInitialized()) {
                initGdt(Utils.getApp(),gdtappid);
            }
            // The banner view needs an Activity, so one is resolved from the given context.
            UnifiedBannerView iv = new UnifiedBannerView(ActivityUtils.getActivityByContext(context), gdtappid, gdtbannerid, new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    if(bannerListener != null){
                        // Builds the message by plain concatenation; for example, error code 7
                        // with message "none" gives "gdt:banner onNoad7:none".
                        bannerListener.onNoAd("gdt:banner onNoad" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }
                }

                @Override
                public void onADReceive() {
                    if(bannerListener != null){
                        bannerListener.onReceive();
                    }
                }

                @Override
                public void onADExposure() {
                    if(bannerListener != null){
                        bannerListener.onExposure();
                    }
                    // The event type is the literal "bannner", so event consumers that filter by
                    // type must match that exact spelling.
                    EventBus.getDefault().post(new RewardEvent(1, "gdt", "bannner", "show", System.currentTimeMillis(),null));
                }

                @Override
                public void onADClosed() {
                    if(bannerListener != null){
                        bannerListener.onClosed();
                    }
                }

                @Override
                public void onADClicked() {
                    if(bannerListener != null){
                        bannerListener.onClicked();
                    }
                    EventBus.getDefault().post(new RewardEvent(1, "gdt", "bannner", "click", System.currentTimeMillis(),null));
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
            // Lets the SDK rotate banner content on a 30-second interval before the first load.
            iv.setRefresh(30);
            iv.loadAD();
            // The view goes into the container straight after the load request, before any ad is
            // received; viewGroup must not be null.
            viewGroup.addView(iv);
            if(bannerListener != null){
                bannerListener.onAdType("gdt", iv);
            }
            return true;
        } else {

            return false;
        }
    }

    /**
     * Kept across calls so a loaded, still-valid interstitial can be shown again without another
     * load.
     */
    private UnifiedInterstitialAD iad;
    public boolean showInterstialAdvice(final Activity activity, String gdtappid, String gdtinterstialid, final InterstialListener interstialListener, final UnifiedInterstitialMediaListener gdtInterMeli) {

        if (!GDTADManager.getInstance().isInitialized()) {
            initGdt(Utils.getApp(),gdtappid);
        }
        // The reuse branch attaches no new listener. Later callbacks still go to the listener
        // captured when this ad was created, and the new interstialListener receives only
        // onAdType.
        if (iad != null && iad.isValid()) {
            iad.show(activity);
            if(interstialListener != null){
                interstialListener.onAdType("gdt", iad);
            }
        } else {
            // The callbacks below read the iad field when they run, so they act on whatever ad the
            // field holds at that moment.
            iad = new UnifiedInterstitialAD(activity, gdtinterstialid, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {

                    if(interstialListener != null){
                        interstialListener.onReceive(iad);
                    }
                    // Video interstitials (pattern type 2) only get a media listener here and are
                    // shown later from onVideoCached; other types are shown at once if the
                    // activity is still alive.
                    if (iad.getAdPatternType() == 2) {//视频广告
                        if(gdtInterMeli != null){
                            iad.setMediaListener(gdtInterMeli);
                        }else{
                            // Falls back to a default media listener when the caller passes none,
                            // as showInterstitial always does.
                            iad.setMediaListener(new GdtInterstitialMeiaListener());
                        }
                    }else{
                        if(ActivityUtils.isActivityAlive(activity)){
                            iad.show(activity);
                        }else {
                            LogUtils.d("gdt","插屏展现activity不在了");
                        }
                    }

                }

                @Override
                public void onVideoCached() {//视频缓存完成
                    if(interstialListener != null){
                        interstialListener.onVideoCached();
                    }

                    // Showing happens only after caching finishes, and only if the activity has
                    // not been destroyed in the meantime.
                    if(ActivityUtils.isActivityAlive(activity)){
                        iad.show(activity);
                    }else {
                        LogUtils.d("gdt","插屏展现activity不在了");
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    if(interstialListener != null){
                        interstialListener.onNoAd(adError);
                    }

                }

                @Override
                public void onADExposure() {
                    if(interstialListener != null){
                        interstialListener.onExposure();
                    }
                    EventBus.getDefault().post(new RewardEvent(1, "gdt", "interstitial", "show", System.currentTimeMillis(),null));
                }

                @Override
                public void onADClicked() {
                    if(interstialListener != null){
                        interstialListener.onClicked();
                    }
                    EventBus.getDefault().post(new RewardEvent(1, "gdt", "interstitial", "click", System.currentTimeMillis(),null));
                }

                @Override
                public void onADClosed() {
                    if(interstialListener != null){
                        interstialListener.onClosed();
                    }

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADOpened() {

                }
            });

            // onAdType is called right after the load request with the not-yet-received ad, so
            // callers must not assume it is ready to show.
            iad.loadAD();

            if(interstialListener != null){
                interstialListener.onAdType("gdt", iad);
            }
        }
        // Returns true in both branches; no-ad results arrive only through onNoAd.
        return true;
    }


    /**
     * size is the number of ads requested. The first ad returned is rendered into viewGroup, and
     * any others are kept in nativelist for the caller.
     */
    public boolean showNativeAdvice(final Context context, final ViewGroup viewGroup, final int size, String gdtappid, String gdtnativeid, final NativeListener nativeListener) {


        if (!GDTADManager.getInstance().isInitialized()) {
            initGdt(Utils.getApp(),gdtappid);
        }

        // Requests views that span the container width and size their height to the content.
        ADSize adsize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, adsize, gdtnativeid,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        if(nativeListener != null){
                            nativeListener.onNoAd(adError.getErrorCode() + adError.getErrorMsg());
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        if(nativeListener != null){
                            nativeListener.onRenderSuccess(nativeExpressADView);
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            if(nativeListener != null){
                                nativeListener.onRenderFail(nativeExpressADView);
                            }

                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        if(nativeListener != null){
                            nativeListener.onExposure(nativeExpressADView);
                        }
                        EventBus.getDefault().post(new RewardEvent(1, "gdt", "native", "show", System.currentTimeMillis(),null));


                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        if(nativeListener != null){
                            nativeListener.onClicked(nativeExpressADView);
                        }
                        EventBus.getDefault().post(new RewardEvent(1, "gdt", "native", "click", System.currentTimeMillis(),null));
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {

                        // When a listener is present it takes ownership of the closed view,
                        // including destroying it; without a listener the view is destroyed here.
                        if(nativeListener != null){
                            nativeListener.onClosed(nativeExpressADView);
                        }else{
                            nativeExpressADView.destroy();
                        }


                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {


                        // A null or empty result is ignored, and the listener receives no
                        // callback.
                        if (list != null && list.size() > 0) {
                            nativegeti+=list.size();
                            NativeExpressADView adView = list.get(0);

                            if(nativeListener != null){
                                nativeListener.onAdType("gdt", adView);
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                adView.ext.entrySet().forEach(new Consumer<Map.Entry<String, String>>() {
                                    @Override
                                    public void accept(Map.Entry<String, String> stringStringEntry) {
                                    }
                                });
                            }

                            // Video native ads (pattern type 2) get a media listener before
                            // rendering.
                            if (adView.getBoundData().getAdPatternType() == 2) {//视频广告
                                adView.setMediaListener(new GdtNativeExpressMediaListener());
                            }

                            // Clears the container so only the newly loaded view is shown.
                            if (viewGroup.getChildCount() > 0) {
                                viewGroup.removeAllViews();
                            }

                            viewGroup.addView(adView);
                            // Rendering starts after the view is attached; the outcome arrives
                            // through onRenderSuccess or onRenderFail.
                            adView.render();
                            // 其余广告留作后续展示
                            list.remove(0);
                            // The leftovers are appended and the whole accumulated list is passed
                            // on. For example, 5 returned with an empty nativelist means 1 shown
                            // and onLoaded receiving 4; nothing is kept when there is no listener.
                            if(nativeListener != null&&list.size()>0){
                                nativelist.addAll(list);
                                nativeListener.onLoaded(true,nativelist);
                            }

                        }

                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                    }


                });

        // Reads the maximum video duration from config key "gdtvideomaxduration" with default
        // "30"; a non-numeric configured value makes parseInt throw NumberFormatException before
        // the load starts.
        nativeExpressAD.setMaxVideoDuration(Integer.parseInt(AppConfigManager.INSTANCE.getKeyValueWithDefualt("gdtvideomaxduration", 30 + "")));
        nativeExpressAD.setVideoOption(getVideoOption());
        // size becomes the ad count requested from the SDK.
        nativeExpressAD.loadAD(size);
        return true;
    }

    /**
     * Loads native views without rendering or attaching them and hands every one to the listener.
     * It has no SDK setup check and no null check on nativeListener, so the SDK must already be
     * set up and the listener must be non-null.
     */
    public boolean loadNativeData(final Context context, String gdtappid, String gdtnativeid, final int size, final NativeListener nativeListener) {

        // Counts the request before loading; the total only appears in the empty-result log below.
        nativei+=size;
        ADSize adsize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, adsize, gdtnativeid,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {

                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {


                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        EventBus.getDefault().post(new RewardEvent(1, "gdt", "native", "show", System.currentTimeMillis(),null));

                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        EventBus.getDefault().post(new RewardEvent(1, "gdt", "native", "click", System.currentTimeMillis(),null));
                    }

                    @Override public void onADClosed(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {


                        // Failures reach the caller in neither case: onNoAD is empty, and an empty
                        // list is only logged.
                        if (list != null && list.size() > 0) {

                            for (NativeExpressADView adView : list) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    adView.ext.entrySet().forEach(new Consumer<Map.Entry<String, String>>() {
                                        @Override
                                        public void accept(Map.Entry<String, String> stringStringEntry) {
                                        }
                                    });
                                }

                                // Only video views (pattern type 2) get a media listener; render
                                // and close handling are left to whoever receives the list.
                                if (adView.getBoundData().getAdPatternType() == 2) {//视频广告
                                    adView.setMediaListener(new GdtNativeExpressMediaListener());
                                }
                            }
                            // The SDK's own list is passed through unchanged, including the first
                            // view, which showNativeAdvice would instead have displayed.
                            nativeListener.onLoaded(true,list);
                        }else {
                            LogUtils.d("gdt loadnative","加载原生广告没有找到:"+nativei+"---"+gdtappid+"--"+gdtnativeid);
                        }

                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                    }


                });

        nativeExpressAD.setMaxVideoDuration(Integer.parseInt(AppConfigManager.INSTANCE.getKeyValueWithDefualt("gdtvideomaxduration", 30 + "")));
        nativeExpressAD.setVideoOption(getVideoOption());
        nativeExpressAD.loadAD(size);

        return true;
    }


    /**
     * 用来加载全屏视频广告
     */
    private UnifiedInterstitialAD fulliad;
    /**
     * 展示全屏视频广告
     *
     * @param fullVideoListener 视频广告监听
     */
    public boolean showFullVideoAdvice(final Activity activity, String appid,String fullid,boolean AutoPlayMuted,int MinVideoDuration,int MaxVideoDuration,final FullVideoListener fullVideoListener ,final UnifiedInterstitialMediaListener mediaListener/*插屏视频监听*/) {
        if (!GDTADManager.getInstance().isInitialized()) {
            initGdt(Utils.getApp(),appid);
        }
        // As with the interstitial, a valid ad is reshown with its original listener, and the new
        // listener receives only onAdType with the ad object.
        if (fulliad != null && fulliad.isValid()) {
            fulliad.showFullScreenAD(activity);
            if(fullVideoListener != null){
                fullVideoListener.onAdType("gdt", fulliad);
            }
        } else {

            // The callbacks read the fulliad field when they run, not a local captured at
            // creation.
            fulliad = new UnifiedInterstitialAD(activity, fullid, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    if(fullVideoListener != null){
                        fullVideoListener.onReceive(fulliad);
                    }

                    // The media listener is attached on receipt, before caching completes, so
                    // video playback callbacks go to the caller's listener when one is given, or
                    // to a default one otherwise.
                    if (mediaListener != null) {
                        fulliad.setMediaListener(mediaListener);
                    } else {// 设置视频播放监听
                        fulliad.setMediaListener(new GdtInterstitialMeiaListener());
                    }

                }



                @Override
                public void onVideoCached() {
                    if(fullVideoListener != null){
                        fullVideoListener.onVideoCached();
                    }

                    // Also requires the ad to still be valid, which the plain interstitial path
                    // does not check before showing.
                    if(ActivityUtils.isActivityAlive(activity) && fulliad.isValid()){
                        fulliad.showFullScreenAD(activity);
                    }else {
                        LogUtils.d("gdt","插屏展现activity不在了");
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    if(fullVideoListener != null){
                        fullVideoListener.onNoAd(adError);
                    }


                }

                @Override
                public void onADOpened() {
                    if(fullVideoListener != null){
                        fullVideoListener.onStart();
                    }
                }

                @Override
                public void onADExposure() {//广告展示
                    if(fullVideoListener != null){
                        fullVideoListener.onExposure();
                    }
                    EventBus.getDefault().post(new RewardEvent(1, "gdt", "fullvideo", "show", System.currentTimeMillis(),null));

                }

                @Override
                public void onADClicked() {
                    if(fullVideoListener != null){
                        fullVideoListener.onClicked();
                    }
                    EventBus.getDefault().post(new RewardEvent(1, "gdt", "fullvideo", "click", System.currentTimeMillis(),null));
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    if(fullVideoListener != null){
                        fullVideoListener.onClosed();
                    }
                }
            });

            // Mute, minimum and maximum duration are all applied before loadFullScreenAD starts
            // the load.
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(AutoPlayMuted).build();
            fulliad.setVideoOption(option);
            fulliad.setMinVideoDuration(MinVideoDuration);
            fulliad.setMaxVideoDuration(MaxVideoDuration);
            fulliad.loadFullScreenAD();

            if(fullVideoListener != null){
                // In this branch onAdType receives the placement id string rather than the ad
                // object that the reuse branch passes.
                fullVideoListener.onAdType("gdt",fullid);
            }

        }
        return true;
    }


    /**
     * Both native loaders use this: autoplay starts muted, with autoplay policy 0; a new option
     * object is built on each call.
     */
    public VideoOption getVideoOption(){
        VideoOption.Builder builder = new VideoOption.Builder()
                .setAutoPlayMuted(true);
        builder.setAutoPlayPolicy(0);
        return builder.build();
    }

    /**
     * 获取视频播放策略
     *
     * @param policy 1: 自动播放；0: 仅在 wifi 连接时自动播放；2: 手动播放
     * @param context
     * @return VideoOption.VideoPlayPolicy
     */
    public static int getVideoPlayPolicy(int policy, Context context) {
        // Maps a policy code to a play-policy value: 1 stays 1, 2 stays 2, and any other code
        // except 0 gives 0. For 0 the Wi-Fi network is checked, so policy 0 returns 1 on connected
        // Wi-Fi and 2 otherwise, for example on mobile data.
        if (policy == 1) {
            return 1;
        } else if (policy == 0) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reads Wi-Fi state only; info can be null on devices without Wi-Fi, which is treated
            // as not connected.
            NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.isConnected()) {
                return 1;
            }
            return 2;
        } else if (policy == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Builds a summary such as "title:T,desc:D,patternType:1", returning null when the view has no
     * bound data.
     */
    public String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            // For video ads, appends the player state; if the property is missing, getVideoInfo
            // returns null, and the text ends with "video info: null".
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ");
                AdData.VideoPlayer videoPlayer = adData.getProperty(AdData.VideoPlayer.class);
                infoBuilder.append(getVideoInfo(videoPlayer));
            }
            return infoBuilder.toString();
        }
        return null;
    }

    public String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            // For example, state 1, duration 30000 and position 500 give
            // "{state:1,duration:30000,position:500}".
            return "{" + "state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration() + ",position:"
                    + videoPlayer.getCurrentPosition() + "}";
        }
        return null;
    }


    /**
     * This and the interface methods below read their ids from mgdt at call time, so a setGdt call
     * affects every later request.
     */
    @Override
    public boolean showSplash(Activity activity, ViewGroup viewGroup, SplashListener splashListener) {
        return showSplashAdvice(activity,viewGroup,mgdt.getAppid(),mgdt.getSplash(),splashListener);
    }

    @Override
    public boolean showBanner(Context context, ViewGroup viewGroup, BannerListener bannerListener) {
        return showBannerAdvice(context,viewGroup,mgdt.getAppid(),mgdt.getBanner(),bannerListener);
    }

    @Override
    public boolean showNative(Context context, ViewGroup viewGroup, NativeListener nativeListener) {
        // While spare native views are held, this returns true without loading, touching viewGroup
        // or calling the listener.
        if(nativelist.size()>0){
            return true;
        }
        // Always requests five ads and uses the config's native video id.
        return showNativeAdvice(context,viewGroup,5, mgdt.getAppid(), mgdt.getNativeVideoAdid(),nativeListener);
    }

    @Override
    public boolean showInterstitial(Activity activity, InterstialListener interstialListener) {
        // Passing null makes video interstitials use the default media listener.
        return showInterstialAdvice(activity,mgdt.getAppid(),mgdt.getChaping(),interstialListener,null);
    }

    @Override
    public boolean showFullVideo(Activity activity, FullVideoListener fullVideoListener) {
        // Fixes muted autoplay, with 5 and 60 as the minimum and maximum video durations.
        return showFullVideoAdvice(activity,mgdt.getAppid(),mgdt.getFullvideo(),true,5,60,fullVideoListener,null);
    }

    @Override
    public boolean showRewardVideo(Context context, RewardListener rewardResultListener) {

        // Only the top of the stack is checked; a shown ad on top means a fresh load, even if
        // older entries are unshown.
        if(!rewardVideoADS.empty()){
            RewardVideoAD rad = rewardVideoADS.peek();
            if(!rad.hasShown()){
                // In the foreground the cached ad shows at once, and the caller gets onAdType plus
                // onShow("old").
                if(AppUtils.isAppForeground()){
                    rad.showAD();
                    if(rewardResultListener != null){
                        //缓存广告
                        rewardResultListener.onAdType("gdt", rad);
                        rewardResultListener.onShow("old");
                    }
                    return true;
                }else {
                    // In the background the app is relaunched and the ad is shown 3000 ms later.
                    // True is returned before that happens, whether or not the relaunch succeeds.
                    AppUtils.relaunchApp();
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rad.showAD();
                            if(rewardResultListener != null){
                                //缓存广告
                                rewardResultListener.onAdType("gdt", rad);
                                rewardResultListener.onShow("old");
                            }
                        }
                    },3000);
                    return true;
                }

            }

        }

        // With no unshown cached ad, loads and shows a new one using the config's reward placement
        // id.
        return showRewardVideoAdvice(context,mgdt.getAppid(),mgdt.getRewardvideo(),rewardResultListener);
    }

}
