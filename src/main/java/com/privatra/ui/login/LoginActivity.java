package com.privatra.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.config.UserManager;
import com.privatra.event.EventMessage;
import com.privatra.ui.BaseActivity;
import com.privatra.widget.ClearEditText;
import com.privatra.widget.user.LoginView;
import com.privatra.widget.user.PhoneMessageLoginView;
import com.privatra.widget.user.UserAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The login screen every "需登录" tap routes to: the account form (LoginView) logs in through the
 * user centre of config.UserManager; the phone + SMS form (PhoneMessageLoginView) is the other
 * page, which the backend does not serve yet. The screen closes when the login answer is saved.
 */
@Route(path = "/script/login")
public class LoginActivity extends BaseActivity implements UserAction {

    LoginView loginView;
    PhoneMessageLoginView phoneMessageLoginView;
    ClearEditText etusername;
    ClearEditText etpassword;
    TextView tvswitch;
    // Only a login asked for here closes the screen; other user-info refreshes also post 80.
    boolean loginrequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setToolbarTitle(getString(R.string.text_login));

        loginView = findViewById(R.id.loginview);
        etusername = loginView.findViewById(R.id.et_username);
        etpassword = loginView.findViewById(R.id.et_password);
        loginView.findViewById(R.id.bt_login).setOnClickListener(v -> login());
        loginView.findViewById(R.id.tv_forget).setOnClickListener(v -> forget());
        loginView.findViewById(R.id.tv_register).setOnClickListener(v -> register());

        phoneMessageLoginView = findViewById(R.id.phonemessageloginview);
        phoneMessageLoginView.bt_login.setOnClickListener(v -> ToastUtils.showLong(R.string.text_login_phone_notopen));

        tvswitch = findViewById(R.id.tv_switchlogin);
        tvswitch.setOnClickListener(v -> switchLoginView());

        EventBus.getDefault().register(this);
    }

    private void switchLoginView() {
        boolean phone = phoneMessageLoginView.getVisibility() != View.VISIBLE;
        phoneMessageLoginView.setVisibility(phone ? View.VISIBLE : View.GONE);
        loginView.setVisibility(phone ? View.GONE : View.VISIBLE);
        tvswitch.setText(phone ? R.string.text_login_account : R.string.text_login_phone);
    }

    @Override
    public void login() {
        String username = etusername.getText() == null ? "" : etusername.getText().toString().trim();
        String password = etpassword.getText() == null ? "" : etpassword.getText().toString();
        loginrequested = true;
        // UserManager refuses an incomplete form itself (toast) and saves the user on success.
        UserManager.getInstance().login(username, password);
    }

    @Override
    public void forget() {
        ToastUtils.showLong(R.string.text_login_forget);
    }

    @Override
    public void register() {
        // The user centre registers this device's account (the device id as name and password).
        loginrequested = true;
        UserManager.getInstance().createThisDeviceUser(null);
        ToastUtils.showShort(R.string.text_login_register_device);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventMessage message) {
        if (message.action == EventMessage.ACTION_REFRESH_USERINFO && loginrequested && UserManager.getInstance().isLogin()) {
            ToastUtils.showShort(R.string.text_login_success);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
