// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: a directed edge.
package dev.bandb.graphview.graph;

public class Edge {
    public final Node source;
    public final Node destination;

    public Edge(Node source, Node destination) {
        this.source = source;
        this.destination = destination;
    }
}
