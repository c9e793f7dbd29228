// Stand-in for the Baidu Mobads SDK (not served by any registry): a banner view that shows a plain
// placeholder once it is attached; tapping the text is a click, "关闭" closes it.
package com.baidu.mobads;

import standin.ads.StandInAd;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public class AdView extends RelativeLayout {
    private static volatile String appSid;
    private final String adPlaceId;
    private AdViewListener listener;
    private boolean shown;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    public static void setAppSid(Context context, String appid) {
        appSid = appid;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shown) return;
        shown = true;
        StandInAd.post(() -> {
            View view = StandInAd.placeholder(getContext(), "横幅广告位 " + adPlaceId, () -> {
                if (listener != null) listener.onAdClick(info());
            }, () -> {
                removeAllViews();
                setVisibility(GONE);
                if (listener != null) listener.onAdClose(info());
            });
            addView(view);
            if (listener != null) {
                listener.onAdReady(this);
                listener.onAdShow(info());
            }
        });
    }

    private JSONObject info() {
        JSONObject o = new JSONObject();
        try {
            o.put("adPlaceId", adPlaceId);
        } catch (Exception ignored) {
        }
        return o;
    }
}
