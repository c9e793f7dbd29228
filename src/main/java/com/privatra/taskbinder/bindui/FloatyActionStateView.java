/*
 * A setting row built on SettingSwitchListView with the fixed title "悬浮球动作绑定", no description and
 * no icon. Its open state is read from Pref.isFloatTaskEnabled, the same flag that
 * FloatyActionSettingView's switch writes.
 */
package com.privatra.taskbinder.bindui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.privatra.autotools.core.widget.SettingSwitchListView;
import com.privatra.constant.Pref;

public class FloatyActionStateView extends SettingSwitchListView {
    public FloatyActionStateView(Context context) {
        super(context);
    }

    public FloatyActionStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getTitle() {
        return "悬浮球动作绑定";
    }

    @Override
    protected String getDesc() {
        return null;
    }

    @Override
    protected String getIconUrl() {
        return null;
    }

    /**
     * The state is read again from Pref on each call, not cached, so it matches changes made
     * through the other view.
     */
    @Override
    protected boolean isOpen() {
        return Pref.isFloatTaskEnabled();
    }

    @Override
    protected void showsettings() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
