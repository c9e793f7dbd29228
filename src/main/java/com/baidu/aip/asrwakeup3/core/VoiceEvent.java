package com.baidu.aip.asrwakeup3.core;

/**
 * One raw event of the speech engines (wake-up "wp.*" or recognition "asr.*"), posted on EventBus
 * by the voice control service as it comes.
 */
public class VoiceEvent {
    public String name;
    public String params;
    public byte[] data;
    public int offset;
    public int length;

    public VoiceEvent(String name, String params, byte[] data, int offset, int length) {
        this.name = name;
        this.params = params;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
}
