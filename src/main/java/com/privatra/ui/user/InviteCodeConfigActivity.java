/*
 * Screen where a logged-in user manages their app invite configs. On create it checks the login
 * and wires the add button, the sort radio group and pull-to-refresh, then loads the user's list
 * through AppInviteConfigManager. Each load rebuilds the adapter and swipe manager around the
 * returned array. That array is the same object the manager holds, so the menu's select and delete
 * actions change it through the manager and then only need notifyDataSetChanged here.
 */
package com.privatra.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ToastUtils;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.privatra.autotools.R;
import com.privatra.autotools.core.ui.widget.XLinearLayoutManager;
import com.privatra.config.UserManager;
import com.privatra.event.AppActionRunner;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.privatra.ui.BaseActivity;
import com.privatra.utils.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InviteCodeConfigActivity extends BaseActivity implements OnRefreshListener{

    InviteCodeConfigAdapter adapter;
    LinearLayout llsort;
    RadioGroup radioGroup;
    int sorttype=0;
    RecyclerView recyclerView;
    JSONArray mInviteactions;
    ThemeColorSmartRefreshLayout refreshLayout;
    SuperButton btadd;
    RecyclerViewSwipeManager mRecyclerViewSwipeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user who is not logged in gets a red toast and the screen closes. The return is needed
        // so no layout or loading happens on a finishing activity.
        if (!UserManager.getInstance().isLogin()){
            ToastUtils.make().setBgColor(Color.RED).show("当前用户未登录");
            finish();
            return;
        }
        setContentView(R.layout.activity_invite_code_config);
        setToolbarTitle(this, R.id.toolbar,"代理-应用邀请配置");
        btadd = findViewById(R.id.bt_add);
        btadd.setOnClickListener((View v)->{
            add();
        });
        llsort = findViewById(R.id.ll_sort);
        radioGroup = findViewById(R.id.rb_sort);

        // Records the chosen sort mode: 0 for the first button, 1 for the "all" button. Any other
        // id leaves the previous value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_first){
                    sorttype = 0;
                }else if (i == R.id.rb_all){
                    sorttype = 1;
                }
            }
        });
        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.recyclerview);

        refreshLayout.setOnRefreshListener(this);

        loadConfig();

    }

    /**
     * Fetches the system configs, then opens a selection UI built from them once they arrive on
     * the main thread. If the fetch fails or yields nothing, nothing is shown.
     */
    public void add(){
        AppInviteConfigManager.getInstance().loadSystemAppInviteConfig(new Callback<JSONArray>() {
            @Override
            public void call(JSONArray mSystemInviteactions) {
                AppActionRunner.showAppInviteConfigSelect(InviteCodeConfigActivity.this, mSystemInviteactions);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invitecodeconfig,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each action changes the shared list in AppInviteConfigManager and then refreshes the
        // adapter. Returning false leaves the event to other handlers as well.
        switch (item.getItemId()){
            case R.id.action_select_all:{
                selectall();
                break;
            }
            case R.id.action_select_revert:{
                selectrevert();
                break;
            }
            case R.id.action_delete_all:{
                deleteall();
                break;
            }
        }
        return false;
    }

    private void deleteall() {
        AppInviteConfigManager.getInstance().deleteall();
        // The adapter is null until the first load's callback has run, so a menu action before
        // then changes only the data.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void selectrevert() {
        AppInviteConfigManager.getInstance().selectrevert();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void selectall() {
        AppInviteConfigManager.getInstance().selectall();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Everything is built inside the callback, so the list appears only after the network result
     * arrives on the main thread.
     */
    public void loadConfig() {
        AppInviteConfigManager.getInstance().loadUserAppInviteConfig(new Callback<JSONArray>() {
            @Override
            public void call(JSONArray actions) {
                mInviteactions = actions;
                recyclerView.setLayoutManager(new XLinearLayoutManager(InviteCodeConfigActivity.this,XLinearLayoutManager.VERTICAL,false));
                // The previous swipe manager is released before a new one wraps a fresh adapter,
                // because each refresh builds a new pair.
                if (mRecyclerViewSwipeManager != null) mRecyclerViewSwipeManager.release();
                mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

                adapter = new InviteCodeConfigAdapter(InviteCodeConfigActivity.this);
                adapter.setInviteactions(mInviteactions);
                // The RecyclerView gets the swipe wrapper rather than the adapter itself, and
                // attachRecyclerView is called after setAdapter.
                recyclerView.setAdapter(mRecyclerViewSwipeManager.createWrappedAdapter(adapter));

                mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadConfig();
        // The refresh spinner stops after a fixed 1000 ms, whether or not the reload has finished.
        refreshLayout.finishRefresh(1000);
    }
}
