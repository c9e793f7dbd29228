/*
 * Callback receiving a chosen accessibility node together with a time value.
 */
package com.privatra.autotools.core.analy.layoutinspector;

import com.privatra.automator.accessibility.NodeInfo;

public interface OnNodeInfoSelectListener {
    void onNodeSelect(NodeInfo nodeInfo, long time);
}
