/*
 * Bottom popup that lets the user choose the action bound to a task. onCreate builds two selector
 * pages, system actions and app management, hands each the same TaskAction, wires them to
 * onSelect, and pages them in a ViewPager joined to a sliding tab strip. Selecting copies the
 * choice into that shared TaskAction, updates it in the Room database on a background task, then
 * posts it on EventBus and closes.
 */
package com.privatra.autotools.core.floatytask.actionselect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ThreadUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.privatra.autotools.R;
import com.privatra.autotools.core.floatytask.actionselect.selectview.AppManageActionSelectView;
import com.privatra.autotools.core.floatytask.actionselect.selectview.SystemActionSelectView;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionBindPopup extends BottomPopupView {

    /**
     * taskAction must be non-null, because the constructor reads its name.
     */
    public static void showFloatActionSelect(Context context, TaskAction taskAction){
        XPopup.Builder builder=new XPopup.Builder(context);
        ActionBindPopup floatActionSelectPopup = new ActionBindPopup(context,
                taskAction);
        builder.asCustom(floatActionSelectPopup).show();
    }




    private PagerAdapter pagerAdapter;
    private List<ActionSelecter> actionSelecterList;
    public TextView title;
    public SlidingTabLayout tabLayout;
    public ViewPager vp;
    private TextView tvback;
    public TaskAction mTaskAction;
    /**
     * Captured at construction and used only to build the title text.
     */
    String taskname;


    public ActionBindPopup(Context context, TaskAction taskAction) {
        super(context);
        this.mTaskAction=taskAction;
        taskname=taskAction.name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        title=findViewById(R.id.title);
        tabLayout=findViewById(R.id.tbl_type);
        vp=findViewById(R.id.vp);
        title.setText(taskname+"：动作选择");
        tvback=findViewById(R.id.tv_back);
        tvback.setOnClickListener((v)->{
            dismiss();
        });
        // List order sets tab order: position 0 is system actions and 1 is app management, and
        // both write into the same mTaskAction.
        actionSelecterList = new ArrayList<>();
        SystemActionSelectView systemActionSelectView=new SystemActionSelectView(getContext());
        systemActionSelectView.setTaskAction(mTaskAction);
        systemActionSelectView.addSelectListener(this::onSelect);
        AppManageActionSelectView appManageActionSelectView=new AppManageActionSelectView(getContext());
        appManageActionSelectView.setTaskAction(mTaskAction);
        appManageActionSelectView.addSelectListener(this::onSelect);
        actionSelecterList.add(systemActionSelectView);
        actionSelecterList.add(appManageActionSelectView);
        pagerAdapter = new TabPagerAdapter();
        vp.setAdapter(pagerAdapter);
        // Bound after setAdapter, so the tab strip can take its titles from getPageTitle.
        tabLayout.setViewPager(vp);
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_float_action_bind;
    }

    /**
     * 页面计数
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

        /**
         * The selector's view is added to the container and also returned as the page key, which
         * isViewFromObject matches by identity.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            ActionSelecter actionSelecter = actionSelecterList.get(position);
            View selectVew=actionSelecter.getSelectVew();
            container.addView(selectVew);
            return selectVew;
        }

        /**
         * Detaches the view that instantiateItem returned as this page's key.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
    /**
     * Called by both selectors: a deselection returns without saving, while a selection overwrites
     * the bound action and saves it.
     */
    public void onSelect(TaskAction taskAction,boolean select) {
        if (!select) {
            // Clears the name only when the deselected action is the one currently bound, so
            // deselecting another entry leaves the binding intact.
            if (taskAction.actionname.equals(mTaskAction.actionname)) {
                mTaskAction.setActionname(null);
            }
            return;
        }
        mTaskAction.setActiontype(taskAction.actiontype);
        mTaskAction.setActionname(taskAction.actionname);
        // When the selected action has no params, the task keeps its previous params.
        if (taskAction.params != null) mTaskAction.setParams(taskAction.params);
        // The database update runs on a cached thread pool, and the event and dismissal follow
        // only after it completes.
        ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                AppDatabase.getInstance().taskactionDao().update(mTaskAction);
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // doInBackground only ever returns true; if the update throws, onFail runs instead
                // and the popup stays open.
                if (result) {
                    EventBus.getDefault().post(mTaskAction);
                    dismiss();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 90% of the window height, so a 2000-pixel window gives 1800.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }

    /**
     * Writes synchronously on the calling thread, posting no event and not dismissing, unlike
     * onSelect.
     */
    public void save(){
        AppDatabase.getInstance().taskactionDao().update(mTaskAction);
    }


    /**
     * Implemented here by onSelect through method references; select is false when an action is
     * deselected.
     */
    public interface SelectListener{

        void onSelect(TaskAction taskAction,boolean select);

    }
}
