// Stand-in for the Tencent GDT ad SDK (not served by any registry): one native ad, drawn as a plain
// placeholder when rendered; tapping the text is a click, "关闭" closes it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import standin.ads.StandInAd;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    /** Extra key/values of the ad. */
    public Map<String, String> ext = new HashMap<>();
    private final AdData data;
    private final NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private boolean exposed;

    NativeExpressADView(Context context, final String title, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        this.data = new AdData() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getDesc() {
                return "占位广告";
            }

            @Override
            public int getAdPatternType() {
                return 1;
            }

            @Override
            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
    }

    public AdData getBoundData() {
        return data;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        removeAllViews();
        View view = StandInAd.placeholder(getContext(), data.getTitle(), () -> {
            if (listener != null) listener.onADClicked(this);
        }, () -> {
            if (listener != null) listener.onADClosed(this);
        });
        addView(view);
        if (listener != null) listener.onRenderSuccess(this);
        if (!exposed) {
            exposed = true;
            if (listener != null) listener.onADExposure(this);
        }
    }

    public void destroy() {
        removeAllViews();
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
