// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): a small list of
// choices placed just below the view it is attached to (Builder.atView); a tap reports and closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends CenterPopupView {
    String[] data;
    int[] iconIds;
    OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.6f);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        View anchor = popupInfo.atView;
        if (anchor == null) return super.contentLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        lp.leftMargin = loc[0];
        lp.topMargin = loc[1] + anchor.getHeight();
        return lp;
    }

    @Override
    protected View onCreateContentView() {
        return ListPopupHelper.build(this, null, data, iconIds, -1, selectListener, 6);
    }
}
