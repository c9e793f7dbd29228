// Stand-in for expandable-layout (com.github.aakira.expandablelayout), which no registry serves: a
// LinearLayout whose content is shown (expanded) or hidden (collapsed); the layout attribute
// ael_expanded (res/values/attrs_stubs.xml) gives the first state, default expanded.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private boolean expanded = true;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) setExpanded(attrs.getAttributeBooleanValue(NS, "ael_expanded", true));
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        setExpanded(!expanded);
    }
}
