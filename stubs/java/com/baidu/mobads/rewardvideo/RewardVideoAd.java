// Stand-in for the Baidu Mobads SDK (not served by any registry): a rewarded "video" that is a plain
// full-screen placeholder. Tapping the text is a click; the play completes (the reward) only when
// the placeholder is closed ("关闭"), followed by the close event.
package com.baidu.mobads.rewardvideo;

import standin.ads.StandInAd;

import android.content.Context;

public class RewardVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        StandInAd.post(() -> {
            loaded = true;
            if (listener != null) listener.onVideoDownloadSuccess();
        });
    }

    /** Shows the ad; without a load before, the placeholder is "loaded" on the spot. */
    public void show() {
        StandInAd.post(() -> {
            loaded = false;
            boolean up = StandInAd.showFullScreen(context, "激励视频广告位 " + adPlaceId, () -> {
                if (listener != null) listener.onAdShow();
            }, () -> {
                if (listener != null) listener.onAdClick();
            }, () -> {
                if (listener == null) return;
                listener.playCompletion();
                listener.onAdClose(1f);
            });
            if (!up && listener != null) listener.onAdFailed("no activity");
        });
    }

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);
    }
}
