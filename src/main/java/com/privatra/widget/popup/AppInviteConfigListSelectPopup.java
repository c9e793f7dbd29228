/*
 * Shows invite-code configurations from a JSON array as a vertical list in a bottom sheet that can
 * grow to fill the screen below the status bar. The array handed to the constructor is kept and
 * only given to the list adapter in onCreate. Picking a row closes the sheet and routes to an
 * input screen with that row's configuration as a JSON string, while cancel just closes it.
 */
package com.privatra.widget.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.privatra.autotools.R;
import com.privatra.callback.SelectListener;
import com.privatra.ui.user.InviteCodeConfigAdapter;
import com.lxj.xpopup.core.BottomPopupView;

public class AppInviteConfigListSelectPopup extends BottomPopupView {

    JSONArray inviteconfigs; //' 配置 '
    InviteCodeConfigAdapter inviteCodeConfigAdapter;


    SuperButton btcancel;
    SuperButton btok;

    RecyclerView recyclerView;

    public AppInviteConfigListSelectPopup(Context context, JSONArray inviteconfigs) {
        super(context);
        this.inviteconfigs = inviteconfigs;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        btcancel = findViewById(R.id.bt_cancel);
        btcancel.setOnClickListener(v->{
            dismiss();
        });
        btok = findViewById(R.id.bt_ok);
        btok.setOnClickListener(v->{

        });
        recyclerView = findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        inviteCodeConfigAdapter = new InviteCodeConfigAdapter(getContext(), inviteconfigs,false);
        // The adapter gives each row a button with this label, and the listener receives that
        // row's object.
        inviteCodeConfigAdapter.setButton("选中", new SelectListener() {
            @Override
            public void onSelect(Object object) {
                // The sheet is dismissed first, then the row is turned into a JSON String by
                // fastjson and passed as a Serializable extra under "inviteconfig", so the target
                // screen reads back a String and not a JSONObject.
                dismiss();
                ARouter.getInstance().build("/script/inviteconfiginput").withSerializable("inviteconfig",JSON.toJSONString(object)).navigation();
            }
        });
        recyclerView.setAdapter(inviteCodeConfigAdapter);
    }

    @Override
    protected int getMaxHeight() {
        // The height cap is the app screen height minus the status bar, e.g. 2340 - 80 = 2260 px.
        return ScreenUtils.getAppScreenHeight()- BarUtils.getStatusBarHeight();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_inviteconfig;
    }

}
