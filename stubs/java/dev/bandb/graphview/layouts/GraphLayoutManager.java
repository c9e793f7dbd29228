// Stand-in for GraphView (dev.bandb.graphview), which no registry serves: the common part of the
// stand-in's graph layout managers. It measures one view per node of the adapter's graph, asks the
// subclass for the node positions, lays all views out at once and scrolls the content both ways.
package dev.bandb.graphview.layouts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dev.bandb.graphview.AbstractGraphAdapter;
import dev.bandb.graphview.graph.Graph;
import dev.bandb.graphview.graph.Node;

public abstract class GraphLayoutManager extends RecyclerView.LayoutManager {
    private AbstractGraphAdapter<?> adapter;
    private int contentWidth, contentHeight, scrollX, scrollY;

    /** Sets each node's position (Node.setPosition) from its measured size; nodes start at 0,0. */
    protected abstract void computePositions(Graph graph);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getAdapter() instanceof AbstractGraphAdapter) adapter = (AbstractGraphAdapter<?>) view.getAdapter();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        adapter = newAdapter instanceof AbstractGraphAdapter ? (AbstractGraphAdapter<?>) newAdapter : null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        Graph graph = adapter != null ? adapter.getGraph() : null;
        if (count == 0 || graph == null) return;
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            views[i] = v;
            graph.getNodeAtPosition(i).setSize(getDecoratedMeasuredWidth(v), getDecoratedMeasuredHeight(v));
        }
        computePositions(graph);
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = 0, maxY = 0;
        for (int i = 0; i < count; i++) {
            Node n = graph.getNodeAtPosition(i);
            minX = Math.min(minX, n.getX());
            minY = Math.min(minY, n.getY());
        }
        for (int i = 0; i < count; i++) {
            Node n = graph.getNodeAtPosition(i);
            n.setPosition(n.getX() - minX, n.getY() - minY);
            maxX = Math.max(maxX, n.getX() + n.getWidth());
            maxY = Math.max(maxY, n.getY() + n.getHeight());
        }
        contentWidth = maxX;
        contentHeight = maxY;
        for (int i = 0; i < count; i++) {
            Node n = graph.getNodeAtPosition(i);
            layoutDecoratedWithMargins(views[i], n.getX() - scrollX, n.getY() - scrollY,
                    n.getX() - scrollX + n.getWidth(), n.getY() - scrollY + n.getHeight());
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentWidth - getWidth());
        int to = Math.max(0, Math.min(max, scrollX + dx));
        int moved = to - scrollX;
        scrollX = to;
        offsetChildrenHorizontal(-moved);
        return moved;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int to = Math.max(0, Math.min(max, scrollY + dy));
        int moved = to - scrollY;
        scrollY = to;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
