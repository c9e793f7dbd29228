/*
 * Wraps an OkHttp WebSocket so script code can handle its lifecycle as named events. The
 * constructor opens the connection right away, passing a JsWebSocketListener bound to this object,
 * and that listener re-emits each OkHttp callback through the inherited EventEmitter. Every
 * WebSocket method simply forwards to the underlying socket.
 */
package com.privatra.autotools.core.web;

import com.privatra.autotools.core.eventloop.EventEmitter;
import com.privatra.autotools.runtime.ScriptRuntime;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import okio.ByteString;

public final class JsWebSocket extends EventEmitter implements WebSocket {

    /**
     * Built by the field initializer, which runs after the super call and before the constructor
     * body, so the listener already exists when newWebSocket needs it.
     */
    public final JsWebSocketListener mListener = new JsWebSocketListener(this);
    public final WebSocket mWebSocket;

    /**
     * Constructor of WebSocket
     */
    public JsWebSocket(final OkHttpClient client, final String url, final ScriptRuntime runtime, final boolean ignoreUnvail) {
        // The emitter is tied to the runtime bridges and to the timer of the thread that
        // constructs this socket.
        super(runtime.bridges, runtime.timers.getTimerForCurrentThread());
        // newWebSocket starts connecting asynchronously and returns at once; later connection
        // events arrive through mListener.
        this.mWebSocket = client.newWebSocket(new Request.Builder().url(url).build(), mListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Request request() {
        return mWebSocket.request();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long queueSize() {
        return mWebSocket.queueSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean send(final String text) {
        // Null text fails here with a NullPointerException; OkHttp's send returns false when the
        // socket is closing or closed, or when the outgoing queue is full.
        Objects.requireNonNull(text);
        return mWebSocket.send(text);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean send(final ByteString bytes) {
        Objects.requireNonNull(bytes);
        return mWebSocket.send(bytes);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean close(final int code, final String reason) {
        return mWebSocket.close(code, reason);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancel() {
        mWebSocket.cancel();
    }

}
