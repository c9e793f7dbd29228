/*
 * Switch row that shows and toggles the debug server's open state. The DebugServerManager
 * singleton supplies everything: isOpen for the switch, getDesc for the description, and toggle
 * when sw_button is tapped. The view keeps itself current by subscribing on the default EventBus,
 * on the main thread, to DebugServer and DebugDevice events; each event refreshes the description,
 * and server events also set the switch. It registers in the constructor and re-registers on
 * attach if needed, and it unregisters on detach, so a view that is detached and then re-attached
 * still receives events.
 */
package com.privatra.autotools.core.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.privatra.autotools.R;
import com.privatra.autotools.core.debug.server.DebugDevice;
import com.privatra.autotools.core.debug.server.DebugServer;
import com.privatra.autotools.core.debug.server.DebugServerManager;
import com.privatra.autotools.core.widget.SettingSwitchListView;
import com.privatra.config.AppConfigManager;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupControlStateView extends SettingSwitchListView {


    public GroupControlStateView(Context context) {
        this(context, null);
    }

    public GroupControlStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering here means events are handled even before the view is attached; the
        // isRegistered guard on attach prevents a second registration, which EventBus would reject
        // with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean isOpen() {
        return DebugServerManager.getInstance().isOpen();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // The description is refreshed each time the row becomes visible, so it is up to date when
        // shown again.
        if (visibility == VISIBLE) {
            updateUI();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    private void updateUI() {
        // tvdesc is inherited from SettingSwitchListView.
        tvdesc.setText(getDesc());
    }

    @Override
    protected String getDesc() {
        return DebugServerManager.getInstance().getDesc();
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.title_groupcontrol);
    }

    @Override
    protected String getIconUrl() {
        return AppConfigManager.INSTANCE.getKeyValueWithDefualt("groupcontrolswitchicon", "@drawable/ic_server_host");
    }

    @Override
    protected void showsettings() {
        new XPopup.Builder(getContext()).asCustom(new DebugServerManagePopup(getContext())).show();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only sw_button clicks toggle the server, and other ids are ignored. The switch's checked
        // state is not changed here; it is set in receiveDebugServer.
        if (id == R.id.sw_button) {
            DebugServerManager.getInstance().toggle();
        }
    }

    /**
     * Left empty so that checked-state changes, including those made in code by
     * receiveDebugServer, trigger no further action.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDebugServer(DebugServer debugServer) {
        // An open server forces the switch on. Otherwise the manager's overall isOpen decides, so
        // one closed server does not turn the switch off while the manager still reports open.
        if (debugServer.isOpen()) {
            sw_open.setChecked(true);
        } else {
            sw_open.setChecked(DebugServerManager.getInstance().isOpen());
        }
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDevice(DebugDevice device) {
        updateUI();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already registered, so this only registers again after an earlier detach
        // removed the subscription.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops events from updating a view that is off screen.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
