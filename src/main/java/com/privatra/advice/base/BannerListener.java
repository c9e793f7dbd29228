/*
 * Callbacks a banner ad reports: no fill or failure, receipt, readiness, exposure, clicks,
 * showing, closing.
 */
package com.privatra.advice.base;

/**
 * 自定义广告监听接口
 */

public interface BannerListener extends AdviceListener {

    void onAdFailed(String Msg);

    void onExposure();

    void onClicked();

    void onReceive();

    void onClosed();

    void onShowed();

    void onNoAd(String Msg);

    void onAdReady(Object ad);

}
