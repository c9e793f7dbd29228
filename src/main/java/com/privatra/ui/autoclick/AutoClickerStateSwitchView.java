/*
 * Settings switch row whose open state comes from AutoClickManager's recording flag; its title,
 * description and icon overrides return null, and its click and check handlers do nothing.
 */
package com.privatra.ui.autoclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.privatra.autotools.core.widget.SettingSwitchListView;

public class AutoClickerStateSwitchView extends SettingSwitchListView {

    /**
     * Passes null attributes to the two-argument constructor so both construction paths share one
     * setup.
     */
    public AutoClickerStateSwitchView(Context context) {
        this(context, null);
    }

    public AutoClickerStateSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isOpen() {
        // Asks the manager on every call instead of caching, so the result follows the manager's
        // current state.
        return AutoClickManager.getInstance().isRecording();
    }

    @Override
    protected String getDesc() {
        return null;
    }

    @Override
    protected String getIconUrl() {
        return null;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void showsettings() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
