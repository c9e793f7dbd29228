/*
 * Callback interface for reacting when a banner is shown or clicked.
 */
package com.privatra.advice.base;

public interface AdviceRewardListener {
    void onBannerShow();

    void onBannerClick();
}
