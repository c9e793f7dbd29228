/*
 * Builds the invite-info screen, which shows the user's invite code with copy actions, share and
 * QR-code buttons backed by AppConfigManager, configurable texts, an image and a list of invited
 * users. A UserAdapter owns the list data. The activity triggers its first load in onCreate and
 * reloads it on each pull-to-refresh, while the adapter updates the list itself when the reply
 * arrives.
 */
package com.privatra.ui.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.ImageText;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.ui.BaseActivity;
import com.privatra.utils.ClipboardUtil;
import com.privatra.utils.GlideUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UserInviteInfoActivity extends BaseActivity implements OnRefreshListener {
    SuperButton btinvite;
    TextView tvdesc;
    ImageView imageView;
    TextView tvinvitecode;
    TextView tvcopy;
    ImageText itshare;
    ImageText itscan;
    ImageText itcopy;
    TextView tvmakemoney;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    UserAdapter adapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_invite_info);
        setToolbarTitle(getString(R.string.title_invite_list));
        smartRefreshLayout=findViewById(R.id.refresh);
        imageView=findViewById(R.id.im_invite);
        btinvite=findViewById(R.id.bt_invite);
        btinvite.setOnClickListener(view -> AppConfigManager.INSTANCE.shareapp());
        tvdesc=findViewById(R.id.tv_activity_invite_descibe);
        tvdesc.setOnClickListener(view -> showInviteRuler());
        tvinvitecode=findViewById(R.id.tv_invite_code);
        // getUser() is dereferenced directly here and in both copy handlers, so it needs to return
        // a user when this screen opens.
        tvinvitecode.setText(String.format(getString(R.string.my_invitecode_format), UserManager.getInstance().getUser().my_invite_code));
        tvinvitecode.setOnClickListener(view -> ClipboardUtil.setClip("我的邀请码："+ UserManager.getInstance().getUser().my_invite_code));
        tvcopy=findViewById(R.id.tv_copy);
        // Copies the same prefixed text as tapping the code itself.
        tvcopy.setOnClickListener(view -> ClipboardUtil.setClip("我的邀请码："+ UserManager.getInstance().getUser().my_invite_code));
        itshare=findViewById(R.id.it_share);
        itscan=findViewById(R.id.it_scan);
        itshare.setOnClickListener(view -> AppConfigManager.INSTANCE.shareapp());
        itscan.setOnClickListener(view -> AppConfigManager.INSTANCE.showAppShareQrcode(this));
        itcopy=findViewById(R.id.it_copy);
        // Copying the share text is left to AppConfigManager, unlike the code copies above, which
        // go through ClipboardUtil.
        itcopy.setOnClickListener(view -> AppConfigManager.INSTANCE.copyshareapp());
        tvmakemoney=findViewById(R.id.tv_title_makemoney);
        // The configured moreincome text goes under a fixed first line; string concatenation
        // renders a missing value as null.
        tvmakemoney.setText("如何获取更多收益\n"+AppConfigManager.INSTANCE.getKeyValue("moreincome"));
        recyclerView=findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter=new UserAdapter(this);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(this);
        // This is the initial load; the list fills once the adapter's callback notifies it.
        adapter.loadUserData();
        String url=AppConfigManager.INSTANCE.getKeyValue("inviteinfoimg");
        // Glide is skipped when inviteinfoimg is null or empty, which leaves the image view as the
        // layout defined it.
        if(!TextUtils.isEmpty(url)){
            GlideUtils.setImage(this,url,imageView);
        }

    }


    public   void  showInviteRuler(){
        // Prefixing an empty string turns a missing inviteruler value into the text null instead
        // of passing null. The confirm listener is empty, so confirming only closes the popup.
        new XPopup.Builder(this).asConfirm("邀请规则说明", ""+AppConfigManager.INSTANCE.getKeyValue("inviteruler"), new OnConfirmListener() {
            @Override
            public void onConfirm() {

            }
        }).show();

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        adapter.loadUserData();
        // Closes the refresh header after 1000 ms, independently of when the new data actually
        // arrives.
        refreshLayout.finishRefresh(1000);
    }
}
