/*
 * Declares a custom view whose constructors and its layout, measure and draw overrides only
 * delegate to View, so it behaves like a plain, empty View with default sizing and no drawing of
 * its own.
 */
package com.privatra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可拖动球形控件
 */
public class DragBallView extends View {

    public DragBallView(Context context) {
        super(context);
    }

    public DragBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Delegating keeps View's default measurement, which records a measured size from the
        // specs; any replacement onMeasure must set a measured dimension itself.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
