package com.privatra.im.sdk.manager;

/**
 * Signalling (invitation) slot of IMManager.
 */
public class IMSignalingManager {
}
