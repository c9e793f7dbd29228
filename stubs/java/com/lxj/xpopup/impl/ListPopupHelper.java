// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): builds the
// scrolling list of choices that the list popups show (the library's layouts are absent).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

class ListPopupHelper {
    static View build(final BasePopupView popup, CharSequence title, final String[] data, int[] iconIds,
                      int checkedPosition, final OnSelectListener listener, float radiusDp) {
        Context c = popup.getContext();
        int pad = XPopupUtils.dp2px(c, 14);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(c, radiusDp));
        root.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView tv = new TextView(c);
            tv.setText(title);
            tv.setTextSize(17);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            root.addView(tv);
        }
        ScrollView scroll = new ScrollView(c);
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll);
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView item = new TextView(c);
                item.setText(data[i]);
                item.setTextSize(15);
                item.setTextColor(i == checkedPosition ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
                item.setPadding(pad, pad, pad, pad);
                item.setGravity(Gravity.CENTER_VERTICAL);
                if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                    item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                    item.setCompoundDrawablePadding(pad / 2);
                }
                item.setOnClickListener(v -> {
                    if (listener != null) listener.onSelect(position, data[position]);
                    popup.dismiss();
                });
                list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        return root;
    }
}
