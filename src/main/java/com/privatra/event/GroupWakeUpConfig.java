/*
 * Wraps one boolean on/off flag, given at construction and publicly readable.
 */
package com.privatra.event;

public class GroupWakeUpConfig {

    public boolean open;

    public GroupWakeUpConfig(boolean open) {
        this.open = open;
    }
}
