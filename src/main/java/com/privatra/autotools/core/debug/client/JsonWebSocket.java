package com.privatra.autotools.core.debug.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The debug client's connection to a debug server: an OkHttp WebSocket whose text frames come out
 * of data() as JSON, and whose binary frames come out of bytes() with the MD5 of their content.
 * A failure ends both streams with the error, a close completes them.
 */
public class JsonWebSocket extends WebSocketListener {

    /**
     * One binary frame; md5 ties it to the bytes_command that names it.
     */
    public static class Bytes {
        public final String md5;
        public final ByteString byteString;
        public final long timestamp;

        public Bytes(String md5, ByteString byteString) {
            this.md5 = md5;
            this.byteString = byteString;
            this.timestamp = System.currentTimeMillis();
        }
    }

    private final WebSocket mWebSocket;
    private final PublishSubject<JsonElement> mData = PublishSubject.create();
    private final PublishSubject<Bytes> mBytes = PublishSubject.create();
    private volatile boolean mClosed = false;

    public JsonWebSocket(OkHttpClient client, Request request) {
        mWebSocket = client.newWebSocket(request, this);
    }

    public Observable<JsonElement> data() {
        return mData;
    }

    public Observable<Bytes> bytes() {
        return mBytes;
    }

    public boolean write(JsonObject object) {
        return sendString(object.toString());
    }

    public boolean sendString(String text) {
        if (mClosed) {
            return false;
        }
        return mWebSocket.send(text);
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mWebSocket.close(1000, "close");
        mData.onComplete();
        mBytes.onComplete();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonElement element;
        try {
            element = JsonParser.parseString(text);
        } catch (Exception e) {
            return;
        }
        mData.onNext(element);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        mBytes.onNext(new Bytes(bytes.md5().hex(), bytes));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mData.onComplete();
        mBytes.onComplete();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mData.onError(t);
        mBytes.onComplete();
    }
}
