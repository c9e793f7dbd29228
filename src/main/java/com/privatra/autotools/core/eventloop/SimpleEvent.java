package com.privatra.autotools.core.eventloop;

/**
 * An event a script listener can mark as handled.
 */
public class SimpleEvent {

    public boolean consumed = false;

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
