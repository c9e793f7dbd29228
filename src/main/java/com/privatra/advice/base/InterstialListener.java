/*
 * Callbacks for an interstitial ad: receipt, render success or failure with a message, exposure,
 * showing, clicks, closing, caching, no fill.
 */
package com.privatra.advice.base;

public interface InterstialListener extends AdviceListener {

    void onReceive(Object ad);

    void onRenderSuccee(String msg);

    void onRenderFail(String msg);

    void onExposure();

    void onShow();

    void onClicked();

    void onClosed();

    void onVideoCached();

    void onNoAd(Object ad);

}
