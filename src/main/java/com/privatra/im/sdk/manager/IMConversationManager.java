package com.privatra.im.sdk.manager;

/**
 * Conversation management slot of IMManager, made on first use.
 */
public class IMConversationManager {
}
