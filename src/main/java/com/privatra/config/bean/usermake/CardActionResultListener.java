/*
 * Callback pair for an action that either fails or succeeds, each passing an untyped Object.
 */
package com.privatra.config.bean.usermake;

public interface CardActionResultListener {
    void onFailed(Object message);

    void onSucceed(Object output);
}
