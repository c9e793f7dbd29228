/*
 * Shows a bottom sheet for picking the action bound to one task. Four selector views share one
 * TaskAction and sit as pages of a ViewPager with a tab strip. When a selector reports a pick or
 * an unpick, onSelect edits that shared TaskAction in place and saves it on a background thread.
 * It then posts the task on the EventBus and closes the sheet. onCreate builds all the views, so
 * anything that reads actionSelecterList runs after it.
 */
package com.privatra.taskbinder.actionselect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.privatra.autotools.R;

import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.taskbinder.actionselect.selectview.AppManageActionSelectView;
import com.privatra.taskbinder.actionselect.selectview.RecentlyUsageScriptSelectView;
import com.privatra.taskbinder.actionselect.selectview.ShortActionSelectView;
import com.privatra.taskbinder.actionselect.selectview.SystemActionSelectView;
import com.privatra.utils.FastSPUtils;
import com.privatra.widget.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionBindPopup extends BottomPopupView {
    public TextView title;
    /**
     * Every selector gets this same object, and onSelect changes and saves it in place rather than
     * a copy.
     */
    public TaskAction mTaskAction;
    public SlidingTabLayout tabLayout;
    public ViewPager vp;
    private PagerAdapter pagerAdapter;
    private TextView tvback;
    private List<ActionSelecter> actionSelecterList;
    /**
     * Index into actionSelecterList, so 0 opens the system-action page.
     */
    private int lastpostion;

    /**
     * Used both in the title and as the preferences file name and key prefix.
     */
    String taskname;

    public static void showFloatActionSelect(Context context, TaskAction taskAction) {
        new XPopup.Builder(context).asCustom(new ActionBindPopup(context, taskAction)).show();
    }

    /**
     * taskAction must be non-null because its name is read here. For name "A", the tab index is
     * read from preferences "A" under key "Apostion".
     */
    public ActionBindPopup(@NonNull Context context, TaskAction taskAction) {
        super(context);
        mTaskAction = taskAction;
        taskname = mTaskAction.name;
        // last selected tab, stored per task name
        lastpostion = FastSPUtils.getInstance(taskname).getInt(taskname + "postion", 0);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        title = findViewById(R.id.title);
        tabLayout = findViewById(com.privatra.autotools.R.id.tbl_type);
        vp = findViewById(com.privatra.autotools.R.id.vp);
        title.setText(taskname + "：动作选择");

        tvback = findViewById(com.privatra.autotools.R.id.tv_back);
        tvback.setOnClickListener(v -> dismiss());

        // The order pages are added in sets the tab order: system, short, recently used script,
        // app management.
        actionSelecterList = new ArrayList<>();
        SystemActionSelectView systemActionSelectView = new SystemActionSelectView(getContext());
        systemActionSelectView.setTaskAction(mTaskAction);
        systemActionSelectView.addSelectListener(this::onSelect);

        ShortActionSelectView shortActionSelectView = new ShortActionSelectView(getContext());
        shortActionSelectView.setTaskAction(mTaskAction);
        shortActionSelectView.addSelectListener(this::onSelect);

        RecentlyUsageScriptSelectView recentlyUsageScriptSelectView = new RecentlyUsageScriptSelectView(getContext());
        recentlyUsageScriptSelectView.setTaskAction(mTaskAction);
        recentlyUsageScriptSelectView.addSelectListener(this::onSelect);

        AppManageActionSelectView appManageActionSelectView = new AppManageActionSelectView(getContext());
        appManageActionSelectView.setTaskAction(mTaskAction);
        appManageActionSelectView.addSelectListener(this::onSelect);

        actionSelecterList.add(systemActionSelectView);
        actionSelecterList.add(shortActionSelectView);
        actionSelecterList.add(recentlyUsageScriptSelectView);
        actionSelecterList.add(appManageActionSelectView);

        // The adapter is attached before the tab strip is bound to the pager. The saved index is
        // applied last, so the pager and the tabs open on the same page.
        pagerAdapter = new TabPagerAdapter();
        vp.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp);
        vp.setCurrentItem(lastpostion);
    }


    /**
     * An unpick clears the bound name only if it is the one currently bound, so unpicking any
     * other item leaves the task as it was. A pick copies the type and the name. It copies params
     * and script only when they are non-null, so older values stay otherwise.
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
        // The update runs on a cached pool thread, and onSuccess runs back on the main thread. If
        // the update throws, the call goes to the empty onFail, so nothing is posted and the sheet
        // stays open.
        ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                AppDatabase.getInstance().taskactionDao().update(mTaskAction);
                return true;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    EventBus.getDefault().post(mTaskAction);
                    dismiss();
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

    @Override
    protected int getImplLayoutId() {
        return com.privatra.autotools.R.layout.popup_float_action_bind;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the window height; for example, a 2000 px window gives 1800.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }

    /**
     * Writes on the calling thread and does no posting or dismissing, unlike onSelect.
     */
    public void save() {
        AppDatabase.getInstance().taskactionDao().update(mTaskAction);
    }

    /**
     * Each page is the view of the selector at the same list index. The view itself is the page
     * key, so isViewFromObject checks identity.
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

    /**
     * The onSelect method above has this exact shape, which lets it be passed to each selector as
     * a method reference.
     */
    public interface SelectListener {
        void onSelect(TaskAction taskAction, boolean selected);
    }


}
