package com.privatra.autotools.core.room;

/**
 * EventBus event: the script task list changed. changePosition is the row that changed, or -1 for
 * the whole list.
 */
public class ScriptTaskDataChange {
    private int changePosition = -1;

    public ScriptTaskDataChange() {
    }

    public ScriptTaskDataChange(int changePosition) {
        this.changePosition = changePosition;
    }

    public int getChangePosition() {
        return changePosition;
    }

    public void setChangePosition(int changePosition) {
        this.changePosition = changePosition;
    }
}
