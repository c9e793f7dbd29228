// Stand-in for colorpickerview (com.shixia), which no registry serves: told the colour picked.
package com.shixia.colorpickerview;

public interface OnColorChangeListener {
    void colorChanged(int color);
}
