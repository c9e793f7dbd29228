package com.privatra.autotools.core.analy.layoutinspector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.privatra.automator.accessibility.NodeInfo;

import java.util.List;

/**
 * Draws the screen bounds of every node of a captured tree over the screen. A tap selects the
 * smallest node under the finger, highlights it and reports it to the listener.
 */
public class LayoutBoundsView extends View {

    private NodeInfo mRootNode;
    private NodeInfo mSelectedNode;
    private OnNodeInfoSelectListener mOnNodeInfoSelectListener;
    private final Paint mBoundsPaint = new Paint();
    private final Paint mFillingPaint = new Paint();
    private final int[] mLocation = new int[2];
    private int mStatusBarHeight;

    public LayoutBoundsView(Context context) {
        super(context);
        init();
    }

    public LayoutBoundsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBoundsPaint.setColor(Color.DKGRAY);
        mBoundsPaint.setStyle(Paint.Style.STROKE);
        mBoundsPaint.setStrokeWidth(2f);
        mFillingPaint.setColor(0x66ff7043);
        mFillingPaint.setStyle(Paint.Style.FILL);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        mStatusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setFocusableInTouchMode(true);
        setWillNotDraw(false);
    }

    public Paint getBoundsPaint() {
        return mBoundsPaint;
    }

    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }

    public void setOnNodeInfoSelectListener(OnNodeInfoSelectListener listener) {
        mOnNodeInfoSelectListener = listener;
    }

    public void setRootNode(NodeInfo rootNode) {
        mRootNode = rootNode;
        mSelectedNode = null;
        invalidate();
    }

    public void setSelectedNode(NodeInfo selectedNode) {
        mSelectedNode = selectedNode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getLocationOnScreen(mLocation);
        canvas.save();
        // Node bounds are in screen coordinates; this view may start below the status bar.
        canvas.translate(-mLocation[0], -mLocation[1]);
        if (mRootNode != null) {
            drawBounds(canvas, mRootNode);
        }
        if (mSelectedNode != null) {
            canvas.drawRect(mSelectedNode.getBoundsInScreen(), mFillingPaint);
        }
        canvas.restore();
    }

    private void drawBounds(Canvas canvas, NodeInfo node) {
        canvas.drawRect(node.getBoundsInScreen(), mBoundsPaint);
        List<NodeInfo> children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            drawBounds(canvas, children.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRootNode == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            NodeInfo node = findNodeAt(mRootNode, (int) event.getRawX(), (int) event.getRawY());
            if (node != null) {
                mSelectedNode = node;
                invalidate();
                if (mOnNodeInfoSelectListener != null) {
                    mOnNodeInfoSelectListener.onNodeSelect(node, event.getEventTime() - event.getDownTime());
                }
            }
        }
        return true;
    }

    /**
     * The node with the smallest area whose bounds contain the point, or null.
     */
    private NodeInfo findNodeAt(NodeInfo node, int x, int y) {
        NodeInfo best = null;
        Rect bounds = node.getBoundsInScreen();
        if (bounds.contains(x, y)) {
            best = node;
        }
        List<NodeInfo> children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            NodeInfo found = findNodeAt(children.get(i), x, y);
            if (found != null && (best == null || area(found) <= area(best))) {
                best = found;
            }
        }
        return best;
    }

    private static long area(NodeInfo node) {
        Rect r = node.getBoundsInScreen();
        return (long) r.width() * r.height();
    }
}
