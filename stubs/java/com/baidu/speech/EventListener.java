// Stand-in for the Baidu speech SDK (com.baidu.speech), which no registry serves: the callback an
// engine reports its events to ("wp.data", "asr.partial", ...; params is the event's JSON).
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
