/*
 * Shows a pull-to-refresh panel that lists script run history through HistoryAdapter, with a clear
 * label above the list and an empty-state label. Data reloads when the view becomes visible, on
 * pull refresh and after clearing. The adapter reports each load back through onDataLoadResult,
 * which shows or hides the empty label. The selected day is kept here and forwarded to the
 * adapter, which applies it.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.widget.adapter.DataLoadListener;
import com.privatra.autotools.core.widget.adapter.HistoryAdapter;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ScriptHistoryUsageView extends ThemeColorSmartRefreshLayout implements OnRefreshListener, DataLoadListener {
    public TextView emptytv;
    /**
     * Starts at -1 and is changed through setSelectday, which also forwards it to the adapter.
     * Assigning the public field directly skips the adapter.
     */
    public int selectday = -1;
    RecyclerView recyclerView;
    private HistoryAdapter mAdapter;

    public ScriptHistoryUsageView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScriptHistoryUsageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Children are added to the refresh layout in this order: clear label, list, then empty label
     * filling the parent. The refresh listener is set last.
     */
    public void init(){
        //添加header，
        TextView clear =new TextView(getContext());
        clear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        clear.setText(R.string.text_clear);
        clear.setOnClickListener(v->clear());
        addView(clear);
        recyclerView =new RecyclerView(getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mAdapter = new HistoryAdapter();
        // Makes the adapter call back into onDataLoadResult after each load.
        mAdapter.setOnDataLoadListener(this);
        recyclerView.setAdapter(mAdapter);
        emptytv = new TextView(getContext());
        emptytv.setGravity(Gravity.CENTER);
        emptytv.setText("暂无记录");
        addView(emptytv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this);
    }
    public void clear(){
        // The database delete runs on an IO thread. On success the list reloads, which then shows
        // the empty label. Failure and cancel are ignored, and then no reload happens.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Nullable
            @Override
            public Boolean doInBackground() throws Throwable {
                AppDatabase.getInstance().clearAllhistory();
                return true;
            }

            @Override
            public void onSuccess(@Nullable Boolean result) {
                mAdapter.loadScriptdata();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }

    public int getSelectday() {
        return selectday;
    }

    public void setSelectday(int selectday) {
        this.selectday = selectday;
        // mAdapter exists here because init runs in both constructors.
        mAdapter.selectDay(selectday);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The list reloads each time the view turns VISIBLE; INVISIBLE and GONE are ignored.
        if (visibility == VISIBLE) {
            mAdapter.loadScriptdata();
        }
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the refresh animation after 500 ms, whether or not the reload has finished.
        refreshLayout.finishRefresh(500);
        mAdapter.loadScriptdata();
    }

    @Override
    public void onDataLoadResult(Boolean success, int size) {
        // If success is true and size is 0, the label shows. If success is false, it shows
        // whatever the size is. Only success with a size above 0 hides it.
        emptytv.setVisibility(success&&size>0? View.GONE: View.VISIBLE);
    }
}
