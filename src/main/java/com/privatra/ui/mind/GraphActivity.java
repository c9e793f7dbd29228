package com.privatra.ui.mind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

import dev.bandb.graphview.AbstractGraphAdapter;
import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;

/**
 * A graph demo screen: the nodes of the graph from createGraph(), one text view each, laid out by
 * the layout manager and joined by the edge decoration of the subclass.
 */
public abstract class GraphActivity extends AppCompatActivity {
    protected RecyclerView recyclerView;
    protected AbstractGraphAdapter<NodeViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        recyclerView = findViewById(R.id.graph_recycler);
        setLayoutManager();
        setEdgeDecoration();
        setupAdapter(createGraph());
    }

    public abstract Graph createGraph();

    public abstract void setLayoutManager();

    public abstract void setEdgeDecoration();

    private void setupAdapter(Graph graph) {
        adapter = new AbstractGraphAdapter<NodeViewHolder>() {
            @NonNull
            @Override
            public NodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_graph_node, parent, false);
                return new NodeViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull NodeViewHolder holder, int position) {
                Node node = getNode(position);
                holder.textView.setText(String.valueOf(node.getData()));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.submitGraph(graph);
    }

    public static class NodeViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public NodeViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.graph_node_text);
        }
    }
}
