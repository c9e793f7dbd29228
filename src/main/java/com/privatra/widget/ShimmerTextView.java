/*
 * Text view whose glyphs are painted with a horizontal gradient, grey at both ends and centercolor
 * in the middle, that keeps sliding across the text. onMeasure rebuilds the gradient for the
 * measured width and installs it on the text paint. Each onDraw shifts the gradient by a tenth of
 * the width and schedules the next redraw after speed milliseconds, so the sweep keeps running for
 * as long as the view is drawn.
 */
package com.privatra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShimmerTextView extends AppCompatTextView {
    private int mViewWidth = 0;
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Matrix mGradientMatrix;
    private int mTranslate = 0;
    private boolean mAnimating = true;
    /**
     * Delay in milliseconds between animation frames; larger values slow the sweep.
     */
    private int speed = 50;
    private int centercolor = android.graphics.Color.WHITE;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = getPaint();
        mGradientMatrix = new Matrix();
    }

    public int getCentercolor() {
        return centercolor;
    }

    /**
     * The gradient is only built in onMeasure, so a new color appears after the next measure pass.
     */
    public void setCentercolor(int centercolor) {
        this.centercolor = centercolor;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        // CLAMP extends the end grey beyond the gradient, so text outside the shifted band stays
        // grey.
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{0xFF888888, centercolor, 0xFF888888}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimating && mGradientMatrix != null) {

            // Move the gradient a tenth of the width per frame, wrapping back past the left edge.
            mTranslate += mViewWidth / 10;
            // With a width of 200 the offset climbs by 20 per frame from 0 to 400; the next step
            // gives 420, which resets it to -200 so the band re-enters from the left. A width
            // under 10 gives a step of 0, and the band stays still.
            if (mTranslate > 2 * mViewWidth) {
                mTranslate = -mViewWidth;
            }
            mGradientMatrix.setTranslate(mTranslate, 0);
            mLinearGradient.setLocalMatrix(mGradientMatrix);
            postInvalidateDelayed(speed);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
    }
}
