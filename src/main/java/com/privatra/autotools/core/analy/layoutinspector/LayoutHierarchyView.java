package com.privatra.autotools.core.analy.layoutinspector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.automator.accessibility.NodeInfo;
import com.privatra.autotools.core.analy.layoutinfoview.OnNodeChangedListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The captured node tree as an indented list. Tapping a row with children opens or closes it and
 * selects the node; a long press reports the row to the long-click listener.
 */
public class LayoutHierarchyView extends RecyclerView {

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, NodeInfo node);
    }

    private NodeInfo mRootNode;
    private NodeInfo mSelectedNode;
    private final Set<NodeInfo> mExpanded = new HashSet<>();
    private final List<NodeInfo> mRows = new ArrayList<>();
    private OnNodeChangedListener mOnNodeChangedListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private boolean mShowClickedNodeBounds = true;
    private final Paint mBoundsPaint = new Paint();
    private final int[] mLocation = new int[2];
    private final RowAdapter mAdapter = new RowAdapter();

    public LayoutHierarchyView(Context context) {
        super(context);
        init();
    }

    public LayoutHierarchyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBoundsPaint.setStyle(Paint.Style.STROKE);
        mBoundsPaint.setColor(Color.RED);
        mBoundsPaint.setStrokeWidth(3f);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(mAdapter);
        setFocusableInTouchMode(true);
    }

    public Paint getBoundsPaint() {
        return mBoundsPaint;
    }

    public void setShowClickedNodeBounds(boolean show) {
        mShowClickedNodeBounds = show;
        invalidate();
    }

    public void setOnNodeChangedListener(OnNodeChangedListener listener) {
        mOnNodeChangedListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public NodeInfo getRootNode() {
        return mRootNode;
    }

    public void setRootNode(NodeInfo root) {
        mRootNode = root;
        mSelectedNode = null;
        mExpanded.clear();
        if (root != null) mExpanded.add(root);
        rebuild();
    }

    /**
     * Selects the node and opens every row above it so that it shows.
     */
    public void setSelectedNode(NodeInfo node) {
        mSelectedNode = node;
        for (NodeInfo p = node == null ? null : node.getParent(); p != null; p = p.getParent()) {
            mExpanded.add(p);
        }
        rebuild();
        int index = mRows.indexOf(node);
        if (index >= 0) scrollToPosition(index);
    }

    private void rebuild() {
        mRows.clear();
        if (mRootNode != null) addRows(mRootNode);
        mAdapter.notifyDataSetChanged();
        invalidate();
    }

    private void addRows(NodeInfo node) {
        mRows.add(node);
        if (mExpanded.contains(node)) {
            for (NodeInfo child : node.getChildren()) addRows(child);
        }
    }

    private int depthOf(NodeInfo node) {
        int depth = 0;
        for (NodeInfo p = node.getParent(); p != null; p = p.getParent()) depth++;
        return depth;
    }

    private void onRowClick(NodeInfo node) {
        if (!node.getChildren().isEmpty()) {
            if (!mExpanded.remove(node)) mExpanded.add(node);
        }
        NodeInfo old = mSelectedNode;
        mSelectedNode = node;
        rebuild();
        if (mOnNodeChangedListener != null && old != node) {
            mOnNodeChangedListener.onChanged(node, old == null ? node : old);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mShowClickedNodeBounds && mSelectedNode != null) {
            getLocationOnScreen(mLocation);
            Rect r = new Rect(mSelectedNode.getBoundsInScreen());
            r.offset(-mLocation[0], -mLocation[1]);
            canvas.drawRect(r, mBoundsPaint);
        }
    }

    private class RowAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.BLACK);
            textView.setSingleLine(true);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            textView.setPadding(pad, pad, pad, pad);
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final NodeInfo node = mRows.get(position);
            TextView textView = (TextView) holder.itemView;
            int indent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            textView.setPadding(indent * depthOf(node) + indent / 2, textView.getPaddingTop(),
                    textView.getPaddingRight(), textView.getPaddingBottom());
            String mark = node.getChildren().isEmpty() ? "  " : (mExpanded.contains(node) ? "▾ " : "▸ ");
            String className = node.getClassName() == null ? "" : node.getClassName();
            int dot = className.lastIndexOf('.');
            StringBuilder label = new StringBuilder(mark).append(dot >= 0 ? className.substring(dot + 1) : className);
            if (node.getId() != null) label.append("  #").append(node.getId());
            if (node.getText() != null && !node.getText().isEmpty()) label.append("  \"").append(node.getText()).append('"');
            textView.setText(label);
            textView.setBackgroundColor(node == mSelectedNode ? 0x44ff7043 : Color.TRANSPARENT);
            textView.setOnClickListener(v -> onRowClick(node));
            textView.setOnLongClickListener(v -> {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(v, node);
                    return true;
                }
                return false;
            });
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
