/*
 * Routes to the user main screen: the tab list comes from the "usermainfragment" config value, and
 * five default tab types are supplied to the base class.
 */
package com.privatra.ui.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privatra.config.AppConfigManager;
import com.privatra.ui.BaseMainActivity;

@Route(path = "/script/usermain")
public class MainActivity extends BaseMainActivity{

    @Override
    public String getFragmentTypes() {
        return AppConfigManager.INSTANCE.getKeyValue("usermainfragment");
    }

    @Override
    protected String[] getBaseFragmentTypes() {
        return new String[]{
                "首页",
                "本地",
                "工具",
                "管理",
                "我",
        };
    }
}
