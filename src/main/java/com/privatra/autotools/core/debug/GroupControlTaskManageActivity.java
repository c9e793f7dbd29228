/*
 * Task-management screen for a single group. ARouter injection fills group from the launching
 * intent, and the script list is then given that group as its config URL. The options menu adds
 * timer or group tasks, either locally or through the web, and each action is handed to
 * RewardScriptListView, which does the work.
 */
package com.privatra.autotools.core.debug;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.RewardScriptListView;
import com.privatra.ui.BaseActivity;

public class GroupControlTaskManageActivity extends BaseActivity {
    private static final String LOG = "groupcontrolataskmanage";
    RewardScriptListView appListView;
    public String group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setAppConfigUrl below; if it ran later, group would still be null
        // when the list is configured.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_group_control_task_manage);
        setToolbarTitle("任务管理");
        appListView = findViewById(R.id.scriptlist);
        appListView.setAppConfigUrl(group);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_groupcontrol, menu);
        // Only the two local add items are tinted white.
        setMenuColor(menu, R.id.action_add_timertask, Color.WHITE);
        setMenuColor(menu, R.id.action_add_grouptask, Color.WHITE);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu ids that match none of these cases are ignored.
        switch (item.getItemId()) {
            case R.id.action_add_grouptask:
                appListView.addGroupTask();

                break;
            case R.id.action_add_timertask:
                appListView.addTimersTask();

                break;
            case R.id.action_web_add_timertask:
                appListView.addWebTimersTask();
                break;
            case R.id.action_web_add_grouptask:
                appListView.addWebGroupTask();
                break;
        }

        // Returns false even after handling an item, so normal menu processing still goes on.
        return false;
    }
}
