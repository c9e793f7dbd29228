// Stand-in for the Baidu Mobads SDK (not served by any registry): an interstitial that is a plain
// full-screen placeholder; tapping the text is a click, "关闭" dismisses it.
package com.baidu.mobads;

import standin.ads.StandInAd;

import android.app.Activity;

public class InterstitialAd {
    private final Activity activity;
    private final AdSize adSize;
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adPlaceId) {
        this(activity, AdSize.InterstitialGame, adPlaceId);
    }

    public InterstitialAd(Activity activity, AdSize adSize, String adPlaceId) {
        this.activity = activity;
        this.adSize = adSize;
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (activity == null || activity.isFinishing()) {
                if (listener != null) listener.onAdFailed("no activity");
                return;
            }
            ready = true;
            if (listener != null) listener.onAdReady();
        });
    }

    /** Video slot sizes are not used by the placeholder; it loads like loadAd. */
    public void loadAdForVideoApp(int width, int height) {
        loadAd();
    }

    public void showAd(Activity target) {
        if (!ready) return;
        ready = false;
        boolean up = StandInAd.showFullScreen(target, "插屏广告位 " + adPlaceId, () -> {
            if (listener != null) listener.onAdPresent();
        }, () -> {
            if (listener != null) listener.onAdClick(this);
        }, () -> {
            if (listener != null) listener.onAdDismissed();
        });
        if (!up && listener != null) listener.onAdFailed("no activity");
    }
}
