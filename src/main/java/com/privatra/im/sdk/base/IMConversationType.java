package com.privatra.im.sdk.base;

/**
 * Kind of a conversation: one-to-one (C2C) or group.
 */
public enum IMConversationType {
    Invalid, C2C, Group
}
