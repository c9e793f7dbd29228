/*
 * Process-wide map from an ad key to a weakly held TorchAd, stored in a ConcurrentHashMap. find()
 * removes an entry whose ad has already been collected and returns null.
 */
package com.ak.torch.videoplayer;

import java.util.concurrent.ConcurrentHashMap;

import com.ak.torch.base.ad.TorchAd;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdRegistry {
    private static Map<String, WeakReference<TorchAd>> registry = new ConcurrentHashMap<>();

    /**
     * Registering an existing key replaces the earlier reference.
     */
    public static void register(String adBeanKey, TorchAd torchAd) {
        registry.put(adBeanKey, new WeakReference<>(torchAd));
    }

    public static TorchAd find(String adBeanKey) {
        WeakReference<TorchAd> wf = registry.get(adBeanKey);
        if (wf != null) {
            TorchAd ad = wf.get();
            if (ad != null) {
                return ad;
            } else {
                // The two-argument remove deletes the entry only while it still maps to this same
                // reference, so a newer registration under the same key is kept.
                registry.remove(adBeanKey, wf);
                return null;
            }
        } else {
            return null;
        }
    }
}
