// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in reads no device data, so it needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
