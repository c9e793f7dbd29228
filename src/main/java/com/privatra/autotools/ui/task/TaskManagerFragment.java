/*
 * Shows the task list inside a pull-to-refresh layout, with a floating action button that calls
 * stopAll on the script engine service. Views are looked up from onViewCreated through setUpViews
 * and init, and onResume then passes the advice container to AdviceManager.showBanner each time
 * the fragment resumes. Pulling down asks the list to refresh its data and ends the refresh
 * animation after a fixed 800 ms delay.
 */
package com.privatra.autotools.ui.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privatra.advice.AdviceManager;
import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.widget.scrtiprecyclerview.TaskList2RecyclerView;
import com.privatra.autotools.ui.ViewPagerFABFragment;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class TaskManagerFragment extends ViewPagerFABFragment {

    TaskList2RecyclerView taskList2RecyclerView;
    LinearLayout ll_advice;
    ThemeColorSmartRefreshLayout mSwipeRefreshLayout;

    public TaskManagerFragment() {
        // The value is passed unchanged to the ViewPagerFABFragment constructor, which decides its
        // use.
        super(45);
        // An empty Bundle is set so getArguments() returns an object rather than null.
        Bundle bundle = new Bundle();
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_manager,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so showBanner runs again each time the fragment comes back;
        // ll_advice is already set because onViewCreated precedes onResume.
        AdviceManager.getInstance().showBanner(getActivity(),ll_advice,null);
    }

    void setUpViews() {
        init();
    }

    private void init() {
        // init runs from onViewCreated, after the view has been created, so getView() returns the
        // inflated layout here.
        taskList2RecyclerView = getView().findViewById(R.id.task_list);
        ll_advice = getView().findViewById(R.id.ll_advice);
        mSwipeRefreshLayout = getView().findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                taskList2RecyclerView.refreshData();
                // The 800 ms delay is fixed and not tied to when refreshData completes its work.
                refreshLayout.finishRefresh(800);
            }
        });
    }

    @Override
    protected void onFabClick(FloatingActionButton fab) {
        // Stops through the shared DeveloperAutoJs engine service, not only scripts started from
        // this list.
        DeveloperAutoJs.getInstance().getScriptEngineService().stopAll();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returning false leaves back-press handling to the caller.
        return false;
    }
}
