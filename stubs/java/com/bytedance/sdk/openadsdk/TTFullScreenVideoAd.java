// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): a full-screen "video" that is
// a plain full-screen placeholder; tapping the text is a bar click, closing it completes the play.
package com.bytedance.sdk.openadsdk;

import standin.ads.StandInAd;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The placeholder is a plain video ad. */
    public int getFullVideoAdType() {
        return TTAdConstant.AD_TYPE_COMMON_VIDEO;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        StandInAd.showFullScreen(activity, "全屏视频广告位 " + slot.getCodeId(), () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
