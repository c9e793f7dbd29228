package com.privatra.im.sdk.manager;

/**
 * Offline push slot of IMManager; the local IM core has no push channel.
 */
public class IMOfflinePushManager {
}
