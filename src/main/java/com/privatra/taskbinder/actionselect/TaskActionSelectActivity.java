/*
 * Full-screen version of the action picker, opened by its route path, that gets its task as a JSON
 * string. onCreate parses that string into its own TaskAction and finishes at once if the string
 * is missing or unparsable. It then builds the four selector pages and the tab strip. onSelect
 * edits the parsed copy, saves it on a background thread, reloads ActionManager data and posts the
 * task on the EventBus. The screen stays open after each save.
 */
package com.privatra.taskbinder.actionselect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.taskbinder.ActionManager;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.taskbinder.actionselect.selectview.AppManageActionSelectView;
import com.privatra.taskbinder.actionselect.selectview.RecentlyUsageScriptSelectView;
import com.privatra.taskbinder.actionselect.selectview.ShortActionSelectView;
import com.privatra.taskbinder.actionselect.selectview.SystemActionSelectView;
import com.privatra.ui.BaseActivity;
import com.privatra.utils.FastSPUtils;
import com.privatra.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/script/taskactionselect")
public class TaskActionSelectActivity extends BaseActivity {

    @Autowired(name = "taskaction")
    public String mTaskActionStr;

    /**
     * A parsed copy of the task, so changes reach other code only through the database write and
     * the EventBus post.
     */
    public TaskAction mTaskAction;

    public SlidingTabLayout tabLayout;
    public ViewPager vp;
    private PagerAdapter pagerAdapter;
    private List<ActionSelecter> actionSelecterList;
    private int lastpostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_action_select);
        // Uses the injected string if present, otherwise reads the same extra directly. Each
        // finish is followed by a return, because finish does not end onCreate and the code below
        // would dereference a null task.
        if (mTaskActionStr != null) {
            LogUtils.d("taskactionselect", "mtask不为空");
            mTaskAction = JSON.parseObject(mTaskActionStr, TaskAction.class);
        } else {
            LogUtils.d("taskactionselect", "mtaskactionstr为空");
            String taskaction = getIntent().getStringExtra("taskaction");
            if (TextUtils.isEmpty(taskaction)) {
                this.finish();
                return;
            }
            mTaskAction = JSON.parseObject(taskaction, TaskAction.class);
            if (mTaskAction == null) {
                LogUtils.d("最后还是没有传过来值");
                this.finish();
                return;
            }
        }
        // This is reached with null only when the injected string parsed to null.
        if (mTaskAction == null) {
            LogUtils.d("taskactionselect", "mtask为空");
            this.finish();
            return;
        }
        setToolbarTitle(mTaskAction.name + "：动作选择");
        // Preferences are named after the task, and the key is the name plus "postion". The index
        // defaults to 0, the system-action page.
        lastpostion = FastSPUtils.getInstance(mTaskAction.name).getInt(mTaskAction.name + "postion", 0);
        tabLayout = findViewById(R.id.tbl_type);
        vp = findViewById(R.id.vp);
        actionSelecterList = new ArrayList<>();
        SystemActionSelectView systemActionSelectView = new SystemActionSelectView(this);
        systemActionSelectView.setTaskAction(mTaskAction);
        systemActionSelectView.addSelectListener(this::onSelect);

        ShortActionSelectView shortActionSelectView = new ShortActionSelectView(this);
        shortActionSelectView.setTaskAction(mTaskAction);
        shortActionSelectView.addSelectListener(this::onSelect);

        RecentlyUsageScriptSelectView recentlyUsageScriptSelectView = new RecentlyUsageScriptSelectView(this);
        recentlyUsageScriptSelectView.setTaskAction(mTaskAction);
        recentlyUsageScriptSelectView.addSelectListener(this::onSelect);

        AppManageActionSelectView appManageActionSelectView = new AppManageActionSelectView(this);
        appManageActionSelectView.setTaskAction(mTaskAction);
        appManageActionSelectView.addSelectListener(this::onSelect);

        // This order is both the tab order and the index range that lastpostion points into.
        actionSelecterList.add(systemActionSelectView);
        actionSelecterList.add(shortActionSelectView);
        actionSelecterList.add(recentlyUsageScriptSelectView);
        actionSelecterList.add(appManageActionSelectView);

        pagerAdapter = new TabPagerAdapter();
        vp.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp);
        vp.setCurrentItem(lastpostion);
    }


    /**
     * An unpick clears the bound name only when it matches the current one. A pick copies the type
     * and the name, and copies params and script only when they are non-null, keeping the older
     * values otherwise.
     */
    public void onSelect(TaskAction taskAction, boolean selected) {
        if (!selected) {
            if (taskAction.actionname.equals(mTaskAction.actionname)) {
                mTaskAction.setActionname(null);
            }
        } else {
            mTaskAction.setActiontype(taskAction.actiontype);
            mTaskAction.setActionname(taskAction.actionname);
            if (taskAction.params != null) {
                mTaskAction.setParams(taskAction.params);
            }
            if (taskAction.getScript() != null) {
                mTaskAction.setScript(taskAction.script);
            }


        }
        // Runs on a cached pool thread, then onSuccess runs on the main thread. ActionManager is
        // reloaded before the post, so the reload happens after the new row is written. A throwing
        // update goes to the empty onFail, and then nothing is reloaded or posted.
        ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                AppDatabase.getInstance().taskactionDao().update(mTaskAction);
                return true;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    ActionManager.Companion.getActionmanager().loaddata();
                    EventBus.getDefault().post(mTaskAction);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }


    /**
     * Maps each position to its selector's view. That view is also the page key that
     * isViewFromObject compares by identity, and destroyItem detaches it.
     */
    private class TabPagerAdapter extends PagerAdapter {

        @Override
        public CharSequence getPageTitle(int position) {
            return actionSelecterList.get(position).getName();
        }

        @Override
        public int getCount() {
            return actionSelecterList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View selectVew = actionSelecterList.get(position).getSelectVew();
            container.addView(selectVew);
            return selectVew;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object; //固定写法
        }
    }
}
