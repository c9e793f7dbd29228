// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): a popup whose
// content (getImplLayoutId) sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
    }

    /** The inflated content (getImplLayoutId), set before onCreate. */
    protected android.view.View contentView;

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        contentView = contentFrame.getChildCount() > 0 ? contentFrame.getChildAt(0) : null;
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
