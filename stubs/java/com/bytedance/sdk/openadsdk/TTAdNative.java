// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): loads placeholder ads (see
// TTNativeExpressAd, TTSplashAd, TTRewardVideoAd, TTFullScreenVideoAd); loads answer on the main thread.
package com.bytedance.sdk.openadsdk;

import standin.ads.StandInAd;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private void loadExpress(final AdSlot slot, final String kind, final NativeExpressAdListener listener) {
        StandInAd.post(() -> {
            if (listener == null) return;
            if (context == null) {
                listener.onError(40000, "no context");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            int n = Math.max(1, slot.getAdCount());
            for (int i = 0; i < n; i++) {
                ads.add(new TTNativeExpressAd(context, kind + " " + slot.getCodeId() + (n > 1 ? " #" + (i + 1) : "")));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, "横幅广告位", listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, "插屏广告位", listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, "信息流广告位", listener);
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        StandInAd.post(() -> {
            if (listener == null) return;
            if (context == null) {
                listener.onError(40000, "no context");
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context, "开屏广告位 " + slot.getCodeId()));
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        StandInAd.post(() -> {
            if (listener == null) return;
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        StandInAd.post(() -> {
            if (listener == null) return;
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot));
            listener.onFullScreenVideoCached();
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
