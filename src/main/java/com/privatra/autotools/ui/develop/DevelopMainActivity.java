package com.privatra.autotools.ui.develop;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privatra.config.AppConfigManager;
import com.privatra.ui.BaseMainActivity;

/**
 * The developer's main screen, the main path a level-100 user switches to: tab names come from
 * the "developmainfragment" config value.
 */
@Route(path = "/script/develop")
public class DevelopMainActivity extends BaseMainActivity {

    @Override
    public String getFragmentTypes() {
        return AppConfigManager.INSTANCE.getKeyValue("developmainfragment");
    }

    @Override
    protected String[] getBaseFragmentTypes() {
        return new String[]{"本地", "工具", "管理", "权限", "开发"};
    }
}
