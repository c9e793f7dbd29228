// Stand-in for EasyFloat (com.lzf.easyfloat), which no Maven registry serves (JitPack only):
// where a dragged float settles. Only DEFAULT is used: it stays where it is dropped.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT
}
