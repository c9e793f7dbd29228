package com.privatra.event;

/**
 * EventBus message carrying the text read by the QR scanner and the request action it was
 * started for.
 */
public class ScanResult {

    public int action;
    public String content;

    public ScanResult(int action, String content) {
        this.action = action;
        this.content = content;
    }
}
