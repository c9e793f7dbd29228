// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: draws the edges of the
// adapter's graph as lines from the centre of each parent view to the centre of each child view
// (ArrowEdgeDecoration finds the views of each edge).
package dev.bandb.graphview.layouts.tree;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import dev.bandb.graphview.decoration.edge.ArrowEdgeDecoration;

public class TreeEdgeDecoration extends ArrowEdgeDecoration {

    public TreeEdgeDecoration() {
        this(null);
    }

    public TreeEdgeDecoration(Paint linePaint) {
        super(linePaint);
    }

    @Override
    protected void drawEdge(Canvas c, View a, View b, Paint paint) {
        c.drawLine((a.getLeft() + a.getRight()) / 2f, (a.getTop() + a.getBottom()) / 2f,
                (b.getLeft() + b.getRight()) / 2f, (b.getTop() + b.getBottom()) / 2f, paint);
    }
}
