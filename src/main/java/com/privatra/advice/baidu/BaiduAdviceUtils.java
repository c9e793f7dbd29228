/*
 * Adapts the Baidu mobile ads SDK to the app's BaseAdviceShower contract. A shared instance holds
 * the Baidu config and registers its app id on construction, and the static mInit flag lets the
 * static banner method register an app id when no instance has done so. For each supported ad
 * kind, a method builds the SDK view or object from a slot id in the config. It then translates
 * the SDK callbacks into the app's listener methods, and each of those calls is skipped when the
 * listener is null. Native ads reuse the static banner path, and reward video loads first and
 * shows itself once the download succeeds.
 */
package com.privatra.advice.baidu;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.CpuAdView;
import com.baidu.mobads.MobadsPermissionSettings;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.advice.base.BannerListener;
import com.privatra.advice.base.BaseAdviceShower;
import com.privatra.advice.base.FullVideoListener;
import com.privatra.advice.base.InterstialListener;
import com.privatra.advice.base.NativeListener;
import com.privatra.advice.base.RewardListener;
import com.privatra.advice.base.SplashListener;
import com.privatra.config.bean.config.Baidu;

import org.json.JSONObject;

public class BaiduAdviceUtils implements BaseAdviceShower {

    private static final int CHANNEL_ID = 1085;
    private static final String TAG = BaiduAdviceUtils.class.getSimpleName();
    /**
     * Set by initappid; the static showBanner reads it to decide whether it must register an app
     * id itself.
     */
    public static volatile Boolean mInit = false;
    private RewardVideoAd rewardVideoAd;

    private Baidu mbaidu;
    /**
     * Set only through getInstance(Baidu); calling the public constructor directly does not store
     * the new object here.
     */
    public static volatile BaiduAdviceUtils baiduadshower = null;

    /**
     * 单例模式，获取已创建的instance实例，未创建时返回null。
     */
    public static BaiduAdviceUtils getInstance() {
        // Returns null until getInstance(Baidu) has run once, so callers must handle null.
        if (baiduadshower != null) {
            return baiduadshower;
        }
        return null;
    }

    /**
     * 单例模式，获取instance实例,并传参。
     */
    public static BaiduAdviceUtils getInstance(Baidu baidu) {

        // The first call builds the instance and registers its app id. Later calls only swap the
        // config through setBaidu, so a different app id in a later Baidu object is never passed
        // to AdView.setAppSid.
        if (baiduadshower == null) {
            synchronized (BaiduAdviceUtils.class) {
                baiduadshower = new BaiduAdviceUtils(baidu);
                return baiduadshower;
            }
        } else {
            baiduadshower.setBaidu(baidu);
            return baiduadshower;
        }
    }

    public BaiduAdviceUtils(Baidu baidu) {
        this.mbaidu = baidu;
        // The Baidu object must be non-null, and Utils must already be initialized for getApp() to
        // return the application.
        initappid(Utils.getApp(), mbaidu.getAppid());
    }

    public Baidu getBaidu() {
        return mbaidu;
    }

    public void setBaidu(Baidu baidu) {
        this.mbaidu = baidu;
    }

    /**
     * Registers the app SID and lets the SDK read the device id and app list before any ad view is
     * created, then marks mInit.
     */
    private static void initappid(Context mContext, String appid) {
        AdView.setAppSid(mContext, appid);
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        mInit = true;
    }

    /**
     * 自动播放视频页
     */
    public void addCpuAdView(ViewGroup viewGroup, Context context, String apid, int scene) {//宽高在代码里设置 MATCH_PARENT 充满父布局
        // The scene value is passed unchanged to CpuAdView, and the view is centered with
        // MATCH_PARENT in both dimensions.
        CpuAdView cpuAdView = new CpuAdView(context, apid, scene);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewGroup.addView(cpuAdView, layoutParams);
    }

