package com.privatra.im.sdk.base;

/**
 * Full profile of an IM user, read with IMManager.getUsersInfo and written with setSelfInfo.
 */
public class IMUserFullInfo extends IMUserProfile {
}
