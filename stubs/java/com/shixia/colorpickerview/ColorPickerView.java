// Stand-in for colorpickerview (com.shixia), which no registry serves: a colour bar (the hues from
// red round to red, then a white-to-black strip in the last fifth); touching or dragging picks the
// colour under the finger and reports it to the OnColorChangeListener.
package com.shixia.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private static final float HUE_PART = 0.8f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private float pickX = -1;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(4);
        marker.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(w, h);
    }

    /** The colour at a position along the bar (0..1). */
    int colorAt(float fraction) {
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (fraction < HUE_PART) {
            return Color.HSVToColor(new float[]{360f * fraction / HUE_PART, 1f, 1f});
        }
        float v = 1f - (fraction - HUE_PART) / (1f - HUE_PART);
        return Color.HSVToColor(new float[]{0f, 0f, v});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w <= 0) return;
        int hueW = (int) (w * HUE_PART);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) hues[i] = Color.HSVToColor(new float[]{60f * i, 1f, 1f});
        paint.setShader(new LinearGradient(0, 0, hueW, 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, hueW, h, paint);
        paint.setShader(new LinearGradient(hueW, 0, w, 0, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(hueW, 0, w, h, paint);
        paint.setShader(null);
        if (pickX >= 0) canvas.drawRect(pickX - 4, 2, pickX + 4, h - 2, marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                pickX = Math.max(0, Math.min(getWidth(), event.getX()));
                invalidate();
                if (listener != null && getWidth() > 0) listener.colorChanged(colorAt(pickX / getWidth()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