    /**
     * 主动拉起视频页
     *
     * @param context
     */
    public void showVideoPage(Context context) {
        // Passes the app id from the current config, not a slot id, together with false.
        CpuVideoActivity.start(context, mbaidu.getAppid(), false);
    }

    @Override
    public void showSplash(final Activity context, final ViewGroup mViewAD, final SplashListener splashListener) {

        // onAdPresent maps to startShow, onAdDismissed to onDismissed, onAdFailed to onNoAd, a
        // click to onClicked and the landing-page close to next; onADLoaded is ignored.
        final SplashLpCloseListener listener = new SplashLpCloseListener() {

            @Override
            public void onADLoaded() {

            }

            @Override
            public void onAdDismissed() {

                LogUtils.i(TAG, "onAdDismissed");
                if (splashListener != null) {
                    splashListener.onDismissed();
                }

            }

            @Override
            public void onAdPresent() {
                // 显示广告回调
                if (splashListener != null) {
                    splashListener.startShow();
                }
            }

            @Override
            public void onAdFailed(String arg0) {
                // 广告加载失败回调
                LogUtils.i(TAG, arg0);

                if (splashListener != null) {
                    splashListener.onNoAd();
                }

            }

            @Override
            public void onAdClick() {
                // 广告点击回调
                if (splashListener != null) {
                    splashListener.onClicked();
                }
            }

            @Override
            public void onLpClosed() {
                // 详情页关闭回调
                if (splashListener != null) {
                    splashListener.next();
                }
            }
        };
        // The SplashAd object is not kept, so the listener above is the only way its outcome
        // reaches the caller.
        new SplashAd(context, mViewAD, listener, mbaidu.getSplash(), true, null, 4200, true);


    }


    @Override
    public void showBanner(final Context context, final ViewGroup banner, final BannerListener bannerListener) {
        // Uses the banner203 slot. Unlike the static overload, readiness is reported as onReceive
        // and showing is not reported.
        AdView adView = new AdView(context, mbaidu.getBanner203());
        //通过AdViewListener监听广告状态
        adView.setListener(new AdViewListener() {
            public void onAdSwitch() {
            }

            public void onAdShow(JSONObject info) {
            }

            public void onAdReady(AdView adView) {
                if (bannerListener != null) {
                    bannerListener.onReceive();
                }
            }

            public void onAdFailed(String reason) {
                if (bannerListener != null) {
                    bannerListener.onNoAd(reason);
                }
            }

            public void onAdClick(JSONObject info) {
                if (bannerListener != null) {
                    bannerListener.onClicked();
                }
            }

            @Override
            public void onAdClose(JSONObject arg0) {
                if (bannerListener != null) {
                    bannerListener.onClosed();
                }
            }
        });
        // Clearing the container first keeps at most one banner view in it.
        banner.removeAllViews();
        banner.addView(adView);

    }

    /**
     * Static overload that works without an instance: if no app id was registered yet, mAppid is
     * registered before the AdView is created.
     */
    public static void showBanner(final Context context, final ViewGroup banner, String mAppid, String bannerid, final BannerListener bannerListener) {
        if (!mInit) {
            initappid(context, mAppid);
        }


        AdView adView = new AdView(context, bannerid);
        //通过AdViewListener监听广告状态
        adView.setListener(new AdViewListener() {
            public void onAdSwitch() {
                Log.w(TAG, "onAdSwitch");
            }

            public void onAdShow(JSONObject info) {
                Log.w(TAG, "onAdShow " + info.toString());
                if (bannerListener != null) {
                    bannerListener.onShowed();
                }
            }

            public void onAdReady(AdView adView) {
                Log.w(TAG, "onAdReady " + adView);
            }

            public void onAdFailed(String reason) {
                Log.w("", "onAdFailed " + reason);
                if (bannerListener != null) {
                    // The reason reaches the listener with an "onAdFailed " prefix, e.g. "timeout"
                    // arrives as "onAdFailed timeout".
                    bannerListener.onNoAd("onAdFailed " + reason);
                }
            }

            public void onAdClick(JSONObject info) {
                Log.w(TAG, "onAdClick " + info.toString());
                if (bannerListener != null) {
                    bannerListener.onClicked();
                }
            }

            @Override
            public void onAdClose(JSONObject arg0) {
                Log.w(TAG, "onAdClose");
                if (bannerListener != null) {
                    bannerListener.onClosed();
                }
            }
        });
        if (banner.getChildCount() > 0) {
            banner.removeAllViews();
        }
        banner.addView(adView);

    }

