package com.privatra.advice.gdt;

import com.blankj.utilcode.util.LogUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;

/**
 * Default play listener of a GDT video interstitial / full-screen video: only logs the play state.
 */
public class GdtInterstitialMeiaListener implements UnifiedInterstitialMediaListener {
    @Override
    public void onVideoStart() {
        LogUtils.d("gdt", "插屏视频开始播放");
    }

    @Override
    public void onVideoComplete() {
        LogUtils.d("gdt", "插屏视频播放完成");
    }
}
