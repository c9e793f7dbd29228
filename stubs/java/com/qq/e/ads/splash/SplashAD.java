// Stand-in for the Tencent GDT ad SDK (not served by any registry): a splash "ad" that is a plain
// placeholder with a 5 second countdown; tapping the text is a click, "关闭" or the end of the
// countdown dismisses it.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import standin.ads.StandInAd;

public class SplashAD {
    private static final long SHOW_MILLIS = 5000L;
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandInAd.post(() -> {
            if (container == null || activity == null || activity.isFinishing()) {
                if (listener != null) listener.onNoAD(new AdError(4003, "no container"));
                return;
            }
            if (listener != null) listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            final View view = StandInAd.placeholder(activity, "开屏广告位 " + posId, () -> {
                if (listener != null) listener.onADClicked();
            }, () -> dismiss(container, null));
            container.removeAllViews();
            container.addView(view);
            if (listener != null) {
                listener.onADPresent();
                listener.onADExposure();
            }
            tick(container, SHOW_MILLIS);
        });
    }

    private void tick(final ViewGroup container, final long left) {
        if (dismissed) return;
        if (listener != null) listener.onADTick(left);
        if (left <= 0) {
            dismiss(container, null);
            return;
        }
        StandInAd.postDelayed(() -> tick(container, left - 1000L), 1000L);
    }

    private void dismiss(ViewGroup container, View unused) {
        if (dismissed) return;
        dismissed = true;
        container.removeAllViews();
        if (listener != null) listener.onADDismissed();
    }
}
