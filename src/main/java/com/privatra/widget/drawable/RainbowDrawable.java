package com.privatra.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 彩虹色渐变的边框。
 */
public class RainbowDrawable extends Drawable {

    private static final int[] RAINBOW = {0xFFFF0000, 0xFFFF7F00, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFF8B00FF};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mColors;
    private final RectF mRect = new RectF();
    private float mStrokeWidth = 4;

    public RainbowDrawable(int[] colors) {
        mColors = colors;
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 七色彩虹边框。
     */
    public static RainbowDrawable DefaultInstance() {
        return new RainbowDrawable(RAINBOW);
    }

    public RainbowDrawable setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        mPaint.setStrokeWidth(strokeWidth);
        updateBounds(getBounds());
        invalidateSelf();
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    private void updateBounds(Rect bounds) {
        float half = mStrokeWidth / 2;
        mRect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
        mPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom,
                mColors, null, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(mRect, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
