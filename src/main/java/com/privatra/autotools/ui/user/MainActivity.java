/*
 * Builds the user's main screen: a bottom navigation bar and a ViewPager whose pages come from the
 * usermainfragment config. That config is a '-'-separated list of page keys, and AppConfigManager
 * and FragmentCreater turn each key into a menu item, an icon and a fragment. initView builds the
 * pages in initData before initEvent restores the page index saved in preferences. currentposition
 * is kept current by the pager listener and tells onBackPressed which fragment may handle back
 * first. EventBus handlers on the main thread react to voice control config events and to numeric
 * EventMessage actions such as exiting, opening logs or invites, and a ban prompt.
 */
package com.privatra.autotools.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.aip.asrwakeup3.core.wakeup.VoiceControlConfig;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.floatmenu.FloatyWindowManger;
import com.privatra.autotools.core.foreground.ForegroundService;
import com.privatra.autotools.core.ui.activity.LogActivity;
import com.privatra.autotools.core.wakeup.VoiceControlManager;
import com.privatra.autotools.core.widget.popup.AppPermissionPopup;
import com.privatra.autotools.ui.FragmentCreater;
import com.privatra.autotools.ui.UserInviteActivity;
import com.privatra.autotools.ui.invite.UserInviteInfoActivity;
import com.privatra.bmob.data.usermake.User;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.FragmentItem;
import com.privatra.event.EventMessage;
import com.privatra.floaty.FloatyService;
import com.privatra.utils.AppUtils;
import com.privatra.utils.BackPressedHandler;
import com.privatra.utils.DialogUtils;
import com.privatra.utils.FastSPUtils;
import com.privatra.widget.bottom.BottomNavigationViewEx;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends UserInviteActivity {
    BottomNavigationViewEx bnve;
    ViewPager vp;
    VpAdapter adapter;
    /**
     * Index of the page on screen. Menu item ids and the fragment list share this index.
     */
    int currentposition = 0;
    private BackPressedHandler.Observer mBackPressObserver = new BackPressedHandler.Observer();
    /**
     * Default page keys, used when the config has no usermainfragment value.
     */
    private String[] fragmentTypes=new String[]{"首页","工具","管理","我"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected boolean ischeckappupdata() {
        // Boolean.parseBoolean returns true only for "true" in any letter case; a missing value or
        // any other text gives false.
        return Boolean.parseBoolean(AppConfigManager.Companion.getAppconfigmanager().getKeyValue("forceupdate"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        bnve.setCurrentItem(currentposition);
        super.onDestroy();
    }

    private void initEvent() {
        // Accepts every selection and does nothing else; no page change is made here.
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return true;
            }
        });
        // Starts on the page index saved under usermainpage, or on page 0 when none is stored.
        int position=spUtils.getInt("usermainpage",0);
        currentposition =position;
        bnve.setCurrentItem(position);
    }

    @Override
    protected void initView() {
        vp=findViewById(R.id.vp);
        bnve=findViewById(R.id.bnve);
        bnve.enableAnimation(true);
        bnve.enableShiftingMode(false);
        bnve.enableItemShiftingMode(true);
        // initData must run first, because it adds the menu items that setCurrentItem in initEvent
        // selects.
        initData();
        initEvent();
    }




    private void initData(){
        String settingfragment= AppConfigManager.Companion.getAppconfigmanager()
                .getKeyValue("usermainfragment");
        // For example, "首页-我" yields two pages, while a null value keeps the four defaults.
        if (settingfragment!=null){
            fragmentTypes=settingfragment.split("-");
        }

        List<Fragment>fragments=new ArrayList<>();
        List<FragmentItem>fragmentItems=new ArrayList<>();
        for (int i=0;i<fragmentTypes.length;i++){
            FragmentItem fragmentItem=AppConfigManager.Companion.getAppconfigmanager()
                    .getFragmentItem(fragmentTypes[i]);
            // Item id and order are both i, so menu position i maps to page i.
            bnve.getMenu().add(0,i,i,fragmentItem.getTitle());
            bnve.getMenu().getItem(i).setIcon(FragmentCreater.getIcon(fragmentItem));
            fragments.add(FragmentCreater.createrNewFragment(fragmentItem));

        }
        adapter=new VpAdapter(getSupportFragmentManager());
        adapter.setData(fragments);
        vp.setAdapter(adapter);
        // Up to four pages are kept alive on each side, so none of the four default pages is
        // destroyed when paging.
        vp.setOffscreenPageLimit(4);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentposition in step with swipes as well as taps, for use by
                // onBackPressed.
                MainActivity.this.currentposition=position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bnve.setupWithViewPager(vp,true);

    }







    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVoiceControlConfig(VoiceControlConfig config){
        // Only the stored voicecontrol preference decides here; the config object itself is not
        // read.
        if (FastSPUtils.getInstance().getBoolean("voicecontrol",false)){
            VoiceControlManager.startVoiceControlServiceifneed(this);
        }else {
            VoiceControlManager.stopVoiceControlifNeed(this);

        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.
            ThreadMode.MAIN)
    public void handlerUserViewAction(EventMessage messageent){
        switch (messageent.action){
            // Stops the foreground work, the develop menu, the floaty service and all running
            // scripts before the app exits.
            case 53:
                ForegroundService.globalstop();
                FloatyWindowManger.hideDevelopCircularMenu();
                stopService(new Intent(this, FloatyService. class));
                DeveloperAutoJs.getInstance().getScriptEngineService().stopAll();
                AppUtils.exitApp();
                break;
            case 27:
                this.startActivity(new Intent(this, LogActivity.class));
                break;
            case 210:
                new XPopup.Builder(this)
                .asCustom(new AppPermissionPopup(this)).show();
                break;
            case 7:
                DialogUtils.showRewardPopup(this);
                break;
             // The invite info screen needs a logged-in user; without one, a red toast is shown.
             case 5:
                 if (User.isLogin()){
                     this.startActivity(new Intent(this, UserInviteInfoActivity.class));
                 }else {
                     ToastUtils.make().setBgColor(Color.RED).show(R.string.text_alter_user_notlogin);

                 }
                 break;
            case -100:
                // account is banned: either choice exits the app
                new XPopup.Builder(this)
                        .asConfirm("禁止使用", "当前账号已禁止使用", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                com.blankj.utilcode.util.AppUtils.exitApp();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                com.blankj.utilcode.util.AppUtils.exitApp();
                            }
                        }).show();
                break;
            // Other action codes are ignored.
            default:

                break;
        }


    }
    /**
     * The current page gets the first chance at back: a fragment that implements
     * BackPressedHandler consumes it by returning true. Next mBackPressObserver decides, and the
     * default back action runs only when it returns false.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = adapter.getItem(currentposition);
        if (fragment instanceof BackPressedHandler && ((BackPressedHandler) fragment).onBackPressed(this)) {
            return;
        }
        if (!mBackPressObserver.onBackPressed(this)) {
            super.onBackPressed();

        }

    }


    /**
     * Serves a prebuilt fragment list. getCount is 0 until setData is called, and getItem returns
     * the same instance on every call.
     */
    private static class VpAdapter extends FragmentPagerAdapter {
        private List<Fragment> data;

        public void setData(List<Fragment> data) {
            this.data = data;
        }

        public VpAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return data != null ? data.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }
    }



}
