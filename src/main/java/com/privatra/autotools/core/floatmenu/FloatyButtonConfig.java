package com.privatra.autotools.core.floatmenu;

import com.privatra.autotools.core.room.entity.TaskAction;

import java.util.List;

/**
 * Saved layout of the shortcut circular menu: its buttons, in order, as JSON.
 */
public class FloatyButtonConfig {

    private List<TaskAction> floatyTaskActionList;

    public List<TaskAction> getFloatyTaskActionList() {
        return floatyTaskActionList;
    }

    public void setFloatyTaskActionList(List<TaskAction> floatyTaskActionList) {
        this.floatyTaskActionList = floatyTaskActionList;
    }
}
