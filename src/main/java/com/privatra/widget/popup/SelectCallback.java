package com.privatra.widget.popup;

/**
 * 两个按钮（确定/取消）的弹窗的结果。
 */
public interface SelectCallback {
    void onOk();

    void onCancel();
}
