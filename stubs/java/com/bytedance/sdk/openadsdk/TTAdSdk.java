// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): start and hand out the manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static volatile TTAdManager manager;

    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        if (context == null || config == null || config.getAppId() == null) {
            throw new IllegalArgumentException("TTAdSdk.init needs a context and an app id");
        }
        manager = new TTAdManager(config);
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
