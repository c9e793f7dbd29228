package com.privatra.event;

/**
 * EventBus message asking the input method to act: an action code, the text to type and an
 * input mode.
 */
public class InputAction {

    public int action;
    public String text;
    public int mode;

    public InputAction(int action, String text, int mode) {
        this.action = action;
        this.text = text;
        this.mode = mode;
    }
}
