// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): a centred
// dialog with title, content and cancel/confirm buttons (built in code; the library's layout is absent).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView {
    protected CharSequence title, content, hint;
    protected CharSequence cancelText = "取消", confirmText = "确定";
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    protected boolean isHideCancel;
    protected TextView tvTitle, tvContent, tvCancel, tvConfirm;
    protected LinearLayout body;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public void setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public void setHideCancel(boolean hideCancel) {
        isHideCancel = hideCancel;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        if (cancelText != null) this.cancelText = cancelText;
        if (tvCancel != null) tvCancel.setText(this.cancelText);
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        if (confirmText != null) this.confirmText = confirmText;
        if (tvConfirm != null) tvConfirm.setText(this.confirmText);
        return this;
    }

    protected TextView text(CharSequence s, float sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    @Override
    protected View onCreateContentView() {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 16);
        body = new LinearLayout(c);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(c, 10));
        body.setBackground(bg);
        tvTitle = text(title, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        body.addView(tvTitle);
        tvContent = text(content, 15);
        tvContent.setPadding(0, pad / 2, 0, pad / 2);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        body.addView(tvContent);
        addExtraContent(body);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        tvCancel = text(cancelText, 16);
        tvConfirm = text(confirmText, 16);
        tvConfirm.setTextColor(Color.parseColor("#1E88E5"));
        tvCancel.setPadding(pad, pad / 2, pad, pad / 2);
        tvConfirm.setPadding(pad, pad / 2, pad / 2, pad / 2);
        tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            onConfirmClicked();
            dismiss();
        });
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        body.addView(buttons);
        return body;
    }

    /** Room for the input field of InputConfirmPopupView. */
    protected void addExtraContent(LinearLayout body) {
    }

    protected void onConfirmClicked() {
        if (confirmListener != null) confirmListener.onConfirm();
    }
}
