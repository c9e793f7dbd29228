// Stand-in for the Tencent GDT ad SDK (not served by any registry): a banner view that shows a plain
// placeholder; tapping the text is a click, "关闭" closes it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import standin.ads.StandInAd;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** Seconds between refreshes; the placeholder never changes, so it is only kept. */
    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void loadAD() {
        StandInAd.post(() -> {
            if (getContext() == null) {
                if (listener != null) listener.onNoAD(new AdError(4003, "no context"));
                return;
            }
            View view = StandInAd.placeholder(getContext(), "横幅广告位 " + posId, () -> {
                if (listener != null) listener.onADClicked();
            }, () -> {
                removeAllViews();
                setVisibility(GONE);
                if (listener != null) listener.onADClosed();
            });
            removeAllViews();
            addView(view);
            if (listener != null) {
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }
}
