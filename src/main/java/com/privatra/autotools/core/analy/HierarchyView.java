package com.privatra.autotools.core.analy;

import android.content.Context;
import android.util.AttributeSet;

import com.privatra.automator.accessibility.NodeInfo;
import com.privatra.autotools.core.analy.layoutinspector.LayoutHierarchyView;

/**
 * The node tree list with a listener that gets the root with the node: a long press is a click,
 * a tap a change of the selected node.
 */
public class HierarchyView extends LayoutHierarchyView {

    public interface OnHierarchyNodeClickListener {
        void onClick(NodeInfo root, NodeInfo node);

        void onSelectedNodeChanged(NodeInfo root, NodeInfo node);
    }

    public HierarchyView(Context context) {
        super(context);
    }

    public HierarchyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHierarchyNode(NodeInfo root) {
        setRootNode(root);
    }

    public void setOnHierarchyNodeClickListener(final OnHierarchyNodeClickListener listener) {
        if (listener == null) {
            setOnNodeChangedListener(null);
            setOnItemLongClickListener(null);
            return;
        }
        setOnNodeChangedListener((node, oldNode) -> listener.onSelectedNodeChanged(getRootNode(), node));
        setOnItemLongClickListener((view, node) -> listener.onClick(getRootNode(), node));
    }
}
