package com.privatra.widget.tablayout.listener;

/**
 * 标签被选中（onTabSelect）或已选中的标签再次被点（onTabReselect）。
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
