/*
 * Shows the About screen: the app version, plus developer, email and QQ texts read from
 * AppConfigManager keys, with click handlers that open a chat, mail, sharing and browser pages.
 * onCreate sets the layout before setUpViews, since every findViewById and $ lookup needs the
 * content view in place.
 */
package com.privatra.ui.about;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.event.AppActionRunner;
import com.privatra.ui.BaseActivity;
import com.privatra.utils.IntentUtils;

public class AboutActivity extends BaseActivity {

    private static final String TAG = "AboutActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setUpViews();
    }

    /**
     * Bound once in setUpViews and null before it runs.
     */
    AppCompatTextView mVersion;
    AppCompatTextView mAppName;
    AppCompatTextView mPrivacypolicy;
    AppCompatTextView mServiceagreement;
    AppCompatTextView mDeveloper;
    AppCompatTextView mEmail;
    AppCompatTextView mQQ;


    void setUpViews() {
        mVersion = findViewById(R.id.version);
        mAppName = findViewById(R.id.appname);
        mPrivacypolicy = findViewById(R.id.tv_privacypolicy);
        mServiceagreement = findViewById(R.id.tv_privacy_server);
        mDeveloper = findViewById(R.id.tv_developer);
        mEmail = findViewById(R.id.tv_email);
        mQQ = findViewById(R.id.tv_qq);
        setVersionName();
        setToolbarTitle(getString(R.string.text_about));
        setDeveloper();
        // A key that returns null leaves the layout's own text in place for the developer, email
        // and QQ fields.
        if(AppConfigManager.INSTANCE.getKeyValue("developer")!=null)
         mDeveloper.setText(AppConfigManager.INSTANCE.getKeyValue("developer"));
        if(AppConfigManager.INSTANCE.getKeyValue("email")!=null)
            mEmail.setText(AppConfigManager.INSTANCE.getKeyValue("email"));
        if(AppConfigManager.INSTANCE.getKeyValue("qq")!=null)
            mQQ.setText(AppConfigManager.INSTANCE.getKeyValue("qq"));
        // Click targets use their own view ids, separate from the text fields bound above.
        $(R.id.github).setOnClickListener(v -> openGitHub());
        $(R.id.qq).setOnClickListener(v -> openQQToChatWithMe());
        $(R.id.email).setOnClickListener(v -> openEmailToSendMe());
        $(R.id.share).setOnClickListener(v -> share());
        $(com.privatra.autotools.R.id.icon).setOnClickListener(v -> {

        });
        $(R.id.developer).setOnClickListener(v -> {

        });

        // Each browser action receives this activity as its context.
        $(R.id.faceback).setOnClickListener(v -> AppActionRunner.browerfeedback(AboutActivity.this));
        $(R.id.tv_serviceagreement).setOnClickListener(v -> AppActionRunner.broweruseragreement(AboutActivity.this));
        $(R.id.tv_privacypolicy).setOnClickListener(v -> AppActionRunner.browerprivacypolicy(AboutActivity.this));
    }

    /**
     * 配置中有开发者名称时显示它
     */
    private void setDeveloper(){
        String developer=AppConfigManager.INSTANCE.getKeyValue("developer");
        if(developer!=null){
            mDeveloper.setText(developer);
        }
    }

    private void setVersionName() {
        // Prefixes the literal word Version to the name that AppUtils reads from the package info.
        mVersion.setText("Version " + AppUtils.getAppVersionName());
    }

    /**
     * GitHub
     */
    void openGitHub() {

    }

    /**
     * QQ
     */
    void openQQToChatWithMe() {
        // Reads key developerqq, not the qq key shown in the text field; when chatWithQQ returns
        // false, a long toast says mobile QQ is not installed.
        String qq=AppConfigManager.INSTANCE.getKeyValue("developerqq");
        if(!IntentUtils.chatWithQQ(this, qq)) {
            ToastUtils.showLong(R.string.text_mobile_qq_not_installed);
        }
    }

    /**
     * 发送邮件
     */
    void openEmailToSendMe(){
        // Mail is sent only when the developeremail value passes the email regex; otherwise the
        // click does nothing and shows no message.
        String qq=AppConfigManager.INSTANCE.getKeyValue("developeremail");
        if(RegexUtils.isEmail(qq)){
            IntentUtils.sendMailTo(this, qq);
        }
    }


    void share(){
        // Sharing is handled entirely by the config manager.
        AppConfigManager.INSTANCE.shareapp();
    }
}
