/*
 * A settings row whose switch reflects and saves the accessibility action whitelist preference
 * through Pref, and whose settings action opens the whitelist editing screen through ARouter; the
 * row layout and the sw_open switch come from SettingSwitchListView.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privatra.autotools.R;
import com.privatra.constant.Pref;

public class AccessibilityActionWhiteListStateView extends SettingSwitchListView {
    public AccessibilityActionWhiteListStateView(Context context) {
        this(context, null);
    }

    public AccessibilityActionWhiteListStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isOpen() {
        // Supplies the switch's initial state from the stored whitelist preference.
        return Pref.isAccessibilityWhite();
    }

    @Override
    protected String getIconUrl() {
        // A null URL means this row supplies no remote icon.
        return null;
    }

    @Override
    protected String getDesc() {
        return getContext().getString(R.string.desc_accessibilityactionwhite);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.title_accessibilitactionwhite);
    }

    @Override
    protected void showsettings() {
        //跳转到白名单设置
        ARouter.getInstance().build("/script/actionwhitelist").navigation();
    }

    /**
     * Left empty because the preference is written from onClick instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
        // Reads the switch after the click so the saved value matches what the user now sees.
        Pref.setAccessibilityWhite(sw_open.isChecked());
    }
}
