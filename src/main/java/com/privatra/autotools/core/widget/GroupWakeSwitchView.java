/*
 * Settings switch row for group wake-up, filling in the hooks of SettingSwitchListView. The title
 * and description come from string resources and the icon from a config key, with a drawable
 * fallback. The checked state comes from CommonApp.mGroupWakeup. Toggling the switch writes the
 * value through Pref. A GroupWakeUpConfig event on EventBus sets the switch from elsewhere, and
 * the subscription lasts only from attach to detach.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.privatra.autotools.CommonApp;
import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.constant.Pref;
import com.privatra.event.GroupWakeUpConfig;
import com.privatra.ui.task.ScriptGroupManagePopup;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupWakeSwitchView extends SettingSwitchListView {
    public GroupWakeSwitchView(Context context) {
        super( context );
    }

    public GroupWakeSwitchView(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here rather than in a constructor pairs with the unregister in
        // onDetachedFromWindow, so a detached row gets no events.
        EventBus.getDefault().register( this );
    }

    @Override
    protected boolean isOpen() {
        return CommonApp.mGroupWakeup;
    }

    @Override
    protected String getDesc() {
        return getContext().getString( R.string.title_groupwakeup_desc );
    }

    @Override
    protected String getTitle() {
        return getContext().getString( R.string.title_groupwakeup );
    }

    @Override
    protected String getIconUrl() {
        // Uses the configured icon when the key has a value, otherwise the local group-loop
        // drawable reference.
        return AppConfigManager.INSTANCE.getKeyValueWithDefualt( "groupwakeupswitchicon", "@drawable/ic_group_loop" );
    }

    @Override
    protected void showsettings() {
        // Opens the script-group management popup, passing "list" and "scriptgroup" as its mode
        // arguments.
        new XPopup.Builder( getContext() )
                .asCustom( new ScriptGroupManagePopup( getContext(), "list", "scriptgroup", null ) ).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Pref.setGroupWakeUp( isChecked );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveGroupWakeupConfig(GroupWakeUpConfig config) {
        // ThreadMode.MAIN delivers the event on the main thread, which changing the switch
        // requires.
        sw_open.setChecked( config.open );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before super keeps the subscription no longer than the view is attached.
        EventBus.getDefault().unregister( this );
        super.onDetachedFromWindow();
    }


}