    @Override
    public void showNative(Context context, ViewGroup boundary, final NativeListener nativeListener) {
        // Native ads are shown as a banner in the banner73 slot. Banner onShowed becomes
        // onRenderSuccess, and click, close and failure pass through with null views, while
        // onExposure and onReceive are dropped.
        showBanner(context, boundary, mbaidu.getAppid(), mbaidu.getBanner73(), new BannerListener() {
            @Override
            public void onExposure() {

            }

            @Override
            public void onClicked() {
                if (nativeListener != null) {
                    nativeListener.onClicked(null);
                }
            }

            @Override
            public void onShowed() {
                if (nativeListener != null) {
                    nativeListener.onRenderSuccess(null);
                }
            }

            @Override
            public void onClosed() {
                if (nativeListener != null) {
                    nativeListener.onClosed(null);
                }
            }

            @Override
            public void onNoAd(String reason) {
                if (nativeListener != null) {
                    nativeListener.onNoAd(reason);
                }
            }

            @Override
            public void onReceive() {

            }
        });
    }

    @Override
    public void showFullVideo(Activity context, FullVideoListener coustomfullvideoad
    ) {


    }

    @Override
    public void showChaping(Activity context, InterstialListener coustomizeInterstitialListeners
    ) {


    }

    @Override
    public void showRewardVideo(Context context, final RewardListener rewardResultListener
    ) {
        // Kept in a field; the download callback shows the instance built by this call.
        final RewardVideoAd[] adHolder = new RewardVideoAd[1];
        // The slot comes from getRewardvideo2(), and each call replaces the previously stored
        // RewardVideoAd.
        rewardVideoAd = adHolder[0] = new RewardVideoAd(context, mbaidu.getRewardvideo2(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                if (rewardResultListener != null) {
                    rewardResultListener.show("开始展示");
                }

            }

            @Override
            public void onAdClick() {
                if (rewardResultListener != null) {
                    // A click reports 100 and a completed playback reports 50, so a listener that
                    // sums rewards sees 150 when the user both clicks and finishes.
                    rewardResultListener.reward(100);
                }


            }

            @Override
            public void onVideoDownloadSuccess() {

                if (rewardResultListener != null) {
                    rewardResultListener.loadsuccee("ok");
                }
                // loadsuccee is reported before the readiness check, so if isReady() is false the
                // listener hears of a successful load but nothing is shown.
                if (adHolder[0].isReady()) {
                    adHolder[0].show();
                }


            }

            @Override
            public void onVideoDownloadFailed() {
                if (rewardResultListener != null) {
                    // Download failures and general ad failures both end in loadfail; only the
                    // download case uses this fixed message.
                    rewardResultListener.loadfail("baidu ad showrewardvideo videodownloadfailed ");
                }
            }

            @Override
            public void playCompletion() {
                if (rewardResultListener != null) {
                    rewardResultListener.reward(50);
                    rewardResultListener.complete();
                }
            }

            @Override
            public void onAdClose(float v) {
                if (rewardResultListener != null) {
                    rewardResultListener.rewardclose();
                }
            }

            @Override
            public void onAdFailed(String s) {
                if (rewardResultListener != null) {
                    rewardResultListener.loadfail(s);
                }
            }
        }, true);
        // Only starts the load; showing happens later in onVideoDownloadSuccess.
        rewardVideoAd.load();

    }


    @Override
    public void onAdType(String atype) {
    }

}
