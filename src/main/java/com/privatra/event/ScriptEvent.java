package com.privatra.event;

/**
 * EventBus message for the script runner: an action code (400 runs the script named in
 * content) and its text payload.
 */
public class ScriptEvent {

    public int action;
    public String content;

    public ScriptEvent(int action, String content) {
        this.action = action;
        this.content = content;
    }
}
