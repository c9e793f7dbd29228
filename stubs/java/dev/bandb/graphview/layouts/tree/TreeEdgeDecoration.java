// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: draws the edges of the
// adapter's graph as lines from the centre of each parent view to the centre of each child view.
package dev.bandb.graphview.layouts.tree;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import dev.bandb.graphview.AbstractGraphAdapter;
import dev.bandb.graphview.graph.Edge;
import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;

public class TreeEdgeDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;

    public TreeEdgeDecoration() {
        this(null);
    }

    public TreeEdgeDecoration(Paint linePaint) {
        if (linePaint == null) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.GRAY);
            linePaint.setStrokeWidth(3f);
            linePaint.setStyle(Paint.Style.STROKE);
        }
        paint = linePaint;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof AbstractGraphAdapter)) return;
        Graph graph = ((AbstractGraphAdapter<?>) parent.getAdapter()).getGraph();
        if (graph == null) return;
        Map<Node, View> views = new HashMap<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(v);
            if (pos >= 0 && pos < graph.getNodeCount()) views.put(graph.getNodeAtPosition(pos), v);
        }
        for (Edge e : graph.getEdges()) {
            View a = views.get(e.source), b = views.get(e.destination);
            if (a == null || b == null) continue;
            c.drawLine((a.getLeft() + a.getRight()) / 2f, (a.getTop() + a.getBottom()) / 2f,
                    (b.getLeft() + b.getRight()) / 2f, (b.getTop() + b.getBottom()) / 2f, paint);
        }
    }
}
