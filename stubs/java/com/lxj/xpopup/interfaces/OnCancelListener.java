// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): the cancel callback.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
