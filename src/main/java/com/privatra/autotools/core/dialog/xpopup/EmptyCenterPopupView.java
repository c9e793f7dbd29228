package com.privatra.autotools.core.dialog.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.privatra.autotools.R;

/**
 * 空白的居中弹窗，由调用方放入内容；没有内容时显示空白提示。
 */
public class EmptyCenterPopupView extends CenterPopupView {

    private FrameLayout rootview;
    private TextView tvempty;

    public EmptyCenterPopupView(Context context) {
        super(context);
        addInnerContent();
        rootview = findViewById(R.id.rootView);
        tvempty = findViewById(R.id.tv_empty);
    }

    public EmptyCenterPopupView addRootView(View view) {
        tvempty.setVisibility(View.GONE);
        rootview.addView(view);
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_empty_center;
    }
}
