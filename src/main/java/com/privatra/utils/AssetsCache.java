/*
 * Serves asset file text through one static SimpleCache shared by the whole app. Each request is
 * keyed by asset path, so repeated requests for the same path can reuse a stored string instead of
 * reading the asset again.
 */
package com.privatra.utils;

import android.app.Activity;
import android.content.res.AssetManager;

import com.privatra.pio.PFiles;

public class AssetsCache {
    private static final long PERSIST_TIME = 300000;
    private static SimpleCache<String> cache = new SimpleCache<>(300000, 5, 30000);

    public static String get(AssetManager mgr, String path) {
        // The supplier reads from the captured path rather than its key argument. The two are the
        // same string because the cache is queried with path.
        return cache.get(path, new SimpleCache.Supplier<String>() {
            @Override
            public String get(String key) {
                return PFiles.readAsset(mgr, path);
            }
        });
    }

    /**
     * Uses the activity's AssetManager, so activity must be non-null.
     */
    public static String get(Activity activity, String path) {
        return get(activity.getAssets(), path);
    }
}
