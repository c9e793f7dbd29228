// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): a confirm
// dialog with a text field; confirm hands the typed text to the OnInputConfirmListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    protected OnInputConfirmListener inputConfirmListener;
    protected CharSequence inputContent;
    private EditText et_input;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    public void setInputContent(CharSequence inputContent) {
        this.inputContent = inputContent;
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void addExtraContent(LinearLayout body) {
        et_input = new EditText(getContext());
        if (hint != null) et_input.setHint(hint);
        if (inputContent != null) et_input.setText(inputContent);
        body.addView(et_input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onConfirmClicked() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(et_input.getText().toString().trim());
    }
}
