// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: a force-directed layout
// (Fruchterman-Reingold). Nodes start on a circle; in each iteration every pair repels with k²/d,
// every edge attracts with d²/k, and each node moves at most the current temperature, which cools
// linearly to zero. Positions are deterministic for a given graph.
package dev.bandb.graphview.layouts.energy;

import android.content.Context;

import java.util.List;

import dev.bandb.graphview.graph.Edge;
import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;
import dev.bandb.graphview.layouts.GraphLayoutManager;

public class FruchtermanReingoldLayoutManager extends GraphLayoutManager {
    private final int iterations;

    public FruchtermanReingoldLayoutManager(Context context, int iterations) {
        this.iterations = Math.max(1, iterations);
    }

    @Override
    protected void computePositions(Graph graph) {
        List<Node> nodes = graph.getNodes();
        int n = nodes.size();
        int maxSize = 1;
        for (Node node : nodes) maxSize = Math.max(maxSize, Math.max(node.getWidth(), node.getHeight()));
        double k = maxSize * 2.0;
        double radius = k * Math.max(1, n) / (2 * Math.PI) + k;
        double[] x = new double[n], y = new double[n];
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / Math.max(1, n);
            x[i] = radius * Math.cos(a);
            y[i] = radius * Math.sin(a);
        }
        double temperature = radius / 2;
        for (int it = 0; it < iterations; it++) {
            double[] dx = new double[n], dy = new double[n];
            for (int i = 0; i < n; i++) {
                for (int j = i + 1; j < n; j++) {
                    double ex = x[i] - x[j], ey = y[i] - y[j];
                    double d = Math.max(0.01, Math.sqrt(ex * ex + ey * ey));
                    double f = k * k / d;
                    dx[i] += ex / d * f;
                    dy[i] += ey / d * f;
                    dx[j] -= ex / d * f;
                    dy[j] -= ey / d * f;
                }
            }
            for (Edge e : graph.getEdges()) {
                int a = nodes.indexOf(e.source), b = nodes.indexOf(e.destination);
                if (a < 0 || b < 0 || a == b) continue;
                double ex = x[a] - x[b], ey = y[a] - y[b];
                double d = Math.max(0.01, Math.sqrt(ex * ex + ey * ey));
                double f = d * d / k;
                dx[a] -= ex / d * f;
                dy[a] -= ey / d * f;
                dx[b] += ex / d * f;
                dy[b] += ey / d * f;
            }
            double t = temperature * (1 - (double) it / iterations);
            for (int i = 0; i < n; i++) {
                double len = Math.max(0.01, Math.sqrt(dx[i] * dx[i] + dy[i] * dy[i]));
                double step = Math.min(len, t);
                x[i] += dx[i] / len * step;
                y[i] += dy[i] / len * step;
            }
        }
        for (int i = 0; i < n; i++) {
            Node node = nodes.get(i);
            node.setPosition((int) (x[i] - node.getWidth() / 2.0), (int) (y[i] - node.getHeight() / 2.0));
        }
    }
}
