// Stand-in for the Baidu Mobads SDK (not served by any registry): a full-screen "video" that is a
// plain full-screen placeholder; tapping the text is a click, closing it completes the play.
package com.baidu.mobads.rewardvideo;

import standin.ads.StandInAd;

import android.content.Context;

public class FullScreenVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void show() {
        StandInAd.post(() -> {
            boolean up = StandInAd.showFullScreen(context, "全屏视频广告位 " + adPlaceId, () -> {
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

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdSkip(float playScale);
    }
}
