/*
 * A non-searchable selection list that uses the action adapter (type 0); its loadData and search
 * do nothing, so its list stays empty unless actionList is filled from outside.
 */
package com.privatra.taskbinder.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class DevelopServerSelectView extends BaseSelectView {
    public DevelopServerSelectView(Context context) {
        super(context);
    }

    public DevelopServerSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DevelopServerSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isSelf() {
        return false;
    }

    @Override
    public boolean isShowSearch() {
        return false;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }

    /**
     * Nothing is fetched here, so refresh and load-more only change page.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void search(String srvstr) {

    }
}
