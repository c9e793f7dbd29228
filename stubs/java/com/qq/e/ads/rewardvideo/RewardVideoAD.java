// Stand-in for the Tencent GDT ad SDK (not served by any registry): a rewarded "video" that is a
// plain full-screen placeholder. Tapping the text is a click; the reward is given only when the
// placeholder is closed ("关闭"), followed by the close event.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import standin.ads.StandInAd;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAd.post(() -> {
            if (context == null) {
                if (listener != null) listener.onError(new AdError(4003, "no context"));
                return;
            }
            loaded = true;
            shown = false;
            if (listener != null) {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (!loaded || shown) return;
        boolean up = StandInAd.showFullScreen(context, "激励视频广告位 " + posId, () -> {
            shown = true;
            if (listener != null) {
                listener.onADShow();
                listener.onADExpose();
            }
        }, () -> {
            if (listener != null) listener.onADClick();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + ":" + System.currentTimeMillis());
            listener.onReward(reward);
            listener.onADClose();
        });
        if (!up && listener != null) listener.onError(new AdError(4003, "no activity"));
    }
}
