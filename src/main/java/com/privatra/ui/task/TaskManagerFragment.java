/*
 * Runs a view-pager page with a floating action button. It shows the task list with
 * pull-to-refresh and a banner ad, and its button stops all running scripts. The views are looked
 * up in onViewCreated; the banner is shown after that lookup so that it gets its container.
 */
package com.privatra.ui.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privatra.advice.AdviceManager;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.widget.scrtiprecyclerview.TaskList2RecyclerView;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.privatra.ui.ViewPagerFABFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class TaskManagerFragment extends ViewPagerFABFragment {

    ThemeColorSmartRefreshLayout mSwipeRefreshLayout;
    TaskList2RecyclerView taskList2RecyclerView;
    LinearLayout ll_advice;



    public TaskManagerFragment() {
        super(45);
        // An empty Bundle means getArguments is not null for this page.
        setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
        // Must come after setUpViews, because init is what assigns ll_advice.
        AdviceManager.getInstance().showBanner(getActivity(),ll_advice,null);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Called from onViewCreated, so getView inside init is already set.
     */
    void setUpViews() {
        init();

    }


    private void init() {
        taskList2RecyclerView=(TaskList2RecyclerView) getView().findViewById(R.id.task_list);
        ll_advice=(LinearLayout)getView().findViewById(R.id.ll_advice);
        mSwipeRefreshLayout = (ThemeColorSmartRefreshLayout) getView().findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner is ended 800 ms after refreshData is called.
                taskList2RecyclerView.refreshData();
                refreshLayout.finishRefresh(800);
            }
        });

    }

    @Override
    protected void onFabClick(FloatingActionButton fab) {
       // The FAB on this page stops every running script and shows a toast.
       Scripts.stopAllandToast(100);
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Always returns false, so this page never claims the back press.
        return false;
    }

}
