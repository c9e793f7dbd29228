/*
 * Callback interface for reporting a native load, with a legality flag and payload.
 */
package com.privatra.advice.base;

public interface NativeLoadListener {
    /**
     * @param islegal true表示合法，
     */
    void onLoad(boolean islegal, Object daa);
}
