// Stand-in for the Baidu Mobads SDK (not served by any registry): a splash ad that loads and shows
// as soon as it is made: a plain placeholder in the container for the given time (at least 3 s);
// tapping the text is a click, "关闭" or the end of the time dismisses it.
package com.baidu.mobads;

import standin.ads.StandInAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final SplashLpCloseListener listener;
    private boolean dismissed;

    public SplashAd(final Activity activity, final ViewGroup container, final SplashLpCloseListener listener, final String adPlaceId,
                    boolean canClick, Object requestParameters, int timeout, boolean displayDownloadInfo, boolean popDialogIfDownload) {
        this.listener = listener;
        StandInAd.post(() -> {
            if (activity == null || activity.isFinishing() || container == null) {
                if (listener != null) listener.onAdFailed("no container");
                return;
            }
            View view = StandInAd.placeholder(activity, "开屏广告位 " + adPlaceId, () -> {
                if (canClick && listener != null) listener.onAdClick();
            }, () -> dismiss(container));
            container.removeAllViews();
            container.addView(view);
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdPresent();
            }
            StandInAd.postDelayed(() -> dismiss(container), Math.max(3000, timeout));
        });
    }

    private void dismiss(ViewGroup container) {
        if (dismissed) return;
        dismissed = true;
        container.removeAllViews();
        if (listener != null) listener.onAdDismissed();
    }
}
