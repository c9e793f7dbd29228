// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): the list-select callback.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
