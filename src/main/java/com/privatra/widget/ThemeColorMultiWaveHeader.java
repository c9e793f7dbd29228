package com.privatra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.privatra.theme.ThemeColor;
import com.privatra.theme.ThemeColorManager;
import com.privatra.theme.ThemeColorMutable;

/**
 * 几层半透明的主题色波浪，start 后流动，stop 后停住。
 */
public class ThemeColorMultiWaveHeader extends View implements ThemeColorMutable {

    private static final int WAVES = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mColor;
    private float mPhase;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mPhase += 0.15f;
            invalidate();
            postOnAnimationDelayed(this, 16);
        }
    };

    public ThemeColorMultiWaveHeader(Context context) {
        super(context);
        ThemeColorManager.add(this);
    }

    public ThemeColorMultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeColorManager.add(this);
    }

    public ThemeColorMultiWaveHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeColorManager.add(this);
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            postOnAnimation(mTick);
        }
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void setThemeColor(ThemeColor color) {
        mColor = color.colorPrimary;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        for (int i = 0; i < WAVES; i++) {
            float amplitude = h * (0.08f + 0.04f * i);
            float base = h * (0.45f + 0.1f * i);
            float k = (float) (2 * Math.PI * (1 + i * 0.3f) / w);
            float phase = mPhase * (1 + i * 0.5f) + i;
            mPath.reset();
            mPath.moveTo(0, h);
            for (int x = 0; x <= w; x += 4) {
                mPath.lineTo(x, (float) (base + amplitude * Math.sin(k * x + phase)));
            }
            mPath.lineTo(w, h);
            mPath.close();
            mPaint.setColor((mColor & 0x00FFFFFF) | ((0x50 + 0x30 * i) << 24));
            canvas.drawPath(mPath, mPaint);
        }
    }
}
