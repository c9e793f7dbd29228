// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): a template (express) ad drawn
// as a plain placeholder. render() hands the view over; its "关闭" is the dislike/close; tapping the
// text is a click. An interstitial shows the placeholder full-screen.
package com.bytedance.sdk.openadsdk;

import standin.ads.StandInAd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private final String label;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dislikeDialog;
    private View view;
    private int slideIntervalTime;

    TTNativeExpressAd(Context context, String label) {
        this.context = context;
        this.label = label;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int millis) {
        this.slideIntervalTime = millis;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    public void setDislikeDialog(Dialog dialog) {
        this.dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        StandInAd.post(() -> {
            view = StandInAd.placeholder(context, label, () -> {
                if (listener != null) listener.onAdClicked(view, getInteractionType());
            }, this::onCloseTapped);
            if (listener != null) {
                listener.onRenderSuccess(view, -1, -2);
                listener.onAdShow(view, getInteractionType());
            }
        });
    }

    private void onCloseTapped() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
            return;
        }
        if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "关闭", false);
        } else if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        StandInAd.showFullScreen(activity, label, null, () -> {
            if (listener != null) listener.onAdClicked(view, getInteractionType());
        }, () -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
