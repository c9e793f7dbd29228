package com.privatra.autotools.core.floatmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Menu whose items lie on a circle around its centre. Collapsed, it is hidden; expanded, each
 * child is placed at an even angle on the circle.
 */
public class CircularActionMenu extends FrameLayout {

    private final int mRadius;
    private boolean mExpanded;

    public CircularActionMenu(Context context) {
        this(context, null);
    }

    public CircularActionMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularActionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = (int) (90 * context.getResources().getDisplayMetrics().density);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxW = Math.max(maxW, child.getMeasuredWidth());
            maxH = Math.max(maxH, child.getMeasuredHeight());
        }
        setMeasuredDimension(2 * mRadius + maxW, 2 * mRadius + maxH);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / Math.max(count, 1) - Math.PI / 2;
            View child = getChildAt(i);
            child.setTranslationX((float) (mRadius * Math.cos(angle)));
            child.setTranslationY((float) (mRadius * Math.sin(angle)));
        }
        mExpanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        mExpanded = false;
        setVisibility(GONE);
        if (getParent() instanceof View) {
            // The window shrinks back to the floating button.
            ((View) getParent()).requestLayout();
        }
        if (mOnCollapseListener != null) {
            mOnCollapseListener.run();
        }
    }

    private Runnable mOnCollapseListener;

    void setOnCollapseListener(Runnable listener) {
        mOnCollapseListener = listener;
    }
}
