// Stand-in for the Tencent GDT ad SDK (not served by any registry): play events of a native video ad.
package com.qq.e.ads.nativ;

public interface NativeExpressMediaListener {
    void onVideoStart(NativeExpressADView view);

    void onVideoComplete(NativeExpressADView view);
}
