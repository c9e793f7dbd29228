package com.privatra.widget.tablayout;

import android.view.View;

/**
 * 长按标签；返回 true 表示已处理。
 */
public interface TabLongClickListener {
    boolean onViewLongClick(View view, int position);
}
