/*
 * Pull-to-refresh view that wraps a vertical RecyclerView showing a MyWebScriptAdapter. initView
 * builds the list, starts the first load, and registers this view as its own refresh and load-more
 * listener. Both gestures reload through the adapter and close their indicator after a fixed
 * delay.
 */
package com.privatra.ui.scripts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyWebScriptListView extends ThemeColorSmartRefreshLayout implements OnRefreshLoadMoreListener {

    RecyclerView recyclerView;
    MyWebScriptAdapter myWebScriptAdapter;

    public MyWebScriptListView(Context context) {
        super(context);
        initView(context, null);
    }

    public MyWebScriptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Layout params are set here only when the view is built in code; when it is inflated from
        // XML, attrs is present and the parent supplies them.
        if (attrs == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setEnableRefresh(true);
        setEnableLoadMore(true);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        myWebScriptAdapter = new MyWebScriptAdapter(context);
        recyclerView.setAdapter(myWebScriptAdapter);

        addView(recyclerView);

        // The first fetch starts as soon as the view is built, before any gesture.
        myWebScriptAdapter.loadData();

        setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        myWebScriptAdapter.nextpage();
        // finishLoadMore(1000) ends the indicator after one second, whether or not the request has
        // returned, since nextpage only starts an asynchronous call.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        myWebScriptAdapter.loadData();
        // The refresh indicator likewise closes after one second, independent of when the result
        // of loadData arrives.
        refreshLayout.finishRefresh(1000);
    }
}
