/*
 * Selection list with the search bar hidden and the default TaskAction adapter. Both search and
 * loadData do nothing, so the list stays empty unless actionList is filled from outside. The three
 * constructors forward to BaseSelectView, whose constructor queries these overrides.
 */
package com.privatra.autotools.core.floatytask.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;

public class DevelopServerSelectView extends BaseSelectView{
    public DevelopServerSelectView(Context context) {
        super(context);
    }

    public DevelopServerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DevelopServerSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void search(String text) {

    }

    @Override
    public boolean isShowSearch() {
        return false;
    }

    @Override
    public boolean isSelf() {
        return false;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }

    @Override
    public void loadData() {

    }
}
