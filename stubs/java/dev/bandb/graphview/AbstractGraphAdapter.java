// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: a RecyclerView adapter
// whose items are the nodes of a Graph (one view per node).
package dev.bandb.graphview;

import androidx.recyclerview.widget.RecyclerView;

import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;

public abstract class AbstractGraphAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Graph graph;

    public Graph getGraph() {
        return graph;
    }

    public void submitGraph(Graph graph) {
        this.graph = graph;
        notifyDataSetChanged();
    }

    public Node getNode(int position) {
        return graph == null ? null : graph.getNodeAtPosition(position);
    }

    @Override
    public int getItemCount() {
        return graph == null ? 0 : graph.getNodeCount();
    }
}
