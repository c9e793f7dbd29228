/*
 * A selector tab built on the action adapter with no search bar and an empty loadData, so it shows
 * only items placed in actionList from outside. As an ActionSelecter it reports its name and type
 * 0, and returns null from getSelectVew.
 */
package com.privatra.taskbinder.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.privatra.taskbinder.actionselect.ActionSelecter;

public class ScriptActionSelectView extends BaseSelectView implements ActionSelecter {
    public ScriptActionSelectView(Context context) {
        super(context);
    }

    public ScriptActionSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScriptActionSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
     * Nothing is loaded, so refresh and load-more leave the list unchanged.
     */
    @Override
    public void loadData() {

    }


    @Override
    protected void search(String srvstr) {

    }

    @Override
    public String getName() {
        return "工具选择";
    }

    /**
     * Returns null, unlike RecentlyUsageScriptSelectView, which returns itself.
     */
    @Override
    public View getSelectVew() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
