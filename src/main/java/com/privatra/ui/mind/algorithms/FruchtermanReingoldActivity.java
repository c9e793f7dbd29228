package com.privatra.ui.mind.algorithms;

import com.privatra.ui.mind.GraphActivity;

import dev.bandb.graphview.decoration.edge.ArrowEdgeDecoration;
import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;
import dev.bandb.graphview.layouts.energy.FruchtermanReingoldLayoutManager;

/**
 * 向型图: a directed graph laid out by simulated attraction and repulsion (Fruchterman-Reingold).
 */
public class FruchtermanReingoldActivity extends GraphActivity {

    @Override
    public Graph createGraph() {
        Graph graph = new Graph();
        Node[] nodes = new Node[8];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = new Node("节点 " + (i + 1));
        }
        int[][] edges = {{0, 1}, {0, 2}, {0, 3}, {2, 3}, {2, 4}, {4, 5}, {5, 6}, {6, 4}, {3, 7}, {7, 1}};
        for (int[] e : edges) {
            graph.addEdge(nodes[e[0]], nodes[e[1]]);
        }
        return graph;
    }

    @Override
    public void setLayoutManager() {
        recyclerView.setLayoutManager(new FruchtermanReingoldLayoutManager(this, 1000));
    }

    @Override
    public void setEdgeDecoration() {
        recyclerView.addItemDecoration(new ArrowEdgeDecoration());
    }
}
