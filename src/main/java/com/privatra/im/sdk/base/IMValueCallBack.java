package com.privatra.im.sdk.base;

/**
 * Result of an IM operation that returns a value.
 */
public interface IMValueCallBack<T> {
    void onSuccess(T t);
}
