package com.privatra.widget.search;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 一直展开的搜索框（不先显示为搜索图标）。
 */
public class SearchView extends androidx.appcompat.widget.SearchView {

    public SearchView(Context context) {
        super(context);
        setIconifiedByDefault(false);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconifiedByDefault(false);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIconifiedByDefault(false);
    }
}
