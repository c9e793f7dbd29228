/*
 * Splash ad callbacks: countdown ticks with milliseconds left, logo visibility, clicks, dismissal,
 * moving on, no fill.
 */
package com.privatra.advice.base;

public interface SplashListener extends AdviceListener {

    void onAdTick(long millisUntilFinished, boolean finished);
    void onClicked();
    void showlogo(Boolean show);
    void onDismissed();
    void next();
    void startShow();
    void onNoAd();
}
