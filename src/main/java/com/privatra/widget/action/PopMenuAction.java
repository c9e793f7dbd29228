package com.privatra.widget.action;

/**
 * 弹出菜单的一项。
 */
public class PopMenuAction {

    private String actionName;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
