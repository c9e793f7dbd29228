package com.privatra.widget.expandable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 展开/收起的箭头：收起时向下，展开时向上，可以带转动动画。
 */
public class ExpandableItemIndicator extends AppCompatImageView {

    private static final long DURATION = 200;

    public ExpandableItemIndicator(Context context) {
        super(context);
        init();
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.arrow_down_float);
        }
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    public void setExpandedState(boolean isExpanded, boolean animate) {
        float rotation = isExpanded ? 180f : 0f;
        animate().cancel();
        if (animate) {
            animate().rotation(rotation).setDuration(DURATION).start();
        } else {
            setRotation(rotation);
        }
    }
}
