/*
 * Screen where a logged-in user fills in an app invite configuration. The value routed in as the
 * "inviteconfig" extra is handed to the invite configuration view. Injection has to happen before
 * the null check, and the layout has to be set before the view is looked up.
 */
package com.privatra.ui.user;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.R;
import com.privatra.ui.BaseActivity;
import com.privatra.widget.inviteconfig.AppInviteConfigView;

@Route(path = "/script/inviteconfiginput")
public class InviteConfigInputActivity extends BaseActivity {
    public String inviteconfig;
    AppInviteConfigView appInviteConfigView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the null check below, because it is what fills inviteconfig from the
        // Intent.
        ARouter.getInstance().inject(this);
        enteruserlevel=99;
        checkEnterPermission();
        setContentView(R.layout.activity_invite_config_input);
        setToolbarTitle("应用邀请配置填写");
        appInviteConfigView=findViewById(R.id.appinviteconfigview);
        // When the extra is absent, the view is left as it is and only a debug log records the
        // fact.
        if(inviteconfig!=null){
            appInviteConfigView.setInviteaction(inviteconfig);
        }else{
            LogUtils.d("inviteconfiginput","inviteconfig   null");
        }
    }

    @Override
    public boolean enterneeduserlogin() {
        return true;
    }
}
