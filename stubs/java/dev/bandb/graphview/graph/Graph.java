// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: nodes and directed edges;
// a tree when every node has at most one predecessor.
package dev.bandb.graphview.graph;

import java.util.ArrayList;
import java.util.List;

public class Graph {
    private final List<Node> nodes = new ArrayList<>();
    private final List<Edge> edges = new ArrayList<>();

    public void addNode(Node node) {
        if (!nodes.contains(node)) nodes.add(node);
    }

    public void addEdge(Node source, Node destination) {
        addNode(source);
        addNode(destination);
        edges.add(new Edge(source, destination));
    }

    public List<Node> getNodes() { return nodes; }
    public List<Edge> getEdges() { return edges; }
    public int getNodeCount() { return nodes.size(); }
    public Node getNodeAtPosition(int position) { return nodes.get(position); }

    public List<Node> successorsOf(Node node) {
        List<Node> out = new ArrayList<>();
        for (Edge e : edges) if (e.source == node) out.add(e.destination);
        return out;
    }

    public boolean hasPredecessor(Node node) {
        for (Edge e : edges) if (e.destination == node) return true;
        return false;
    }
}
