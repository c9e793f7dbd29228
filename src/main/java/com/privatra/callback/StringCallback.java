package com.privatra.callback;

/**
 * 返回一段文字（通常是服务器的 JSON 回复）的回调。
 */
public interface StringCallback {
    void onData(String data);
}
