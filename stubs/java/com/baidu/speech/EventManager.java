// Stand-in for the Baidu speech SDK (com.baidu.speech), which no registry serves: an engine ("wp"
// wake-up or "asr" recognition) that takes commands ("wp.start", "asr.stop", ...) and reports events.
package com.baidu.speech;

public interface EventManager {
    void send(String name, String params, byte[] data, int offset, int length);

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);
}
