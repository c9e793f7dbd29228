/*
 * Callbacks for a full-screen video ad: loading and caching, display and clicks, each playback
 * phase, landing page open and close, and video errors given as the AdError type from
 * com.qq.e.comm.util.
 */
package com.privatra.advice.base;

import com.qq.e.comm.util.AdError;

public interface FullVideoListener extends AdviceListener {
    void onReceive(Object ad);

    void onNoAd(Object error);

    void onExposure();

    void onClicked();

    void onClosed();

    void onLoad();

    void onVideoReady(Object msg);

    void onVideoCached();

    void onStart();

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onEnd();

    void onVideoError(AdError error);

    void onVideoPageOpen();

    void onVideoPageClose();

    void onVideoLoading();

    void onVideoInit();

}
