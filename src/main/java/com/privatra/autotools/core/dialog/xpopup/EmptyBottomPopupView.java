/*
 * A bottom popup whose layout shows an empty-state text until callers put their own views into its
 * frame container. Adding a view hides that text, and the popup's height is capped below the
 * action bar.
 */
package com.privatra.autotools.core.dialog.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.privatra.autotools.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Description: 空白底部弹窗
 */
public class EmptyBottomPopupView extends BottomPopupView {

    private FrameLayout rootview;
    private TextView tvempty;

    public EmptyBottomPopupView(Context context) {
        super(context);
        // Adds the layout from getImplLayoutId before the lookups below, so both views can be
        // found inside the constructor.
        addInnerContent();
        rootview = findViewById(R.id.rootView);
        tvempty = findViewById(R.id.tv_empty);
    }

    public FrameLayout getRootview() {
        return rootview;
    }

    public EmptyBottomPopupView addRootView(View view) {
        if (tvempty == null) {
            tvempty = findViewById(R.id.tv_empty);
        }
        // The placeholder is hidden on each add, so it stays gone once any content view has been
        // added.
        tvempty.setVisibility(View.GONE);
        if (rootview == null) {
            rootview = findViewById(R.id.rootview);
        }
        rootview.addView(view);
        return this;
    }

    public EmptyBottomPopupView addRootView(View view, FrameLayout.LayoutParams params) {
        tvempty.setVisibility(View.GONE);
        rootview.addView(view,params);
        return this;
    }

    @Override
    protected int getMaxHeight() {
        // Example: a 2000 px screen with a 150 px action bar gives a maximum height of 1850 px.
        return ScreenUtils.getScreenHeight() - BarUtils.getActionBarHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_empty_fullscreen;
    }
}
