/*
 * Routed at "/script/scriptmarket", this screen only inflates the market layout and sets its
 * toolbar title; it reads no extras and holds no state.
 */
package com.privatra.ui.market;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.privatra.autotools.R;
import com.privatra.ui.BaseActivity;

@Route(path = "/script/scriptmarket")
public class ScriptMarketActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_script_market);
        setToolbarTitle("共享市场");
    }
}
