/*
 * Provides a settings row built on SettingSwitchListView. Its title comes from a string resource,
 * and its description comes from the app config key with a bundled string as fallback. It always
 * reports itself closed and ignores switch changes. Opening its settings routes to the rule-action
 * screen through ARouter.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;

public class RuleActionSettingStateView extends SettingSwitchListView {


    public RuleActionSettingStateView(Context context) {
        super(context);
    }

    public RuleActionSettingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.title_rule_action);
    }

    @Override
    protected String getDesc() {
        // Looks up "desc_rule_action" in the app config, and uses the bundled resource text when
        // no value is found.
        return AppConfigManager.INSTANCE.getKeyValueWithDefualt("desc_rule_action", getContext().getString(R.string.desc_rule_action));
    }

    @Override
    protected String getIconUrl() {
        // No icon URL is supplied for this row.
        return null;
    }


    @Override
    protected boolean isOpen() {
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    protected void showsettings(){
        // The path string must match the route declared on the target screen for navigation to
        // resolve.
        ARouter.getInstance().build("/script/ruleaction").navigation();
    }
}
