// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: draws each edge of the
// adapter's graph as a straight line between the borders of the two node views, with an arrow head
// at the destination. TreeEdgeDecoration draws its edges another way.
package dev.bandb.graphview.decoration.edge;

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

public class ArrowEdgeDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;

    public ArrowEdgeDecoration() {
        this(null);
    }

    public ArrowEdgeDecoration(Paint linePaint) {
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
            if (a == null || b == null || a == b) continue;
            drawEdge(c, a, b, paint);
        }
    }

    /** Draws the edge from view a to view b: a line between their borders with an arrow head at b. */
    protected void drawEdge(Canvas c, View a, View b, Paint paint) {
        float ax = (a.getLeft() + a.getRight()) / 2f, ay = (a.getTop() + a.getBottom()) / 2f;
        float bx = (b.getLeft() + b.getRight()) / 2f, by = (b.getTop() + b.getBottom()) / 2f;
        float[] start = border(a, bx - ax, by - ay);
        float[] end = border(b, ax - bx, ay - by);
        c.drawLine(start[0], start[1], end[0], end[1], paint);
        double angle = Math.atan2(end[1] - start[1], end[0] - start[0]);
        float head = 10 * paint.getStrokeWidth() / 3f + 12;
        for (double side : new double[]{Math.PI / 7, -Math.PI / 7}) {
            c.drawLine(end[0], end[1], (float) (end[0] - head * Math.cos(angle + side)),
                    (float) (end[1] - head * Math.sin(angle + side)), paint);
        }
    }

    /** The point where a ray from the centre of v in direction (dx, dy) leaves v's bounds. */
    private static float[] border(View v, float dx, float dy) {
        float cx = (v.getLeft() + v.getRight()) / 2f, cy = (v.getTop() + v.getBottom()) / 2f;
        float hw = v.getWidth() / 2f, hh = v.getHeight() / 2f;
        if (dx == 0 && dy == 0) return new float[]{cx, cy};
        float sx = dx == 0 ? Float.MAX_VALUE : hw / Math.abs(dx);
        float sy = dy == 0 ? Float.MAX_VALUE : hh / Math.abs(dy);
        float s = Math.min(sx, sy);
        return new float[]{cx + dx * s, cy + dy * s};
    }
}
