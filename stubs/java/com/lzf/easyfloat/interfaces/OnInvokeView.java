// Stand-in for EasyFloat (com.lzf.easyfloat), which no Maven registry serves (JitPack only):
// called with the inflated float layout so the caller can bind its views.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
