/*
 * Requests a batch of native ads from the GDT NativeUnifiedAD loader and returns them as unified
 * native ads. request() configures and starts the loader with this object as its listener, and the
 * loader reports back through onADLoaded or onNoAD. Each loaded item is wrapped in a
 * GdtSdkUnifiedNativeActAdapter that also receives the unified event listener passed in at
 * construction. Results and errors go to the stored AdLoadCallback, posted through UiThread when
 * the result arrives on the main looper.
 */
package com.ak.torch.plgdtsdk.adapter.req;

import android.app.Activity;
import android.os.Looper;

import com.ak.base.app.AppContext;
import com.ak.common.thread.UiThread;
import com.ak.torch.base.bean.AdSlot2;
import com.ak.torch.base.listener.TorchAdUnifiedEventListener;
import com.ak.torch.core.Core;
import com.ak.torch.core.ad.TorchUnifiedNativeAd;
import com.ak.torch.core.loader.TorchVideoOption;
import com.ak.torch.core.request.AdLoadCallback;
import com.ak.torch.core.request.AdRequester;
import com.ak.torch.plgdtsdk.adapter.act.GdtSdkUnifiedNativeActAdapter;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GdtSdkUnifiedNativeRequestAdapter implements AdRequester, NativeADUnifiedListener {

    /**
     * Weak so a pending request does not keep the activity alive; every act adapter shares this
     * one reference.
     */
    private WeakReference<Activity> activityRef;
    private AdSlot2 adSlot;
    /**
     * Package-private and possibly null; both result paths check it before calling it.
     */
    AdLoadCallback<List<TorchUnifiedNativeAd>> callback;
    /**
     * Passed unchanged to every wrapped ad, so all ads in one batch report events to the same
     * listener.
     */
    private final TorchAdUnifiedEventListener eventListener;
    private TorchVideoOption videoOption;

    public GdtSdkUnifiedNativeRequestAdapter(Activity activity,
                                             AdSlot2 adSlot,
                                             AdLoadCallback<List<TorchUnifiedNativeAd>> callback,
                                             TorchAdUnifiedEventListener eventListener,
                                             TorchVideoOption option) {
        this.activityRef = new WeakReference<>(activity);
        this.adSlot = adSlot;
        this.eventListener = eventListener;
        this.videoOption = option;
        this.callback = callback;
    }

    @Override
    public void request() {
        // Built with the application context; app id and position id come from the slot's SDK
        // info.
        NativeUnifiedAD adManager = new NativeUnifiedAD(AppContext.getContext(), adSlot.getSdkInfo().getAppId(),
                adSlot.getSdkInfo().getPosId(), this);
        adManager.setBrowserType(BrowserType.Inner);
        adManager.setMaxVideoDuration(60);

        // Sets the download-confirm policy only when Core has a download-confirm listener
        // registered.
        if (Core.getInstance().getDownloadConfirmListener() != null) {
            adManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        }
        // The ad count comes from the slot, with 10 passed to getAdCount.
        adManager.loadData(adSlot.getAdCount(10));
    }

    @Override
    public void onADLoaded(final List<NativeUnifiedADData> adExpressViews) {
        // Raw list so the act adapters can be passed to LoadedAds; each adapter receives its index
        // i in the batch. With an empty batch an empty list is still delivered through onLoaded.
        List list = new ArrayList<>();
        for (int i = 0; i < adExpressViews.size(); i++) {
            GdtSdkUnifiedNativeActAdapter adapter = new GdtSdkUnifiedNativeActAdapter
                    (adSlot, activityRef, eventListener, adExpressViews.get(i), i, videoOption);
            list.add(adapter);
        }
        if (callback != null) {
            // On the main looper the result is handed over through UiThread instead of being delivered directly
            if (Looper.myLooper() == Looper.getMainLooper()) {
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(new AdLoadCallback.LoadedAds(list));
                    }
                });
            } else {
                // Off the main looper the callback runs directly on the delivering thread.
                callback.onLoaded(new AdLoadCallback.LoadedAds(list));
            }
        }
    }

    @Override
    public void onNoAD(AdError error) {
        // Forwards the SDK's error code and message under the same main-looper rule as onADLoaded.
        if (callback != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
            } else {
                callback.onFailed(error.getErrorCode(), error.getErrorMsg());
            }
        }
    }
}
