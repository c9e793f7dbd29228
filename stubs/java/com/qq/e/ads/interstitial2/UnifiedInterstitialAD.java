// Stand-in for the Tencent GDT ad SDK (not served by any registry): an interstitial / full-screen
// "ad" that is a plain full-screen placeholder; tapping the text is a click, "关闭" closes it.
// Loads succeed as a picture ad (pattern 1); a full-screen load is a video ad (pattern 2) whose
// "video" is cached at once.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import standin.ads.StandInAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private int minVideoDuration;
    private int maxVideoDuration;
    private int patternType = 1;
    private boolean loaded;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        load(1);
    }

    public void loadFullScreenAD() {
        load(2);
    }

    private void load(final int pattern) {
        StandInAd.post(() -> {
            if (activity == null || activity.isFinishing()) {
                if (listener != null) listener.onNoAD(new AdError(4003, "no activity"));
                return;
            }
            patternType = pattern;
            loaded = true;
            shown = false;
            if (listener != null) {
                listener.onADReceive();
                if (pattern == 2) listener.onVideoCached();
            }
        });
    }

    /** A loaded ad that has not been shown yet. */
    public boolean isValid() {
        return loaded && !shown;
    }

    public int getAdPatternType() {
        return patternType;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void show(Activity activity) {
        showOn(activity, "插屏广告位 ");
    }

    public void showFullScreenAD(Activity activity) {
        showOn(activity, "全屏视频广告位 ");
    }

    private void showOn(Activity target, String label) {
        if (!isValid()) return;
        boolean up = StandInAd.showFullScreen(target, label + posId, () -> {
            shown = true;
            if (listener != null) {
                listener.onADOpened();
                listener.onADExposure();
            }
            if (patternType == 2 && mediaListener != null) mediaListener.onVideoStart();
        }, () -> {
            if (listener != null) listener.onADClicked();
        }, () -> {
            if (patternType == 2 && mediaListener != null) mediaListener.onVideoComplete();
            if (listener != null) listener.onADClosed();
        });
        if (!up && listener != null) listener.onNoAD(new AdError(4003, "no activity"));
    }
}
