/*
 * RecyclerView subclass that adds no behaviour. Each of its three constructors passes its
 * arguments straight to the matching RecyclerView constructor, so whoever uses it must set the
 * layout manager and adapter.
 */
package com.privatra.autotools.core.floatytask.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ScriptActionSelectView extends RecyclerView {
    public ScriptActionSelectView(@NonNull Context context) {
        super(context);
    }

    public ScriptActionSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScriptActionSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
