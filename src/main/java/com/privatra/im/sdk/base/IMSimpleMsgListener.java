package com.privatra.im.sdk.base;

/**
 * Listener of plain text / custom messages, added with IMManager.addSimpleMsgListener.
 */
public interface IMSimpleMsgListener {
}
