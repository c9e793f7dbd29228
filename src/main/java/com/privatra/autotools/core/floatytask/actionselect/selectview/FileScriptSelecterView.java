/*
 * Selection list that shows the search bar above the default TaskAction adapter. Tapping the
 * search button calls search, which does nothing here, and loadData fills nothing, so rows appear
 * only if actionList is set elsewhere. The four constructors forward to the matching
 * BaseSelectView constructors.
 */
package com.privatra.autotools.core.floatytask.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class FileScriptSelecterView extends BaseSelectView{
    public FileScriptSelecterView(Context context) {
        super(context);
    }

    public FileScriptSelecterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FileScriptSelecterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FileScriptSelecterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void search(String text) {

    }

    @Override
    public boolean isShowSearch() {
        return true;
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
