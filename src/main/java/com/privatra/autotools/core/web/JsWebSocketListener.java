/*
 * Turns OkHttp's WebSocket callbacks into events on the owning JsWebSocket, named open, text,
 * binary, closing, closed and failure. Each event carries the callback's data followed by the
 * JsWebSocket wrapper as its last argument, so handlers get the wrapper instead of the raw OkHttp
 * socket. The ws argument is only null-checked.
 */
package com.privatra.autotools.core.web;

import java.util.Objects;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public final class JsWebSocketListener extends WebSocketListener {

    /**
     * The owner that emits every event; JsWebSocket sets it by passing itself from its field
     * initializer.
     */
    public final JsWebSocket webSocket;

    public JsWebSocketListener(final JsWebSocket webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public void onOpen(final WebSocket ws, final Response response) {
        Objects.requireNonNull(ws);
        Objects.requireNonNull(response);
        this.webSocket.emit("open", response, this.webSocket);
    }

    @Override
    public void onMessage(final WebSocket ws, final String text) {
        Objects.requireNonNull(ws);
        Objects.requireNonNull(text);
        this.webSocket.emit("text", text, this.webSocket);
    }

    @Override
    public void onMessage(final WebSocket ws, final ByteString bytes) {
        Objects.requireNonNull(ws);
        Objects.requireNonNull(bytes);
        this.webSocket.emit("binary", bytes, this.webSocket);
    }

    @Override
    public void onClosing(final WebSocket ws, final int code, final String reason) {
        Objects.requireNonNull(ws);
        Objects.requireNonNull(reason);
        // Only reason is null-checked because code is a primitive int; handlers receive code,
        // reason, then the wrapper.
        this.webSocket.emit("closing", code, reason, this.webSocket);
    }

    @Override
    public void onClosed(final WebSocket ws, final int code, final String reason) {
        Objects.requireNonNull(ws);
        Objects.requireNonNull(reason);
        this.webSocket.emit("closed", code, reason, this.webSocket);
    }

    @Override
    public void onFailure(final WebSocket ws, final Throwable t, final Response response) {
        Objects.requireNonNull(ws);
        Objects.requireNonNull(t);
        // response is not checked because OkHttp passes null when the failure happens before any
        // HTTP response arrives.
        this.webSocket.emit("failure", t, response, this.webSocket);
    }

}
