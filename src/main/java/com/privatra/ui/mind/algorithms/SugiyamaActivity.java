package com.privatra.ui.mind.algorithms;

import com.privatra.ui.mind.GraphActivity;

import dev.bandb.graphview.decoration.edge.ArrowEdgeDecoration;
import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;
import dev.bandb.graphview.layouts.layered.SugiyamaConfiguration;
import dev.bandb.graphview.layouts.layered.SugiyamaLayoutManager;

/**
 * 向型层数图: a directed graph drawn in layers (Sugiyama), using the graph's hierarchy.
 */
public class SugiyamaActivity extends GraphActivity {

    @Override
    public Graph createGraph() {
        Graph graph = new Graph();
        Node[] nodes = new Node[10];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = new Node("节点 " + (i + 1));
        }
        int[][] edges = {{0, 1}, {0, 2}, {1, 3}, {2, 3}, {2, 4}, {3, 5}, {4, 5}, {4, 6}, {5, 7}, {6, 7}, {6, 8}, {1, 9}, {9, 7}};
        for (int[] e : edges) {
            graph.addEdge(nodes[e[0]], nodes[e[1]]);
        }
        return graph;
    }

    @Override
    public void setLayoutManager() {
        SugiyamaConfiguration configuration = new SugiyamaConfiguration.Builder()
                .setNodeSeparation(100)
                .setLevelSeparation(100)
                .build();
        recyclerView.setLayoutManager(new SugiyamaLayoutManager(this, configuration));
    }

    @Override
    public void setEdgeDecoration() {
        recyclerView.addItemDecoration(new ArrowEdgeDecoration());
    }
}
