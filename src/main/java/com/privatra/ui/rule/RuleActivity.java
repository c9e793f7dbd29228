/*
 * Routed screen at "/script/ruleaction" that inflates the rule layout and sets a fixed toolbar
 * title, with no state or logic of its own.
 */
package com.privatra.ui.rule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.privatra.autotools.R;
import com.privatra.ui.BaseActivity;

@Route(path = "/script/ruleaction")
public class RuleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        setToolbarTitle("自动化操作规则");
    }
}
