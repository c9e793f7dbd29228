/*
 * Wraps the Baidu mobile ads SDK behind BaseAdviceShower for splash, banner, native, interstitial,
 * full-screen video and reward-video ads. Instance methods take the app id and slot ids from the
 * held Baidu config and delegate to static overloads that receive them as arguments. A typical
 * static path registers the app id while mInit is still false, builds an SDK ad object and
 * attaches an SDK listener. That listener forwards to the caller's listener when it is non-null
 * and posts show or click RewardEvents to the default EventBus. The path then reports the ad
 * through onAdType and returns true. The shared instance comes from getInstance(Baidu).
 */
package com.privatra.advice.baidu;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.CpuAdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobads.MobadsPermissionSettings;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.baidu.mobads.rewardvideo.FullScreenVideoAd;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.blankj.utilcode.util.Utils;
import com.privatra.advice.base.BannerListener;
import com.privatra.advice.base.BaseAdviceShower;
import com.privatra.advice.base.FullVideoListener;
import com.privatra.advice.base.InterstialListener;
import com.privatra.advice.base.NativeListener;
import com.privatra.advice.base.RewardListener;
import com.privatra.advice.base.SplashListener;
import com.privatra.config.bean.config.Baidu;
import com.privatra.event.RewardEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 广告执行功能类
 */
public class BaiduAdviceShower implements BaseAdviceShower {
    private static final int CHANNEL_ID = 1085;// 投放广告的频道id
    /**
     * Set to true by initAppId. The banner, interstitial, full-video and reward-video statics
     * check it, so the app id and permission flags are applied before their first request even
     * when no instance exists.
     */
    public static volatile Boolean mInit = false;
    /**
     * Shared instance filled by getInstance(Baidu). getInstance() returns it as is, so it yields
     * null before that call.
     */
    public static volatile BaiduAdviceShower baiduadshower = null;
    private Baidu mbaidu;



    public static BaiduAdviceShower getInstance() {
        if (baiduadshower != null) {
            return baiduadshower;
        } else {

            return null;
        }
    }
    /**
     * The first call constructs the instance, which also registers the SDK app id. Later calls
     * only replace the config, so slot ids follow the new config while the app id registered first
     * stays, because mInit is already true.
     */
    public static BaiduAdviceShower getInstance(Baidu baidu) {
        if (baiduadshower == null) {
            synchronized (BaiduAdviceShower.class) {
                baiduadshower = new BaiduAdviceShower(baidu);
            }
        }else{
            baiduadshower.setBaidu(baidu);
        }
        return baiduadshower;
    }

    public Baidu getBaidu() {
        return mbaidu;
    }

    public void setBaidu(Baidu baidu) {
        mbaidu = baidu;
    }

    //构造方法，初始化参数
    public BaiduAdviceShower(Baidu baidu) {
        // The config must be non-null: its app id is read at once and registered against the
        // application context from Utils.getApp(), not against an activity.
        this.mbaidu = baidu;
        initAppId(Utils.getApp(), mbaidu.getAppid());
    }


    /**
     * Registers the app id and lets the SDK read device ids and the installed-app list. It then
     * sets mInit so the guarded show calls skip this step; a direct later call reapplies the given
     * id.
     */
    private static void initAppId(Context context, String appid) {
        // 设置APP_ID
        AdView.setAppSid(context, appid);
        // 允许读取设备标识和应用列表
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);

