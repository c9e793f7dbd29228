package com.privatra.im.sdk.base;

/**
 * Result of an IM operation that returns no value.
 */
public interface IMCallback {
    void onSuccess();
}
