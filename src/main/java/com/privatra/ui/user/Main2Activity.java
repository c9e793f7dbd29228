/*
 * Main user screen that pairs a bottom navigation bar with a ViewPager2 and builds its tabs from
 * app config. initView wires the views, then initData builds one menu item and one fragment per
 * tab type, and initEvent restores the last selected tab. The selected index is kept in
 * currentposition, saved to preferences on pause and used to route back presses. EventBus
 * subscribers on the main thread react to user and app-config events with dialogs, new screens,
 * script requests or a full shutdown.
 */
package com.privatra.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privatra.autotools.R;
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.foreground.ForegroundService;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.core.ui.activity.LogActivity;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.FragmentItem;
import com.privatra.event.AppconfigEvent;
import com.privatra.event.EventMessage;
import com.privatra.event.ScriptEvent;
import com.privatra.floaty.FloatyService;
import com.privatra.ui.FragmentCreater;
import com.privatra.ui.UserInviteActivity;
import com.privatra.ui.invite.UserInviteInfoActivity;
import com.privatra.utils.BackPressedHandler;
import com.privatra.utils.DialogUtils;
import com.privatra.widget.bottom.BottomNavigationViewEx;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main2Activity extends UserInviteActivity {
    /**
     * Index of the selected page. onPageSelected updates it, it is restored from and saved to the
     * "usermainpage" preference, and onBackPressed uses it to find the fragment that gets the back
     * press.
     */
    int currentposition = 0;
    BottomNavigationViewEx bnve;
    ViewPager2 viewPager;
    VpAdapter adapter;
    /**
     * Filled in initData in the same order as the menu items, so menu item id i, menu position i
     * and page i all refer to the same fragment.
     */
    List<Fragment> fragments;

    private BackPressedHandler.Observer mBackPressObserver = new BackPressedHandler.Observer();
    /**
     * Default tab types, used when the config has no "usermainfragment" value; each entry is a key
     * passed to AppConfigManager.getFragmentItem.
     */
    private String[] fragmentTypes = new String[]{
            "首页",
            "工具",
            "管理",
            "我",
    };

    @Override
    protected boolean ischeckappupdata() {
        // Boolean.parseBoolean returns true only for "true" in any letter case, so a missing
        // (null) or other "forceupdate" value yields false.
        return Boolean.parseBoolean(AppConfigManager.INSTANCE.getKeyValue("forceupdate"));
    }


    private void initEvent() {
        // Accepts every selection and does nothing else here.
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return true;
            }
        });
        //恢复上次选中的页面
        currentposition = spUtils.getInt("usermainpage", 0);
        // Runs after initData, so the menu items this index selects already exist.
        bnve.setCurrentItem(currentposition);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp);
        bnve = findViewById(R.id.bnve);
        bnve.enableAnimation(true);
        bnve.enableShiftingMode(false);
        bnve.enableItemShiftingMode(true);
        // initData has to run before initEvent, because initEvent selects an item in the menu that
        // initData fills.
        initData();
        initEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause so that the next start reopens the same tab.
        spUtils.put("usermainpage", currentposition);
    }

    private void initData() {
        // A value such as "首页-工具-我" is split on '-' into three tab types in that order; when the
        // value is null the four defaults stay.
        String usermainfragment = AppConfigManager.INSTANCE.getKeyValue("usermainfragment");
        if (usermainfragment != null) {
            fragmentTypes = usermainfragment.split("-");
        }
        fragments = new ArrayList();
        for (int i = 0; i < fragmentTypes.length; i++) {
            // The item is dereferenced straight away, so every type name must resolve to a
            // FragmentItem.
            FragmentItem fragmentItem = AppConfigManager.INSTANCE.getFragmentItem(fragmentTypes[i]);
            // Group 0, with item id i and order i, keeps each menu position equal to its fragment
            // index.
            bnve.getMenu().add(0, i, i, fragmentItem.getTitle());
            bnve.getMenu().getItem(i).setIcon(FragmentCreater.getIcon(fragmentItem));
            Fragment fragment = FragmentCreater.createrNewFragment(fragmentItem);
            fragments.add(fragment);
        }
        adapter = new VpAdapter(this);
        viewPager.setAdapter(adapter);
        // With the four default tabs, a limit of five keeps every page's fragment alive while
        // another page is shown.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setUserInputEnabled(true);
        bnve.setupWithViewPager2(viewPager, true);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            /**
             * @param position Position index of the first page currently being displayed.
             *                 Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Records the new page so that onPause and onBackPressed see the current tab.
                if (currentposition != position) {
                    currentposition = position;
                }
                //第三个页面禁止左右滑动切换
                viewPager.setUserInputEnabled(currentposition == 2 ? false : true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUserViewAction(EventMessage eventMessage) {
        switch (eventMessage.action) {
            case EventMessage.ACTION_USER_DISSABLE:
                // Confirm and cancel both exit the app, so the dialog offers no way to keep using
                // it.
                new XPopup.Builder(this).asConfirm("禁止使用", "当前账号已禁止使用",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                AppUtils.exitApp();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                AppUtils.exitApp();
                            }
                        }).show();
                break;
            case EventMessage.ACTION_USER_SIGN:
                DialogUtils.showRewardPopup(this);
                break;
            case EventMessage.ACTION_USER_ICON_LONGCLICK:
                Intent intentdetailLog = new Intent(this, LogActivity.class);
                startActivity(intentdetailLog);
                break;
            case EventMessage.ACTION_APP_FULL_EXTI:
                // Stops the foreground service, floating menu, FloatyService and running scripts
                // before finishing every activity.
                ForegroundService.globalstop();
                FloatyWindowManger.INSTANCE.hideDevelopCircularMenu();
                stopService(new Intent(this, FloatyService.class));
                Scripts.stopAllandToast(0);
                ActivityUtils.finishAllActivities();
                break;
            case EventMessage.ACTION_USER_COIN:
                // Posts a ScriptEvent that asks for the script named seeusercoin to be run; the
                // next case does the same for seeusermoney.
                EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, "scriptname:seeusercoin"));
                break;
            case EventMessage.ACTION_USER_MONEY:
                EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN, "scriptname:seeusermoney"));
                break;
            // Raw action 5 opens the invite info screen only for a logged-in user; otherwise a red
            // toast shows the not-logged-in message.
            case 5:
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(this, UserInviteInfoActivity.class));
                } else {
                    ToastUtils.make().setBgColor(Color.RED).show(com.privatra.autotools.R.string.alter_user_notlogin);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfigChange(AppconfigEvent e) {
        switch (e.action) {
            // Any other AppconfigEvent action is ignored.
            case 2:
                //重新创建activity，使新的配置生效
                recreate();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        /*
              当前选中的Fragment对象，如果它实现了BackPressedHandler接口，
              则将按键消息传递给它，并由它的onBackPressed()决定如何处理。
             */
        Fragment fragment = adapter.createFragment(currentposition);
        if (fragment instanceof BackPressedHandler &&
                ((BackPressedHandler) fragment).onBackPressed(this)) {
            return;
        }

        // Handled by the default observer
        if (mBackPressObserver.onBackPressed(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vp2;
    }

    /**
     * Serves pages straight from the outer activity's fragments list, so the page count and
     * contents follow that field.
     */
    public class VpAdapter extends FragmentStateAdapter {

        public VpAdapter(FragmentActivity activity) {
            super(activity);
        }

        public void setData(List<Fragment> fragments) {
            // Replaces the shared list that both createFragment and getItemCount read.
            Main2Activity.this.fragments = fragments;
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // Reports zero pages until initData assigns the list.
            return fragments != null ? fragments.size() : 0;
        }
    }
}
