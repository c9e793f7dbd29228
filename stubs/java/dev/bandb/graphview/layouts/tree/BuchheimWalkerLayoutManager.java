// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: a RecyclerView layout
// manager that lays the adapter's graph out as a tree. Leaves take successive slots along the
// breadth axis (siblings apart by siblingSeparation, separate subtrees by subtreeSeparation), a parent
// is centred over its children, levels are levelSeparation apart; the orientation turns or mirrors
// the result. Measuring, laying out and scrolling are GraphLayoutManager's.
package dev.bandb.graphview.layouts.tree;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;
import dev.bandb.graphview.layouts.GraphLayoutManager;

public class BuchheimWalkerLayoutManager extends GraphLayoutManager {
    private final BuchheimWalkerConfiguration config;

    public BuchheimWalkerLayoutManager(Context context, BuchheimWalkerConfiguration configuration) {
        this.config = configuration;
    }

    private boolean horizontal() {
        return config.orientation == BuchheimWalkerConfiguration.ORIENTATION_LEFT_RIGHT
                || config.orientation == BuchheimWalkerConfiguration.ORIENTATION_RIGHT_LEFT;
    }

    @Override
    protected void computePositions(Graph graph) {
        int count = graph.getNodeCount();
        Map<Node, Integer> index = new HashMap<>();
        int maxBreadth = 0, maxDepth = 0;
        for (int i = 0; i < count; i++) {
            Node n = graph.getNodeAtPosition(i);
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
        int depthSpan = (maxLevel + 1) * maxDepth + maxLevel * config.levelSeparation;
        for (int i = 0; i < count; i++) {
            Node n = graph.getNodeAtPosition(i);
            int d = level[i] * (maxDepth + config.levelSeparation);
            int b = (int) breadth[i];
            switch (config.orientation) {
                case BuchheimWalkerConfiguration.ORIENTATION_BOTTOM_TOP: n.setPosition(b, depthSpan - d - n.getHeight()); break;
                case BuchheimWalkerConfiguration.ORIENTATION_LEFT_RIGHT: n.setPosition(d, b); break;
                case BuchheimWalkerConfiguration.ORIENTATION_RIGHT_LEFT: n.setPosition(depthSpan - d - n.getWidth(), b); break;
                default: n.setPosition(b, d); break;
            }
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
}
