// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: a node of a graph, holding
// the caller's data; the layout manager stores its place here.
package dev.bandb.graphview.graph;

public class Node {
    private final Object data;
    int x, y, width, height;

    public Node(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public void setPosition(int x, int y) { this.x = x; this.y = y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setSize(int width, int height) { this.width = width; this.height = height; }
}
