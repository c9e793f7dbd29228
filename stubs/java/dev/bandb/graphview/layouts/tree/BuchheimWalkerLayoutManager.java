// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: a RecyclerView layout
// manager that lays the adapter's graph out as a tree. Leaves take successive slots along the
// breadth axis (siblings apart by siblingSeparation, separate subtrees by subtreeSeparation), a parent
// is centred over its children, levels are levelSeparation apart; the orientation turns or mirrors
// the result. All views are laid out at once; the content scrolls both ways.
package dev.bandb.graphview.layouts.tree;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dev.bandb.graphview.AbstractGraphAdapter;
import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;

public class BuchheimWalkerLayoutManager extends RecyclerView.LayoutManager {
    private final BuchheimWalkerConfiguration config;
    private AbstractGraphAdapter<?> adapter;
    private int contentWidth, contentHeight, scrollX, scrollY;

    public BuchheimWalkerLayoutManager(Context context, BuchheimWalkerConfiguration configuration) {
        this.config = configuration;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getAdapter() instanceof AbstractGraphAdapter) adapter = (AbstractGraphAdapter<?>) view.getAdapter();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        adapter = newAdapter instanceof AbstractGraphAdapter ? (AbstractGraphAdapter<?>) newAdapter : null;
    }

    private boolean horizontal() {
        return config.orientation == BuchheimWalkerConfiguration.ORIENTATION_LEFT_RIGHT
                || config.orientation == BuchheimWalkerConfiguration.ORIENTATION_RIGHT_LEFT;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        Graph graph = adapter != null ? adapter.getGraph() : null;
        if (count == 0 || graph == null) return;
        View[] views = new View[count];
        Map<Node, Integer> index = new HashMap<>();
        int maxBreadth = 0, maxDepth = 0;
        for (int i = 0; i < count; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            views[i] = v;
            Node n = graph.getNodeAtPosition(i);
            n.setSize(getDecoratedMeasuredWidth(v), getDecoratedMeasuredHeight(v));
            index.put(n, i);
            maxBreadth = Math.max(maxBreadth, horizontal() ? n.getHeight() : n.getWidth());
            maxDepth = Math.max(maxDepth, horizontal() ? n.getWidth() : n.getHeight());
        }
        float[] breadth = new float[count];
        int[] level = new int[count];
        float[] next = {0};
        int maxLevel = 0;
        for (Node root : graph.getNodes()) {
            if (graph.hasPredecessor(root)) continue;
            if (next[0] > 0) next[0] += config.subtreeSeparation - config.siblingSeparation;
            place(graph, root, 0, index, breadth, level, next, maxBreadth);
        }
        for (int l : level) maxLevel = Math.max(maxLevel, l);
        float span = Math.max(next[0] - config.siblingSeparation, maxBreadth);
        int depthSpan = (maxLevel + 1) * maxDepth + maxLevel * config.levelSeparation;
        contentWidth = horizontal() ? depthSpan : (int) span;
        contentHeight = horizontal() ? (int) span : depthSpan;
        for (int i = 0; i < count; i++) {
            Node n = graph.getNodeAtPosition(i);
            int d = level[i] * (maxDepth + config.levelSeparation);
            int b = (int) breadth[i];
            int x, y;
            switch (config.orientation) {
                case BuchheimWalkerConfiguration.ORIENTATION_BOTTOM_TOP: x = b; y = depthSpan - d - n.getHeight(); break;
                case BuchheimWalkerConfiguration.ORIENTATION_LEFT_RIGHT: x = d; y = b; break;
                case BuchheimWalkerConfiguration.ORIENTATION_RIGHT_LEFT: x = depthSpan - d - n.getWidth(); y = b; break;
                default: x = b; y = d; break;
            }
            n.setPosition(x, y);
            layoutDecoratedWithMargins(views[i], x - scrollX, y - scrollY, x - scrollX + n.getWidth(),
                    y - scrollY + n.getHeight());
        }
    }

    /** Places a subtree; returns the centre of its root along the breadth axis. */
    private float place(Graph graph, Node node, int depth, Map<Node, Integer> index, float[] breadth,
                        int[] level, float[] next, int slot) {
        Integer i = index.get(node);
        List<Node> children = graph.successorsOf(node);
        float centre;
        if (children.isEmpty()) {
            centre = next[0] + slot / 2f;
            next[0] += slot + config.siblingSeparation;
        } else {
            float first = 0, last = 0;
            for (int c = 0; c < children.size(); c++) {
                float cc = place(graph, children.get(c), depth + 1, index, breadth, level, next, slot);
                if (c == 0) first = cc;
                last = cc;
            }
            centre = (first + last) / 2f;
        }
        if (i != null) {
            int size = horizontal() ? node.getHeight() : node.getWidth();
            breadth[i] = centre - size / 2f;
            level[i] = depth;
        }
        return centre;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentWidth - getWidth());
        int to = Math.max(0, Math.min(max, scrollX + dx));
        int moved = to - scrollX;
        scrollX = to;
        offsetChildrenHorizontal(-moved);
        return moved;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int to = Math.max(0, Math.min(max, scrollY + dy));
        int moved = to - scrollY;
        scrollY = to;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
