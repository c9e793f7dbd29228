package com.privatra.im.sdk.manager;

/**
 * Base slot of IMManager for the SDK's general manager.
 */
public class BaseManager {
}
