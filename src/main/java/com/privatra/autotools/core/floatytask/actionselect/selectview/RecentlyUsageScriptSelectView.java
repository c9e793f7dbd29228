/*
 * Selection list with no search bar and the default TaskAction adapter. Its search and loadData
 * methods are empty, so the list holds no rows unless actionList is assigned from outside. The
 * constructors only forward to BaseSelectView, which calls these overrides while it is being
 * constructed.
 */
package com.privatra.autotools.core.floatytask.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;

public class RecentlyUsageScriptSelectView extends BaseSelectView{
    public RecentlyUsageScriptSelectView(Context context) {
        super(context);
    }

    public RecentlyUsageScriptSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecentlyUsageScriptSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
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
