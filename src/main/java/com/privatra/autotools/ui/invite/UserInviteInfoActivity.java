/*
 * Shows the signed-in user's invite code, share actions and the users they invited. Taps on share,
 * QR and copy go to the shared AppConfigManager instance. The code text and the copy label put the
 * user's objectId, after a fixed prefix, on the clipboard. A UserAdapter loads the list once at
 * start and again on each pull-to-refresh, and a banner image is loaded only when the config holds
 * a value for its key.
 */
package com.privatra.autotools.ui.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.ImageText;
import com.privatra.bmob.data.usermake.User;
import com.privatra.config.AppConfigManager;
import com.privatra.ui.base.BaseActivity;
import com.privatra.utils.ClipboardUtil;
import com.privatra.utils.GlideUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UserInviteInfoActivity extends BaseActivity implements OnRefreshListener {


    TextView tvdesc;
    TextView tvinvitecode;
    TextView tvcopy;

    ImageText itshare;
    ImageText itscan;
    ImageText itcopy;

    RecyclerView recyclerView;
    UserAdapter adapter;
    SmartRefreshLayout smartRefreshLayout;

    SuperButton btinvite;
    ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_invite_info);
        setToolbarTitle(getString(R.string.text_title_invite_list));

        // The refresh listener is attached only after the adapter exists, so onRefresh cannot
        // reach a null adapter.
        smartRefreshLayout=findViewById(R.id.refresh);
        imageView=findViewById(R.id.im_invite);
        btinvite = findViewById(R.id.bt_invite);
        btinvite.setOnClickListener(v -> {
            AppConfigManager.Companion.getAppconfigmanager().shareapp();
        });
        tvdesc = findViewById(R.id.tv_activity_invite_descibe);
        tvdesc.setOnClickListener(v -> {
            showInviteActivity();
        });

        tvinvitecode = findViewById(R.id.tv_invite_code);
        // The shown code is the current user's objectId placed into the format string resource.
        tvinvitecode.setText(String.format(getString(R.string.my_invitecode_format), User.getCurrentUser(User.class).getObjectId()));
        tvinvitecode.setOnClickListener(v -> {
            ClipboardUtil.setClip("我的邀请码："+User.getCurrentUser(User.class).getObjectId());
        });
        tvcopy = findViewById(R.id.tv_copy);
        // Copies the same prefixed objectId as tapping the code itself, so either tap gives the
        // same clipboard text.
        tvcopy.setOnClickListener(v -> {
            ClipboardUtil.setClip("我的邀请码："+User.getCurrentUser(User.class).getObjectId());
        });

        itshare = findViewById(R.id.it_share);
        itscan = findViewById(R.id.it_scan);

        itshare.setOnClickListener(v -> {
            AppConfigManager.Companion.getAppconfigmanager().shareapp();
        });
        itscan.setOnClickListener(v -> {
            AppConfigManager.Companion.getAppconfigmanager().showAppShareQrcode(this);
        });

        itcopy=findViewById(R.id.it_copy);
        itcopy.setOnClickListener(v -> {
            AppConfigManager.Companion.getAppconfigmanager().copyshareapp();
        });



        recyclerView = findViewById(R.id.rv_data);
        // Vertical and not reversed, so the first user in the query result appears at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter = new UserAdapter(this);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(this);

        // Starts the first load. Rows appear only once the query completes, because the adapter
        // redraws in its completion callback.
        adapter.loadUserData();

        String keyValue = AppConfigManager.Companion.getAppconfigmanager().getKeyValue("inviteinfoimg");
        // TextUtils.isEmpty covers both null and an empty value, and either one leaves the
        // ImageView unchanged.
        if (!TextUtils.isEmpty(keyValue)) GlideUtils.setImage(this,keyValue,imageView);

    }

    private void showInviteActivity() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        adapter.loadUserData();
        // Because the load runs asynchronously, the indicator closes after a 1000 ms delay whether
        // or not the query has finished.
        refreshLayout.finishRefresh(1000);
    }
}
