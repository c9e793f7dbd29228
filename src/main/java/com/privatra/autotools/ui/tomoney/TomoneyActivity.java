/*
 * Opens the withdrawal screen at the router path below, sets its layout and toolbar title, and
 * sends taps on the description text to showdesc.
 */
package com.privatra.autotools.ui.tomoney;

import android.os.Bundle;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.privatra.ui.BaseActivity;

/**
 * The screen is registered under this path so ARouter navigation can open it.
 */
@Route(path = "/script/tomoney")
public class TomoneyActivity extends BaseActivity {

    TextView tvdesc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tomoney);
        setToolbarTitle("提现");
        tvdesc= findViewById(R.id.tv_tomoney_descibe);
        tvdesc.setOnClickListener(v->showdesc());
    }

    private void showdesc() {
    }
}
