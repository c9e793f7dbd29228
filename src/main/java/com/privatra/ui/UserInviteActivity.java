package com.privatra.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.constant.BasePref;
import com.privatra.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面的基类：由 getLayoutId/initView 建立页面，按 ischeckappupdata 检查新版本，
 * 回到页面时从剪贴板里认出别人分享的邀请语并自动填写其中的邀请码。
 */
public abstract class UserInviteActivity extends BaseActivity {

    /** 分享语中邀请码所在的位置（见 AppConfigManager.shareapp） */
    private static final String INVITE_CODE_SLOT = "123456";

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * 为 true 时打开页面就检查新版本。
     */
    protected abstract boolean ischeckappupdata();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        EventBus.getDefault().register(this);
        if (ischeckappupdata()) {
            AppConfigManager.INSTANCE.updateApp(this, BasePref.getChannel(AppConfigManager.INSTANCE.getAppconfig().getChannel()), AppUtils.getAppVersionCode(), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkClipboardInviteCode();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 剪贴板里是按配置的分享语生成的文字时，取出其中的邀请码并接受邀请。
     */
    private void checkClipboardInviteCode() {
        UserManager userManager = UserManager.getInstance();
        if (!userManager.isLogin()) {
            return;
        }
        AppConfig appConfig = AppConfigManager.INSTANCE.getAppConfig();
        if (appConfig == null || TextUtils.isEmpty(appConfig.getShareword())) {
            return;
        }
        CharSequence clip = ClipboardUtils.getText();
        if (TextUtils.isEmpty(clip)) {
            return;
        }
        String template = appConfig.getShareword().replace("{appname}", AppUtils.getAppName());
        if (appConfig.getDownloadurl() != null) {
            template = template.replace("{downloadurl}", appConfig.getDownloadurl());
        }
        int slot = template.indexOf(INVITE_CODE_SLOT);
        if (slot < 0) {
            return;
        }
        String before = template.substring(0, slot);
        String after = template.substring(slot + INVITE_CODE_SLOT.length());
        String text = clip.toString();
        if (text.length() > before.length() + after.length() && text.startsWith(before) && text.endsWith(after)) {
            String code = text.substring(before.length(), text.length() - after.length()).trim();
            if (!TextUtils.isEmpty(code) && !code.equals(userManager.getInvitedCode())) {
                userManager.currentacceptInvite(code, false);
            }
        }
    }
}
