/*
 * Lazily created shared instance reached through getInstance; the recording state it reports is
 * read by AutoClickerStateSwitchView.
 */
package com.privatra.ui.autoclick;

public class AutoClickManager {
    public static AutoClickManager instance;

    public static AutoClickManager getInstance() {
        if (instance == null) {
            synchronized (AutoClickManager.class) {
                instance = new AutoClickManager();
            }
        }
        return instance;
    }


    public boolean isRecording() {
        return true;
    }
}
