/*
 * Stacks a node tree view and a detail view in one frame. setRootNode stores the root, narrows it
 * with checkNodeList, then shows the tree. Clicking or selecting a tree node reveals the detail
 * view for it. The back key closes the detail view first, then the tree, before default handling.
 */
package com.privatra.autotools.core.analy.layoutinfoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privatra.automator.accessibility.NodeInfo;
import com.privatra.autotools.core.analy.HierarchyDetailView;
import com.privatra.autotools.core.analy.HierarchyView;

public class UIAnalyView extends FrameLayout implements OnNodeChangedListener {

    private HierarchyView hierarchyView;
    /**
     * Tells the back key whether the tree is still open; only showHierachyView sets it true.
     */
    private boolean showHierachyView = false;
    private HierarchyDetailView hierarchyDetailView;
    /**
     * Root given to the tree; checkNodeList may swap it for one of its direct children.
     */
    private NodeInfo nodes;

    public UIAnalyView(Context context) {
        super(context);
        initView();
    }

    public UIAnalyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setRootNode(NodeInfo root) {
        this.nodes = root;
        checkNodeList();
        showHierachyView();
    }

    private void initView() {
        hierarchyView = new HierarchyView(getContext());
        hierarchyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(hierarchyView);
        hierarchyDetailView = new HierarchyDetailView(getContext());
        hierarchyDetailView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the tree, so when shown it covers it; hidden until a node is picked.
        hierarchyDetailView.setVisibility(GONE);
        addView(hierarchyDetailView);
    }

    public void checkNodeList() {
        if (nodes == null) return;

        // With zero or one child the root is kept unchanged.
        if (nodes.getChildren().size() > 1) {
            // Walk down to the child whose bounds cover the current candidate
            NodeInfo largestChild = nodes;
            // Single pass over direct children: each child whose bounds contain the current
            // candidate becomes the candidate, e.g. root (0,0,1080,1920), child (0,0,1080,2000)
            // wins, later child (0,100,500,500) does not; with no match the root stays.
            for (int i = 0; i < nodes.getChildren().size(); i++) {
                if (largestChild == null) {
                    largestChild = nodes.getChildren().get(i);
                } else {
                    if (nodes.getChildren().get(i).getBoundsInScreen().contains(largestChild.getBoundsInScreen())) {
                        largestChild = nodes.getChildren().get(i);
                    }
                }
            }
            if (largestChild != null) {
                nodes = largestChild;
            }
        }
    }

    public void showHierachyView() {
        showHierachyView = true;
        hierarchyView.setVisibility(VISIBLE);
        hierarchyView.setHierarchyNode(this.nodes);
        hierarchyView.setOnHierarchyNodeClickListener(new HierarchyView.OnHierarchyNodeClickListener() {
            @Override
            public void onClick(NodeInfo root, NodeInfo node) {
                hierarchyDetailView.setVisibility(VISIBLE);
                hierarchyDetailView.setNode(root, node);
            }

            @Override
            public void onSelectedNodeChanged(NodeInfo root, NodeInfo node) {
                hierarchyDetailView.setVisibility(VISIBLE);
                hierarchyDetailView.setNode(root, node);
            }
        });
    }

    @Override
    public void onChanged(NodeInfo nodeRoot, NodeInfo focusNode) {
        // Updates the shown node without changing visibility.
        hierarchyDetailView.setNode(nodeRoot, focusNode);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each handled press returns true so it is consumed.
            if (hierarchyDetailView.getVisibility() == VISIBLE) {
                hierarchyDetailView.setVisibility(GONE);
                return true;
            } else if (showHierachyView) {
                showHierachyView = false;
                this.hierarchyView.setVisibility(GONE);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
