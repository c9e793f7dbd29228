/*
 * Base view that runs a fixed setup sequence from each constructor. Attributes are applied only
 * when an AttributeSet is given, and then initView and loadinitData run in that order. A separate
 * firstshow hook runs once, the first time the view reports itself visible. Subclasses supply all
 * four hooks.
 */
package com.privatra.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseSelfView extends View {
    public BaseSelfView(Context context) {
        super(context);
        onCreated(null);
    }

    public BaseSelfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreated(attrs);
    }

    /**
     * This runs inside the constructor, so subclass hooks execute before the subclass's own field
     * initializers have run.
     */
    private void onCreated(AttributeSet attrs) {
        if (attrs != null) {
            initAttrs(attrs);
        }
        initView();
        loadinitData();
    }

    public abstract void initAttrs(AttributeSet attributeSet);

    protected abstract void initView();

    protected abstract void loadinitData();

    protected abstract void firstshow();

    /**
     * Set before the constructor body calls onCreated, so it starts out false.
     */
    private boolean init = false;

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also fires for visibility changes of ancestors, where changedView may be a parent.
        // The init flag keeps later hide and show cycles from calling firstshow again.
        if (visibility == VISIBLE && !init) {
            init = true;
            firstshow();
        }
    }
}
