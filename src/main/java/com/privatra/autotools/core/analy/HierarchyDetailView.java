package com.privatra.autotools.core.analy;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privatra.automator.accessibility.NodeInfo;
import com.privatra.autotools.core.analy.layoutinspector.NodeInfoView;

/**
 * Shows the attributes of one node (over the tree).
 */
public class HierarchyDetailView extends FrameLayout {

    private NodeInfoView mNodeInfoView;

    public HierarchyDetailView(Context context) {
        super(context);
        init();
    }

    public HierarchyDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        mNodeInfoView = new NodeInfoView(getContext());
        mNodeInfoView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mNodeInfoView);
    }

    public void setNode(NodeInfo root, NodeInfo node) {
        if (node == null) return;
        mNodeInfoView.setRootNodeInfo(root == null ? node : root);
        if (node.getPackageName() != null) mNodeInfoView.setPackage(node.getPackageName());
        mNodeInfoView.setNodeInfo(node);
    }
}
