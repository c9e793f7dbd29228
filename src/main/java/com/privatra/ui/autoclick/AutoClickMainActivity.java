/*
 * Main screen whose fragment types come from the app config key autoclickmainframent, with three
 * fixed titles as the base set.
 */
package com.privatra.ui.autoclick;

import com.privatra.config.AppConfigManager;
import com.privatra.ui.BaseMainActivity;

public class AutoClickMainActivity extends BaseMainActivity {
    @Override
    public String getFragmentTypes() {
        return AppConfigManager.INSTANCE.getKeyValue("autoclickmainframent");
    }

    @Override
    protected String[] getBaseFragmentTypes() {
        return new String[]{"自动点击首页", "自动点击教程", "自动点击我"};
    }
}
