// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): the input-confirm callback.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
