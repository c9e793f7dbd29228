/*
 * Groups one accessibility capture: an app package and activity name with a NodeInfo and a list of
 * AccessibilityWindowInfo. All four fields are public; only the node and the window list also have
 * getters and setters.
 */
package com.privatra.automator.accessibility;

import android.view.accessibility.AccessibilityWindowInfo;

import java.util.List;

public class AnalyObject {
    public String apppkg;
    public String appactivity;

    public NodeInfo nodeInfo;
    public List<AccessibilityWindowInfo> windowInfos;
    /**
     * Keeps the given references, so the caller and this object share the same window list.
     */
    public AnalyObject(String apppkg, String appactivity, NodeInfo nodeInfo, List<AccessibilityWindowInfo> windowInfos){
        this.apppkg=apppkg;
        this.appactivity=appactivity;
        this.nodeInfo=nodeInfo;
        this.windowInfos=windowInfos;
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public List<AccessibilityWindowInfo> getWindowInfos() {
        return windowInfos;
    }

    public void setWindowInfos(List<AccessibilityWindowInfo> windowInfos) {
        this.windowInfos = windowInfos;
    }
}
