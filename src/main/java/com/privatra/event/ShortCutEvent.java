package com.privatra.event;

import com.privatra.config.bean.config.ShortcutsItem;

import java.util.List;

/**
 * EventBus message with the app shortcuts from the config, to be installed as launcher shortcuts.
 */
public class ShortCutEvent {

    public List<ShortcutsItem> shortcuts;

    public ShortCutEvent(List<ShortcutsItem> shortcuts) {
        this.shortcuts = shortcuts;
    }
}
