package com.privatra.im.sdk.manager;

/**
 * Group management slot of IMManager.
 */
public class IMGroupManager {
}
