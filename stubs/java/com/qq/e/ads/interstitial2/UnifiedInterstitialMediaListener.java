// Stand-in for the Tencent GDT ad SDK (not served by any registry): play events of a video interstitial.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialMediaListener {
    void onVideoStart();

    void onVideoComplete();
}
