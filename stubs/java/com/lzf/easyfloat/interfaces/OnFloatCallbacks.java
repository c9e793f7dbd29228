// Stand-in for EasyFloat (com.lzf.easyfloat), which no Maven registry serves (JitPack only):
// told whether the float window could be created.
package com.lzf.easyfloat.interfaces;

public interface OnFloatCallbacks {
    void createdResult(boolean isCreated);
}
