package com.privatra.im.sdk.base;

/**
 * Listener of group events, set with IMManager.setGroupListener.
 */
public interface IMGroupListener {
}
