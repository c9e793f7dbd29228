package com.privatra.im.sdk.base;

/**
 * Profile of a message sender.
 */
public class IMUserProfile {
}