        mInit = true;
    }

    /**
     * 百度的信息流
     */
    public void addCpuAdView(ViewGroup layout, Context context, String placementID, int offlineid) {

        // 使用CpuAdView类构造一个信息流View，居中铺满容器
        CpuAdView cpuAdView = new CpuAdView(context, placementID, offlineid);
        // Uses match-parent size in both directions plus CENTER_IN_PARENT; the centring rule is
        // honoured only when layout is a RelativeLayout.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(cpuAdView, rlp);

    }

    public void showVideoPage(Context context) {
        // Starts CpuVideoActivity with the configured app id.
        showVideoPage(context, mbaidu.getAppid(), false);
    }

    public static void showVideoPage(Context context, String appid, boolean isreadpage) {
        // The activity is started with false whatever isreadpage holds.
        CpuVideoActivity.start(context, appid, false);
    }

    /**
     * 开屏
     * 使用SplashAd类请求和展示开屏广告
     * @param activity      上下文环境
     * @param container     广告展示所在的容器，确保该参数非空
     * @param splashListener 开屏回调
     */
    @Override
    public boolean showSplash(Activity activity, ViewGroup container, SplashListener splashListener) {
        // Uses the configured splash slot id.
        return showSplash(activity,mbaidu.getAppid(),mbaidu.getSplash(),container,splashListener);
    }

    /**
     * Unlike the banner and interstitial statics, this one never checks mInit or calls initAppId,
     * and appid goes unused.
     */
    public static boolean showSplash(Activity activity, String appid,String adid,ViewGroup container,SplashListener splashListener) {
        SplashLpCloseListener adListener = new SplashLpCloseListener()   {
            @Override
            public void onLpClosed() {
                if (splashListener != null) {
                    splashListener.next();
                }
            }

            @Override
            public void onAdDismissed() {
                if (splashListener != null) {
                    splashListener.onDismissed();
                    splashListener.next();
                }
            }

            @Override
            public void onADLoaded() {
                // Both onADLoaded and onAdPresent map to startShow, so a listener can receive
                // startShow from either event.
                if (splashListener != null) {
                    splashListener.startShow();
                }
            }

            @Override
            public void onAdFailed(String s) {
                if (splashListener != null) {
                    splashListener.onNoAd();
                }
            }

            @Override
            public void onAdPresent() {
                if (splashListener != null) {
                    splashListener.startShow();
                }
            }

            @Override
            public void onAdClick() {
                if (splashListener != null) {
                    splashListener.onClicked();
                }
                // Posted even with a null listener. Splash reports only clicks to EventBus, never
                // a show event.
                EventBus.getDefault().post(new RewardEvent(1, "bd", "splash", "click", System.currentTimeMillis(), null));

            }
        };
        // The SplashAd is built inside the onAdType argument, so with a null listener no splash is
        // requested at all, yet true is still returned.
        if(splashListener != null)
            splashListener.onAdType("bd",new SplashAd(activity, container, adListener,adid, true,null,4200, true,true));
        return true;
    }

    /**
     * 横幅
     * @param context
     */
    @Override
    public boolean showBanner(Context context, ViewGroup container, BannerListener bannerListener) {
        // Uses the configured banner203 slot.
        return showBanner(context,container,mbaidu.getAppid(),mbaidu.getBanner203(),bannerListener);
    }

    /**
     * Registers the app id if needed and creates an AdView for the slot id cHanelId. It wires the
     * SDK callbacks to bannerListener and to banner show and click events.
     */
    public static boolean showBanner(Context context, ViewGroup container, String appid,String cHanelId,BannerListener bannerListener) {
        if(!mInit){
            initAppId(context,appid);
        }

        final AdView adView = new AdView(context, cHanelId);//cHanelId为广告位
        // 设置监听器
        adView.setListener(new AdViewListener() {

            @Override
            public void onAdSwitch() {
                //广告开关变更

            }

            // The show is counted here, when the banner has rendered, not in onAdReady, where it
            // is only cached.
            @Override
            public void onAdShow(JSONObject info) {
                // 广告已经渲染出来
                if (bannerListener != null) {
                    bannerListener.onShowed();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "banner", "show", System.currentTimeMillis(), null));

            }

            @Override
            public void onAdReady(AdView adView) {
                // 资源已经缓存完毕，还没有渲染出来
                if (bannerListener != null) {
                    // Hands the cached AdView to the listener before it has rendered.
                    bannerListener.onAdReady(adView);
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // 广告请求失败
                if (bannerListener != null) {
                    // The reason gets a fixed prefix, so a reason of x arrives as "onAdFailed x".
                    bannerListener.onAdFailed("onAdFailed " + reason);
                }
            }

            @Override
            public void onAdClick(JSONObject info) {
                // 广告已经被点击，正在打开Deep Link或落地页面
                if (bannerListener != null) {
                    bannerListener.onClicked();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "banner", "click", System.currentTimeMillis(), null));

            }

            @Override
            public void onAdClose(JSONObject arg0) {
                // 广告已经关闭
                if (bannerListener != null) {
                    bannerListener.onClosed();
                }
            }
        });

        // Any previous children are removed first, so repeated calls leave one banner in
        // container, which must not be null.
        container.removeAllViews();
        container.addView(adView);
        // onAdType receives the AdView right after it is attached to the container.
        if(bannerListener != null)
            bannerListener.onAdType("bd",adView);
        return true;
    }


    /**
     * 内嵌广告
     * @param context
     */
    @Override
    public boolean showNative(Context context, ViewGroup container, NativeListener nativeListener) {

        // Native slots are served as a banner in the configured banner73 slot. This adapter maps
        // banner callbacks onto NativeListener, passing null where that listener takes an ad
        // object. Because showBanner also posts its own events, each show or click posts two
        // RewardEvents, one tagged banner and one tagged native.
        showBanner(context,container,mbaidu.getAppid(),mbaidu.getBanner73(), new BannerListener() {
            @Override
            public void onReceive() {
                
            }

            // Banner request failures arrive through onAdFailed below, which forwards them.
            // onNoAd only fires if something calls it directly.
            @Override
            public void onNoAd(String error) {
                if (nativeListener != null) {
                    nativeListener.onNoAd(error);
                }
            }

            @Override
            public void onExposure() {
                if (nativeListener != null) {
                    nativeListener.onExposure(null);
                }
            }

            @Override
            public void onClicked() {
                if (nativeListener != null) {
                    nativeListener.onClicked(null);
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "native", "click", System.currentTimeMillis(), null));

            }

            @Override
            public void onClosed() {
                if (nativeListener != null) {
                    nativeListener.onClosed(null);
                }
            }

            @Override
            public void onShowed() {
                if (nativeListener != null) {
                    nativeListener.onRenderSuccess(null);
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "native", "show", System.currentTimeMillis(), null));

            }

            @Override
            public void onAdFailed(String reason) {
                // Banner failures reach here with the onAdFailed prefix that showBanner adds.
                if (nativeListener != null) {
                    nativeListener.onNoAd(reason);
                }
            }

            @Override
            public void onAdType(String type, Object typeObject) {
                // The type is fixed to bd, and the AdView from showBanner is passed through.
                if (nativeListener != null) {
                    nativeListener.onAdType("bd", typeObject);
                }
            }

            // Cache completion is dropped, so the native listener hears nothing until the banner
            // renders.
            @Override
            public void onAdReady(Object object) {

            }
        });

        return true;
    }


    /**
     * 插屏
     * @param activity
     * @param interstitialListener
     */
    @Override
    public boolean showInterstitial(Activity activity, InterstialListener interstitialListener) {
        // Uses the configured chaping slot id.
        return showInterstitial(activity,mbaidu.getAppid(),mbaidu.getChaping(),interstitialListener);
    }

    /**
     * Registers the app id if needed, then loads the interstitial. Display is triggered
     * automatically from onAdReady once the material is cached.
     */
    public static boolean showInterstitial(Activity activity, String appid,String adid,InterstialListener interstitialListener) {

        if(!mInit){
            initAppId(activity,appid);
        }
        final InterstitialAd mInterAd = new InterstitialAd(activity, adid);
        mInterAd.setListener(new InterstitialAdListener() {

            @Override
            public void onAdReady() {// 广告物料(或视频)缓存成功的回调接口。
                // Shows the ad on the same activity that started the request, as soon as caching
                // finishes.
                mInterAd.showAd(activity);
            }

            @Override
            public void onAdPresent() {// 广告展示的回调接口
                if (interstitialListener != null) {
                    interstitialListener.onShow();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "interstitial", "show", System.currentTimeMillis(), null));

            }

            @Override
            public void onAdDismissed() {// 广告关闭的回调接口
                if (interstitialListener != null) {
                    interstitialListener.onClosed();
                }
            }

            @Override
            public void onAdFailed(String arg0) {// 广告请求失败的回调接口
                if (interstitialListener != null) {
                    interstitialListener.onNoAd(arg0);
                }
            }

            @Override
            public void onAdClick(InterstitialAd arg0) {// 广告被点击的回调接口
                if (interstitialListener != null) {
                    // A click reports the clicked ad through onAdType again before onClicked, so
                    // listeners see onAdType twice for a clicked ad.
                    interstitialListener.onAdType("bd",arg0);
                    interstitialListener.onClicked();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "interstitial", "click", System.currentTimeMillis(), null));

            }
        });
        // 加载广告，缓存成功后展示
        mInterAd.loadAd();

        // This first onAdType fires right after loadAd starts and carries the not yet shown
        // InterstitialAd.
        if(interstitialListener != null)
            interstitialListener.onAdType("bd",mInterAd);
        return true;
    }

    /**
     * 视频前贴插屏
     * @param activity
     * @param interstitialListener
     */

    public static boolean showInterstitialParent(Activity activity,String appid,String adid,int videoMode,int playMode,InterstialListener interstitialListener) {

        if(!mInit){
            initAppId(activity,appid);
        }
        // Follows the same flow as showInterstitial, but the ad is sized
        // InterstitialForVideoBeforePlay and loaded with the caller's videoMode and playMode
        // instead of through loadAd.
        final com.baidu.mobads.InterstitialAd mInterAd = new com.baidu.mobads.InterstitialAd(activity, com.baidu.mobads.AdSize.InterstitialForVideoBeforePlay, adid);

        mInterAd.setListener(new InterstitialAdListener() {

            @Override
            public void onAdReady() {
                // 广告物料(或视频)缓存成功的回调接口，在此展示广告
                mInterAd.showAd(activity);
            }

            @Override
            public void onAdPresent() {
                // 广告展示的回调接口
                if (interstitialListener != null) {
                    interstitialListener.onShow();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "interstitial", "show", System.currentTimeMillis(), null));

            }

            @Override
            public void onAdDismissed() {
                // 广告关闭的回调接口
                if (interstitialListener != null) {
                    interstitialListener.onClosed();
                }
            }

            @Override
            public void onAdFailed(String arg0) {
                // 广告请求失败的回调接口
                if (interstitialListener != null) {
                    interstitialListener.onNoAd(arg0);
                }
            }

            @Override
            public void onAdClick(InterstitialAd arg0) {
                // 广告被点击的回调接口
                if (interstitialListener != null) {
                    interstitialListener.onAdType("bd",arg0);
                    interstitialListener.onClicked();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "interstitial", "click", System.currentTimeMillis(), null));
            }
        });
        // 按视频尺寸和播放模式加载广告
        mInterAd.loadAdForVideoApp(videoMode, playMode);
        // Unlike showInterstitial, onAdType here receives the slot id string, not the
        // InterstitialAd.
        if(interstitialListener != null)
            interstitialListener.onAdType("bd",adid);
        return true;
    }
    /**
     * Maps a numeric size code to an AdSize. Codes not listed, such as 2 or 11, fall back to
     * InterstitialGame, which is also what 6 returns.
     */
    private static AdSize getInterstitialAdSize(int type) {
        switch (type) {
            case 0:
                return AdSize.Banner;
            case 1:
                return AdSize.Square;
            case 6:
                return AdSize.InterstitialGame;
            case 7:
                return AdSize.InterstitialReader;
            case 9:
                return AdSize.InterstitialRefresh;
            case 10:
                return AdSize.InterstitialOther;
            case 12:
                return AdSize.InterstitialForVideoBeforePlay;
            case 13:
                return AdSize.InterstitialForVideoPausePlay;
            case 14:
                return AdSize.RewardVideo;
            case 15:
                return AdSize.PrerollVideoNative;
            case 16:
                return AdSize.FeedNative;
            case 17:
                return AdSize.FeedH5TemplateNative;
            default:
                return AdSize.InterstitialGame;
        }
    }

    /**
     * 插屏视频
     * @param activity
     * @param fullVideoListener
     */
    @Override
    public boolean showFullVideo(Activity activity, FullVideoListener fullVideoListener) {
        // The configured full-video slot is requested as an interstitial, not through the
        // FullScreenVideoAd overload below, and this adapter maps interstitial callbacks onto
        // FullVideoListener. Because showInterstitial posts its own events too, a show posts one
        // fullvideo and one interstitial RewardEvent. A click does the same after onAdType.
        return showInterstitial(activity,mbaidu.getAppid(),mbaidu.getFullvideo(), new InterstialListener() {
            @Override
            public void onReceive(Object object) {
                if (fullVideoListener != null) {
                    fullVideoListener.onReceive(object);
                }
            }

            @Override
            public void onShow() {
                if (fullVideoListener != null) {
                    fullVideoListener.onStart();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "fullvideo", "show", System.currentTimeMillis(), null));

            }

            @Override
            public void onClicked() {
                if (fullVideoListener != null) {
                    fullVideoListener.onClicked();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "fullvideo", "click", System.currentTimeMillis(), null));

            }

            @Override
            public void onClosed() {
                if (fullVideoListener != null) {
                    fullVideoListener.onClosed();
                }
            }

            @Override
            public void onNoAd(Object object) {
                if (fullVideoListener != null) {
                    fullVideoListener.onNoAd(object);
                }
            }

            @Override
            public void onAdType(String type, Object typeObject) {
                if (fullVideoListener != null) {
                    fullVideoListener.onAdType(type,typeObject);
                }
            }

            @Override
            public void onVideoCached() {
                if (fullVideoListener != null) {
                    fullVideoListener.onVideoCached();
                }
            }

            @Override
            public void onExposure() {
                if (fullVideoListener != null) {
                    fullVideoListener.onExposure();
                }
            }

            @Override
            public void onRenderFail(String msg) {
                // A render failure is reported as no ad, carrying its message.
                if (fullVideoListener != null) {
                    fullVideoListener.onNoAd(msg);
                }
            }

            @Override
            public void onRenderSuccee(String msg) {
                // A render success is reported as an exposure, and the message is dropped.
                if (fullVideoListener != null) {
                    fullVideoListener.onExposure();
                }
            }
        });
    }


    /**
     * 插屏视频
     * @param activity
     * @param fullVideoListener
     */
    public static boolean showFullVideo(Activity activity,String appid,String adid,FullVideoListener fullVideoListener) {
        // Registers the app id if needed, creates a FullScreenVideoAd and calls show at once
        // without a separate load step. onAdType then receives that ad.
        if(!mInit){
            initAppId(activity,appid);
        }
        FullScreenVideoAd.FullScreenVideoAdListener fullScreenVideoAdListener = new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                if (fullVideoListener != null) {
                    fullVideoListener.onStart();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "fullvideo", "show", System.currentTimeMillis(), null));

            }

            @Override
            public void onAdClick() {
                if (fullVideoListener != null) {
                    fullVideoListener.onClicked();
                }
                EventBus.getDefault().post(new RewardEvent(1, "bd", "fullvideo", "click", System.currentTimeMillis(), null));
            }

            // Download results are not forwarded. The listener only hears show, click, completion,
            // close, skip and failure.
            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void playCompletion() {
                if (fullVideoListener != null) {
                    fullVideoListener.onVideoComplete();
                }
            }

            // The float argument is ignored; close is reported the same way whatever its value.
            @Override
            public void onAdClose(float v) {
                if (fullVideoListener != null) {
                    fullVideoListener.onClosed();
                }

            }

            @Override
            public void onAdFailed(String msg) {
                if (fullVideoListener != null) {
                    fullVideoListener.onNoAd(msg);
                }
            }

            @Override
            public void onAdSkip(float v) {
                // Skipping is reported as onVideoPageClose, separate from onClosed.
                if (fullVideoListener != null) {
                    fullVideoListener.onVideoPageClose();
                }
            }
        };

        final FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(activity, adid, fullScreenVideoAdListener);

        fullScreenVideoAd.show();
        if(fullVideoListener != null)
            fullVideoListener.onAdType("bd",fullScreenVideoAd);
        return true;
    }

    /**
     * Shared across calls. Holds whichever ad was created most recently.
     */
    private static RewardVideoAd rewardVideoAd;
    @Override
    public boolean showRewardVideo(Context context, RewardListener rewardResultListener) {
        // Uses the configured reward-video slot and shows at once, with tShow set to true.
        return showRewardVideo(context,mbaidu.getAppid(),mbaidu.getRewardvideo(),true,rewardResultListener);
    }

    /**
     * With tShow true the ad is shown at once. With false it is only loaded, and
     * onVideoDownloadSuccess shows it once the video arrives.
     */
    public static boolean showRewardVideo(Context context, String appid,String adid,boolean tShow,RewardListener rewardResultListener) {
        if(!mInit){
            initAppId(context,appid);
        }
        // One-slot holder for this call's own ad. The listener is built before the ad exists, and
        // a later call may replace the static field before this download finishes, so the listener
        // reads the slot instead.
        final RewardVideoAd[] ownAd = new RewardVideoAd[1];
        RewardVideoAd.RewardVideoAdListener  rewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onVideoDownloadSuccess() {
                    // 视频素材下载成功，未直接展示时在这里展示
                    if (rewardResultListener != null) {
                        // Load success is reported with a fixed ok message in both modes, before
                        // any deferred show.
                        rewardResultListener.onLoadSuccee("ok");
                    }
                    if (!tShow) {
                        // Shows the ad this call created, even if rewardVideoAd now refers to a
                        // newer one.
                        ownAd[0].show();
                    }
                }

            @Override
            public void onVideoDownloadFailed() {//视频下载错误回调
                if (rewardResultListener != null) {
                    rewardResultListener.onLoadFail("baidu ad showrewardvideo videodownloadfailed ");
                }

            }

                @Override
                public void playCompletion() { // 视频播放完成
                    if (rewardResultListener != null) {
                        // Completion grants 50 and then calls onComplete. A click grants 100
                        // separately, so a clicked and finished video produces onReward(100) and
                        // onReward(50).
                        rewardResultListener.onReward(50);
                        rewardResultListener.onComplete();
                    }

                }

                @Override
                public void onAdShow() {
                    // 广告展示的回调
                    if (rewardResultListener != null) {
                        rewardResultListener.onShow("开始展示");
                    }
                    EventBus.getDefault().post(new RewardEvent(1, "bd", "rewardvideo", "show", System.currentTimeMillis(), null));

                }

                @Override
                public void onAdClick() {
                    // 广告点击的回调
                    if (rewardResultListener != null) {
                        rewardResultListener.onReward(100);
                    }
                    EventBus.getDefault().post(new RewardEvent(1, "bd", "rewardvideo", "click", System.currentTimeMillis(), null));

                }

                @Override
                public void onAdClose(float playScale) {
                    // 广告关闭的回调， playScale为广告播放进度
                    if (rewardResultListener != null) {
                        // playScale is not forwarded, so onRewardClose carries no progress.
                        rewardResultListener.onRewardClose();
                    }
                }


                @Override
                public void onAdFailed(String arg0) {
                    // 奖励广告请求失败的回调,arg0为失败的信息
                    if (rewardResultListener != null) {
                        rewardResultListener.onLoadFail(arg0);
                    }
                }
            };

        // The static field always refers to the newest reward ad, while ownAd keeps this call's
        // own reference.
        rewardVideoAd = new RewardVideoAd(context, adid, rewardVideoAdListener, true);
        ownAd[0] = rewardVideoAd;
            if (tShow) {
                rewardVideoAd.show();
            } else {
                rewardVideoAd.load();
            }
        // onAdType fires right after show or load is started and carries the RewardVideoAd.
        if(rewardResultListener != null)
            rewardResultListener.onAdType("bd",rewardVideoAd);
        return true;
    }

    public void createInterstitialAd(String adid) {

    }

}
