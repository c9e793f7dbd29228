package com.privatra.autotools.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A small popup menu (a rounded bubble with one text row per item) shown at a given place over a
 * view; rows report their position to the item click listener.
 */
public class BubblePopupMenu extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public BubblePopupMenu(Context context, List<String> items) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xee263238);
        background.setCornerRadius(dp(context, 6));
        content.setBackground(background);
        int pad = dp(context, 10);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(items.get(i));
            row.setTextColor(Color.WHITE);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            row.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
            });
            content.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Measures the content so its size is known before the first show.
     */
    public void preMeasure() {
        getContentView().measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * Shows the menu with its top left at (x, y) from the top left of parent in its window. When it
     * would run off the bottom, it opens above that point instead, lifted by contentHeight (the
     * height of what it points at) plus its own height.
     */
    public void showAsDropDownAtLocation(View parent, int contentHeight, int x, int y) {
        if (getContentView().getMeasuredHeight() <= 0) preMeasure();
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        int menuHeight = getContentView().getMeasuredHeight();
        int top = location[1] + y;
        int rootHeight = parent.getRootView().getHeight();
        if (rootHeight > 0 && top + menuHeight > rootHeight) {
            top = Math.max(0, top - contentHeight - menuHeight);
        }
        showAtLocation(parent, Gravity.NO_GRAVITY, Math.max(0, location[0] + x), top);
    }
}
