// Stand-in for EasyFloat (com.lzf.easyfloat), which no Maven registry serves (JitPack only):
// when a float is shown. Only ALL_TIME is used: the float stays in foreground and background.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
