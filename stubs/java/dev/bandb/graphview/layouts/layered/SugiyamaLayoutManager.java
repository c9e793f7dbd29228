// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: a layered (Sugiyama-style)
// layout of a directed graph. Each node's layer is the length of the longest path reaching it (edges
// closing a cycle are ignored); within a layer nodes are ordered by the mean place of their
// predecessors (a few barycentre sweeps), then placed side by side nodeSeparation apart, layers
// levelSeparation apart from top to bottom, each layer centred.
package dev.bandb.graphview.layouts.layered;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dev.bandb.graphview.graph.Edge;
import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;
import dev.bandb.graphview.layouts.GraphLayoutManager;

public class SugiyamaLayoutManager extends GraphLayoutManager {
    private final SugiyamaConfiguration config;

    public SugiyamaLayoutManager(Context context, SugiyamaConfiguration configuration) {
        this.config = configuration;
    }

    @Override
    protected void computePositions(Graph graph) {
        List<Node> nodes = graph.getNodes();
        int n = nodes.size();
        // order of a depth-first search from the nodes; an edge back to a node on the stack closes a cycle
        List<Edge> forward = new ArrayList<>();
        int[] state = new int[n];
        for (int i = 0; i < n; i++) if (state[i] == 0) dfs(graph, nodes, i, state, forward);
        int[] layer = new int[n];
        boolean changed = true;
        for (int round = 0; changed && round <= n; round++) {
            changed = false;
            for (Edge e : forward) {
                int a = nodes.indexOf(e.source), b = nodes.indexOf(e.destination);
                if (layer[b] < layer[a] + 1) {
                    layer[b] = layer[a] + 1;
                    changed = true;
                }
            }
        }
        int maxLayer = 0;
        for (int l : layer) maxLayer = Math.max(maxLayer, l);
        List<List<Integer>> layers = new ArrayList<>();
        for (int l = 0; l <= maxLayer; l++) layers.add(new ArrayList<>());
        for (int i = 0; i < n; i++) layers.get(layer[i]).add(i);
        Map<Integer, Double> place = new HashMap<>();
        for (List<Integer> row : layers) for (int p = 0; p < row.size(); p++) place.put(row.get(p), (double) p);
        for (int sweep = 0; sweep < 4; sweep++) {
            for (int l = 1; l <= maxLayer; l++) {
                List<Integer> row = layers.get(l);
                Map<Integer, Double> bary = new HashMap<>();
                for (int v : row) {
                    double sum = 0;
                    int count = 0;
                    for (Edge e : forward) {
                        if (nodes.indexOf(e.destination) == v) {
                            sum += place.get(nodes.indexOf(e.source));
                            count++;
                        }
                    }
                    bary.put(v, count == 0 ? place.get(v) : sum / count);
                }
                row.sort((a, b) -> Double.compare(bary.get(a), bary.get(b)));
                for (int p = 0; p < row.size(); p++) place.put(row.get(p), (double) p);
            }
        }
        int maxHeight = 0, widest = 0;
        int[] rowWidth = new int[maxLayer + 1];
        for (int l = 0; l <= maxLayer; l++) {
            int w = 0;
            for (int v : layers.get(l)) {
                w += nodes.get(v).getWidth();
                maxHeight = Math.max(maxHeight, nodes.get(v).getHeight());
            }
            w += Math.max(0, layers.get(l).size() - 1) * config.nodeSeparation;
            rowWidth[l] = w;
            widest = Math.max(widest, w);
        }
        for (int l = 0; l <= maxLayer; l++) {
            int x = (widest - rowWidth[l]) / 2;
            int y = l * (maxHeight + config.levelSeparation);
            for (int v : layers.get(l)) {
                Node node = nodes.get(v);
                node.setPosition(x, y);
                x += node.getWidth() + config.nodeSeparation;
            }
        }
    }

    private void dfs(Graph graph, List<Node> nodes, int i, int[] state, List<Edge> forward) {
        state[i] = 1;
        for (Edge e : graph.getEdges()) {
            if (e.source != nodes.get(i)) continue;
            int j = nodes.indexOf(e.destination);
            if (state[j] == 1) continue;
            forward.add(e);
            if (state[j] == 0) dfs(graph, nodes, j, state, forward);
        }
        state[i] = 2;
    }
}
