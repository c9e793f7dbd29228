/*
 * A vertical list of tags that builds its own TagAdapter, using the key "system", when it is
 * created from XML with attributes. The code-only constructor sets no layout manager or adapter.
 */
package com.privatra.autotools.ui.scriptsource;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TagManageView extends RecyclerView {

    public TagManageView(Context context) {
        super(context);

    }

    public TagManageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }


    private void initView(@Nullable AttributeSet attrs) {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        TagAdapter tagAdapter = new TagAdapter(getContext(), "system");
        setAdapter(tagAdapter);
    }
}
