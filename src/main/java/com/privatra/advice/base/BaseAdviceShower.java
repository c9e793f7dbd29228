package com.privatra.advice.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * One ad platform (GDT, Toutiao, Baidu) as AdviceManager sees it. Each show method returns true
 * when the platform took the request, false so the manager tries another platform.
 */
public interface BaseAdviceShower {
    boolean showSplash(Activity activity, ViewGroup container, SplashListener splashListener);

    boolean showBanner(Context context, ViewGroup container, BannerListener bannerListener);

    boolean showNative(Context context, ViewGroup container, NativeListener nativeListener);

    boolean showInterstitial(Activity activity, InterstialListener interstialListener);

    boolean showFullVideo(Activity activity, FullVideoListener fullVideoListener);

    boolean showRewardVideo(Context context, RewardListener rewardListener);
}
