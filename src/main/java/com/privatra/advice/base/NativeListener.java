/*
 * Native ad callbacks; every one except onNoAd gets the ad object, and onLoaded also says whether
 * data arrived.
 */
package com.privatra.advice.base;

public interface NativeListener extends AdviceListener {
    void onClicked(Object ad);

    void onExposure(Object ad);

    void onClosed(Object ad);

    void onRenderSuccess(Object ad);

    void onRenderFail(Object ad);

    void onNoAd(String error);

    void onLoaded(boolean hasData, Object ad);
}
