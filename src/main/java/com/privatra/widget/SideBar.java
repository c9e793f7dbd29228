package com.privatra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排的索引条（如 A-Z），按住滑动时报告所在的索引项，当前项放大并着色。
 */
public class SideBar extends View {

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    private String[] mData = new String[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = Color.GRAY;
    private int mBigTextColor = Color.BLACK;
    private int mSelected = -1;
    private ISideBarSelectCallBack mCallBack;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataResource(String[] data) {
        mData = data == null ? new String[0] : data;
        mSelected = -1;
        invalidate();
    }

    /**
     * 选中项的文字颜色。
     */
    public void setBigTextColor(int color) {
        mBigTextColor = color;
        invalidate();
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.length == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / mData.length;
        float textSize = Math.min(itemHeight * 0.7f, getWidth() * 0.7f);
        for (int i = 0; i < mData.length; i++) {
            boolean selected = i == mSelected;
            mPaint.setColor(selected ? mBigTextColor : mTextColor);
            mPaint.setTextSize(selected ? textSize * 1.3f : textSize);
            mPaint.setFakeBoldText(selected);
            float x = (getWidth() - mPaint.measureText(mData[i])) / 2;
            float y = itemHeight * i + (itemHeight + mPaint.getTextSize()) / 2 - mPaint.descent() / 2;
            canvas.drawText(mData[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.length == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * mData.length);
                index = Math.max(0, Math.min(mData.length - 1, index));
                if (index != mSelected) {
                    mSelected = index;
                    invalidate();
                    if (mCallBack != null) {
                        mCallBack.onSelectStr(index, mData[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelected = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
