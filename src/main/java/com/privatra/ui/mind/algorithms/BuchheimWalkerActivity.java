package com.privatra.ui.mind.algorithms;

import com.privatra.ui.mind.GraphActivity;

import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;
import dev.bandb.graphview.layouts.tree.BuchheimWalkerConfiguration;
import dev.bandb.graphview.layouts.tree.BuchheimWalkerLayoutManager;
import dev.bandb.graphview.layouts.tree.TreeEdgeDecoration;

/**
 * 树形结构图: a tree laid out by the Buchheim-Walker algorithm, top to bottom.
 */
public class BuchheimWalkerActivity extends GraphActivity {

    @Override
    public Graph createGraph() {
        Graph graph = new Graph();
        Node[] nodes = new Node[12];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = new Node("节点 " + (i + 1));
        }
        int[][] edges = {{0, 1}, {0, 2}, {0, 3}, {1, 4}, {1, 5}, {2, 6}, {3, 7}, {3, 8}, {7, 9}, {7, 10}, {8, 11}};
        for (int[] e : edges) {
            graph.addEdge(nodes[e[0]], nodes[e[1]]);
        }
        return graph;
    }

    @Override
    public void setLayoutManager() {
        BuchheimWalkerConfiguration configuration = new BuchheimWalkerConfiguration.Builder()
                .setSiblingSeparation(100)
                .setLevelSeparation(100)
                .setSubtreeSeparation(100)
                .setOrientation(BuchheimWalkerConfiguration.ORIENTATION_TOP_BOTTOM)
                .build();
        recyclerView.setLayoutManager(new BuchheimWalkerLayoutManager(this, configuration));
    }

    @Override
    public void setEdgeDecoration() {
        recyclerView.addItemDecoration(new TreeEdgeDecoration());
    }
}
