package com.privatra.im.sdk.base;

/**
 * A conversation: its kind and the peer (user id for C2C, group id for a group).
 */
public class IMConversation {
    private final IMConversationType type;
    private final String peer;

    public IMConversation(IMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public IMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }
}
