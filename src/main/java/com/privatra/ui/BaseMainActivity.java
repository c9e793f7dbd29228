/*
 * Builds the app's main tabbed screen and routes user events from EventBus. Tab types come from
 * getFragmentTypes as a dash-separated string, or from getBaseFragmentTypes when that is null;
 * each type is looked up as a FragmentItem that supplies a bottom-menu entry and a fragment for
 * the ViewPager. The visible page is tracked in currentposition, saved under "usermainpage" on
 * pause and restored on startup. Back presses go first to the visible fragment, then to a shared
 * observer, then to the default behaviour. An app-config event with action 2 recreates the whole
 * screen.
 */
package com.privatra.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

public abstract class BaseMainActivity extends UserInviteActivity {
    private ViewPager vp;
    private BottomNavigationViewEx bnve;
    private String[] fragmentTypes;
    private List<Fragment> fragments;
    private int currentposition = 0;


    @Override
    protected boolean ischeckappupdata() {
        // parseBoolean gives true only for the text "true" in any letter case, so a missing or
        // other value turns the forced update check off.
        return Boolean.parseBoolean( AppConfigManager.INSTANCE.getKeyValue("forceupdate"));
    }

    private void initEvent() {
        // The listener accepts every selection and does nothing else, so tab switching is left to
        // the view pager binding made in initData.
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return true;
            }
        });
        // A saved index outside the current tab count falls back to the first tab; for example, a
        // saved 4 with only three tabs becomes 0.
        currentposition = spUtils.getInt("usermainpage",0);
        if (currentposition < 0 || currentposition >= fragments.size()) {
            currentposition = 0;
        }
        bnve.setCurrentItem(currentposition);
    }

    @Override
    protected void initView() {
        vp = findViewById(R.id.vp);
        bnve = findViewById(R.id.bnve);
        bnve.enableAnimation(true);
        bnve.enableShiftingMode(false);
        bnve.enableItemShiftingMode(true);
        // initData has to run first, because initEvent checks the saved index against
        // fragments.size() and selects a menu item that initData adds.
        initData();
        initEvent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void initData() {
        String config = getFragmentTypes();
        if(config != null){
            // For example, "a-b-c" gives three tab types in that order.
            fragmentTypes = config.split("-");
        }else{
            fragmentTypes = getBaseFragmentTypes();
        }

        fragments = new ArrayList<>();
        for (int i=0;i<fragmentTypes.length;i++) {
            // Index i serves as both the menu item id and its order, so menu item i always matches
            // fragment i and ViewPager page i.
            FragmentItem fragmentItem = AppConfigManager.INSTANCE.getFragmentItem(fragmentTypes[i]);
            bnve.getMenu().add(0,i,i,fragmentItem.getTitle());
            bnve.getMenu().getItem(i).setIcon(FragmentCreater.getIcon(fragmentItem));
            fragments.add(FragmentCreater.createrNewFragment(fragmentItem));
        }
        adapter = new VpAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // Up to five pages on each side of the current one are kept alive, so small tab sets are
        // never torn down while switching.
        vp.setOffscreenPageLimit(5);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPause and onBackPressed both read this field to know which page is showing.
                currentposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bnve.setupWithViewPager(vp, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause lets the next launch reopen on the last tab.
        spUtils.put("usermainpage",currentposition);
    }

    private VpAdapter adapter;

    public abstract String getFragmentTypes();
    protected abstract String[] getBaseFragmentTypes();
    public class VpAdapter extends FragmentPagerAdapter {
        public VpAdapter(FragmentManager fm ) {
            super(fm);
        }

        public void setData(List<Fragment> datas) {
            // This replaces the activity's own fragment list, which getCount and getItem read
            // directly.
            fragments = datas;
        }
        @Override
        public int getCount() {
            // A null list counts as zero pages instead of throwing.
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUserViewAction(EventMessage msg) {
        //在主页面中用于处理一些任务
        switch (msg.action) {
            case EventMessage.ACTION_USER_ICON_LONGCLICK:
                startActivity(new Intent(this, LogActivity.class));
                break;
            // A full exit stops the foreground service, the floating menu and its service, and all
            // scripts before finishing every activity.
            case EventMessage.ACTION_APP_FULL_EXTI:
                ForegroundService.globalstop();
                FloatyWindowManger.INSTANCE.hideDevelopCircularMenu();
                stopService(new Intent(this, FloatyService.class));
                Scripts.stopAllandToast(0);
                ActivityUtils.finishAllActivities();
                break;
            case EventMessage.ACTION_USER_COIN:
                // Coin and money views are requested as script runs over EventBus rather than
                // being opened here.
                EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN,
                        "scriptname:seeusercoin"));
                break;
            case EventMessage.ACTION_USER_MONEY:
                EventBus.getDefault().post(new ScriptEvent(EventMessage.ACTION_SCRIPT_RUN,
                        "scriptname:seeusermoney"));
                break;
            case EventMessage.ACTION_USER_SIGN:
                DialogUtils.showRewardPopup(this);
                break;
            case 5:
                // The invite details screen opens only for a logged-in user; otherwise a red toast
                // shows instead.
                if(UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(this, UserInviteInfoActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtils.make().setBgColor(Color.RED).show(R.string.alter_user_notlogin);
                }
                break;
            case EventMessage.ACTION_USER_DISSABLE:
                // Confirm and cancel both exit the app, so a disabled account cannot dismiss this
                // dialog and keep using the app.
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
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfigChange(AppconfigEvent event) {
        if (event.action == 2) {
            // The activity starts again; onPause runs during this, so the current tab is saved
            // before the rebuild.
            this.recreate();
        }
    }

    private BackPressedHandler.Observer mBackPressObserver = new BackPressedHandler.Observer();

    @Override
    public void onBackPressed() {
        // instantiateItem returns the fragment the manager already holds for this position, or
        // builds one through getItem, and startUpdate and finishUpdate wrap that call as the
        // adapter expects.
        adapter.startUpdate(vp);
        Fragment fragment = (Fragment) adapter.instantiateItem(vp, currentposition);
        adapter.finishUpdate(vp);
        // A fragment that handles back presses and returns true consumes the press; if it does
        // not, the observer gets the next chance before the default back behaviour runs.
        if (fragment instanceof BackPressedHandler && ((BackPressedHandler) fragment).onBackPressed(this)) {
            return;
        } else if (mBackPressObserver.onBackPressed(this)){
            return;
        }
        super.onBackPressed();
    }
}
