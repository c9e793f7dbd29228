/*
 * Lets a logged-in agent view and edit invite codes for each app. The codes are kept in the
 * invitecodes JSON of the AppConfig row whose channel is the user's objectId. loadConfig queries
 * that row on a new thread, parses the JSON and, through InviteActionManager, fills the list it
 * shares with InviteCodeConfigAdapter; on any failure it falls back to a fresh AppConfig and the
 * manager's default list. Edits in the adapter's rows change the list items in place. The save
 * button hands the loaded or fresh AppConfig to the adapter, which writes the list back. The radio
 * group re-sorts the same list by first or total reward.
 */
package com.privatra.autotools.ui.user;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.bmob.data.config.AppConfig;
import com.privatra.bmob.data.usermake.User;
import com.privatra.config.InviteActionManager;
import com.privatra.config.bean.inviteconfig.AppInviteConfig;
import com.privatra.theme.widget.ThemeColorSmartRefreshLayout;
import com.privatra.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class InviteCodeConfigActivity extends BaseActivity implements OnRefreshListener {




    RecyclerView recyclerView;
    ThemeColorSmartRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to the adapter, so clearing, filling or sorting it here
     * changes what the adapter shows and saves.
     */
    List<AppInviteConfig> mInviteactions=new ArrayList<>();
    /**
     * Holds the row loaded for this user's channel. It stays null until a load finishes, and
     * onError replaces it with an unsaved one.
     */
    AppConfig appConfig;
    InviteCodeConfigAdapter adapter;
    Button btsave;
    LinearLayout llsort;
    RadioGroup radioGroup;
    /**
     * 0 sorts by first reward and 1 by total reward.
     */
    int sorttype=0;
    /**
     * Holds the subscription of the latest load so a refresh or onDestroy can cancel it.
     */
    Disposable loadDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a login there is no objectId to query by, so the screen closes before any view
        // is set up.
        if (!User.isLogin()){
            ToastUtils.make().setBgColor(Color.RED).show("当前用户未登录");
            finish();
            return;
        }
        setContentView(R.layout.activity_invite_code_config);
        setToolbarTitle("代理-应用邀请配置");
        btsave=findViewById(R.id.bt_save);
        btsave.setOnClickListener(v->{
            save();
        });
        //排序
        llsort=findViewById(R.id.ll_sort);
        radioGroup=findViewById(R.id.rb_sort);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.rb_first){
                    sorttype=0;

                }else if (checkedId==R.id.rb_all){
                    sorttype=1;
                }
                // List.sort exists only from API level 24 (N). Below that level the selection only
                // updates sorttype, and the list keeps its order.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    sortdata(sorttype);
                }
            }
        });


        refreshLayout=findViewById(R.id.refreshlayout);
        recyclerView=findViewById(R.id.recyclerview);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,
                false));
        adapter=new InviteCodeConfigAdapter(this,mInviteactions);
        recyclerView.setAdapter(adapter);
        loadConfig();
    }

    /**
     * Sorts the shared list ascending in place; for example, first rewards 5, 2, 8 become 2, 5, 8.
     * List.sort is stable, so items with equal rewards keep their relative order.
     */
    private void sortdata(int sorttype) {
        if (sorttype==0){
            mInviteactions.sort(new Comparator<AppInviteConfig>() {
                @Override
                public int compare(AppInviteConfig o1, AppInviteConfig o2) {
                    // Compares with > and < instead of subtracting, so the result is only 1, -1 or
                    // 0.
                    return o1.getFirstreward()>o2.getFirstreward()?1:(o1.getFirstreward()<o2.getFirstreward()?-1:0);
                }
            });
        }else {
            mInviteactions.sort(new Comparator<AppInviteConfig>() {
                @Override
                public int compare(AppInviteConfig o1, AppInviteConfig o2) {
                    return o1.getSumreward()>o2.getSumreward()?1:(o1.getSumreward()<o2.getSumreward()?-1:0);
                }
            });

        }
        // Any row may have moved, so every row is rebound.
        adapter.notifyDataSetChanged();

    }

    private void loadConfig() {
       final User user= User.getCurrentUser(User.class);
        BmobQuery<AppConfig> bmobQuery=new BmobQuery<>();
        // The agent's channel is its user objectId, so at most one config row is read.
        bmobQuery.addWhereEqualTo("channel",user.getObjectId());
        bmobQuery.setLimit(1);

        bmobQuery.findObjectsObservable(AppConfig.class)
                .map(new Function<List<AppConfig>, Collection<AppInviteConfig>>() {
                    @Override
                    public Collection<AppInviteConfig> apply(List<AppConfig> appConfigs)
                            throws Exception {
                        // An empty result, a blank invitecodes field or JSON that fails to parse
                        // all fall through to the null below.
                        if (appConfigs.size()>0){
                            appConfig=appConfigs.get(0);
                            String invitecodeconfig=appConfig.getInvitecodes();
                            if (!TextUtils.isEmpty(invitecodeconfig)){
                                try {
                                    List<AppInviteConfig> configs= JSON.parseArray(invitecodeconfig,AppInviteConfig.class);
                                    return InviteActionManager.getInstance().
                                            getChannelAgentAppInviteActions(configs);
                                }catch (Exception e){
                                    LogUtils.e("invitecondeconfig",e.getLocalizedMessage());
                                }
                            }
                        }

                        // RxJava 2's map does not accept a null result and signals a
                        // NullPointerException instead, so each fall-through case reaches onError
                        // and its defaults.
                        return null;
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Collection<AppInviteConfig>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Cancels any load still running from an earlier refresh, so only the
                        // newest result fills the list.
                        if (loadDisposable!=null){
                            loadDisposable.dispose();
                        }
                        loadDisposable=d;
                    }

                    @Override
                    public void onNext(Collection<AppInviteConfig> appInviteConfigs) {
                        // The list keeps the order the manager returned. A chosen sort is applied
                        // again only when the radio selection changes.
                        mInviteactions.clear();
                        mInviteactions.addAll(appInviteConfigs);
                        recyclerView.getAdapter().notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("inviteCodeConfig",e.getLocalizedMessage());
                        // The fresh config has a channel but no objectId, so a later save inserts
                        // a new row instead of updating one.
                        appConfig=new AppConfig();
                        appConfig.setChannel(user.getObjectId());
                        mInviteactions.clear();
                        // Asks the manager for its list with no stored configs, which gives the
                        // list the agent starts from.
                        mInviteactions.addAll(InviteActionManager.getInstance().getChannelAgentAppInviteActions(null));
                        recyclerView.getAdapter().notifyDataSetChanged();
                        LogUtils.d("inviteCodeConfig",mInviteactions.size(),JSON.toJSONString(mInviteactions));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void save() {

        // appConfig may still be null if no load has finished; in that case saveconfig makes a new
        // config for the logged-in user.
        adapter.saveconfig(appConfig);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadConfig();
        // Closes the refresh indicator after 1000 ms, whether or not the load has finished.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending load so its callbacks do not touch the views of a destroyed activity.
        if (loadDisposable!=null){
            loadDisposable.dispose();
        }
        super.onDestroy();
    }


}
