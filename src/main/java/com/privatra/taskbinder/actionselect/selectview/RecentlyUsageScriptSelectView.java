/*
 * Shows past history usages as a paged, searchable list using adapter type 4, and acts as an
 * ActionSelecter tab that supplies itself as the view. loadData queries the database for 20 rows
 * per page on an io thread and merges them into actionList on the main thread. A checked entry
 * becomes a script action in the base view.
 */
package com.privatra.taskbinder.actionselect.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.taskbinder.actionselect.ActionSelecter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecentlyUsageScriptSelectView extends BaseSelectView implements ActionSelecter {
    public RecentlyUsageScriptSelectView(Context context) {
        super(context);
    }

    public RecentlyUsageScriptSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecentlyUsageScriptSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean isSelf() {
        return false;
    }

    @Override
    public boolean isShowSearch() {
        return true;
    }

    @Override
    public int getAdapterType() {
        return 4;
    }

    @Override
    public void loadData() {
        // Passes page * 20 and 20; for example, page 2 after two load-mores passes 40 and 20.
        AppDatabase.getInstance().historyUsageDao().loadHistoryUsagesPage(page * 20, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HistoryUsage>>() {
                    @Override
                    public void accept(List<HistoryUsage> historyUsages) throws Exception {
                        // the first page replaces the list, later pages are appended
                        if (actionList != null && page > 0) {
                            actionList.addAll(historyUsages);
                        } else {
                            actionList = historyUsages;
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }


    /**
     * Empty, so the visible search bar does not filter the history list.
     */
    @Override
    protected void search(String srvstr) {

    }

    @Override
    public String getName() {
        return "历史记录";
    }

    /**
     * Returns this view, so the tab shows this list directly.
     */
    @Override
    public View getSelectVew() {
        return this;
    }

    @Override
    public int getType() {
        return 1;
    }


}
