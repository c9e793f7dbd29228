// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): a rewarded "video" that is a
// plain full-screen placeholder. Tapping the text is a bar click; the play completes and the reward
// is verified only when the placeholder is closed ("关闭"), followed by the close event.
package com.bytedance.sdk.openadsdk;

import standin.ads.StandInAd;

import android.app.Activity;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The placeholder is a plain video ad. */
    public int getRewardVideoAdType() {
        return TTAdConstant.AD_TYPE_COMMON_VIDEO;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) return;
        boolean up = StandInAd.showFullScreen(activity, "激励视频广告位 " + slot.getCodeId(), () -> {
            shown = true;
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
            listener.onAdClose();
        });
        if (!up && listener != null) listener.onVideoError();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
