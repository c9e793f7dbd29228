// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): a splash ad whose view is a
// plain placeholder; tapping the text is a click, "关闭" skips, after 5 s the time is over.
package com.bytedance.sdk.openadsdk;

import standin.ads.StandInAd;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;
    private boolean over;

    TTSplashAd(Context context, String label) {
        this.view = StandInAd.placeholder(context, label, () -> {
            if (listener != null) listener.onAdClicked(getSplashView(), getInteractionType());
        }, () -> finish(true));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, getInteractionType());
                StandInAd.postDelayed(() -> finish(false), 5000L);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void finish(boolean skipped) {
        if (over) return;
        over = true;
        if (listener == null) return;
        if (skipped) listener.onAdSkip();
        else listener.onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
