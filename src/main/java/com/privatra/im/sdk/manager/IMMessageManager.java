package com.privatra.im.sdk.manager;

/**
 * Message management slot of IMManager; IMMessageManagerImp.INSTANCE is the default.
 */
public interface IMMessageManager {
}
