package com.privatra.autotools.core.debug.client;

import com.google.gson.JsonObject;

/**
 * An extra handler that DebugClientService asks first for each message from the debug server;
 * returning true means the message was taken and the default response handler is skipped.
 */
public interface Handler {

    boolean handle(JsonObject data);
}
