// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): the confirm callback.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
