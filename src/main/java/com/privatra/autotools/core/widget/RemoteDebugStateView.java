/*
 * A settings-list row that shows and controls the remote debug client connection. It receives
 * ClientState events from EventBus on the main thread, caches the latest one, sets the switch from
 * it and rebuilds the description text. Tapping the switch either opens an address dialog that
 * saves the host and asks the service to connect, or disconnects. Registering on attach and
 * unregistering on detach means the view stops getting events once it leaves the window.
 */
package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.debug.DebugInputDialogUtils;
import com.privatra.autotools.core.debug.client.DebugClientService;
import com.privatra.config.AppConfigManager;
import com.privatra.constant.Pref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteDebugStateView  extends SettingSwitchListView  {

    /**
     * Latest state seen. It stays null until the first event arrives or the first getDesc call,
     * which then reads it from the service.
     */
    private DebugClientService.ClientState laststate;

    public RemoteDebugStateView(Context context) {
        this(context,null);
    }

    public RemoteDebugStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered here and again on each attach, and unregistered on detach.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered, and EventBus throws when the same subscriber
        // registers twice. This check still re-registers a view that is attached again after a
        // detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected boolean isOpen() {
        return DebugClientService.getInstance().isConnected();
    }

    @Override
    protected String getDesc() {
        if (laststate == null){
            laststate = DebugClientService.getInstance().getClientState();
        }
        // Text depends on the cached state. CONNECTED shows host:port and the local IP, and
        // CONNECTING shows host:port. DISCONNECTED uses the "debugdesc" config value or the string
        // resource. RECONNECTING shows the original URL and the retry count.
        if (laststate.getState() == DebugClientService.ClientState.CONNECTED){
            desc = ("主机："+laststate.getHost()+":"+laststate.getPort() + "\n本机："+ NetworkUtils.getIPAddress(true));
        }else if (laststate.getState() == DebugClientService.ClientState.CONNECTING){
            desc = ("调试服务连接中："+laststate.getHost()+":"+laststate.getPort());
        }else if (laststate.getState() == DebugClientService.ClientState.DISCONNECTED){
            desc = AppConfigManager.INSTANCE.getKeyValueWithDefualt("debugdesc",getContext().getString(R.string.desc_debug));
        }else if (laststate.getState() == DebugClientService.ClientState.RECONNECTING){
            desc = ("尝试重新连接:"+DebugClientService.getOriginaldebugurl()+":"+DebugClientService.getInstance().getTrytime()+"次");
        }
        // Any other state leaves desc at its previous value.
        return desc;
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.debug_service);
    }

    @Override
    protected String getIconUrl() {
        return AppConfigManager.INSTANCE.getKeyValueWithDefualt("debugicon","@drawable/ic_connect_to_pc");
    }

    @Override
    protected void showsettings() {
        DebugInputDialogUtils.showinputDebugUploadDialog(getContext());
    }

    public void inputRemoteHost() {
        // Pre-fills the saved server address, passing the Wi-Fi gateway as the default.
        String address = Pref.getServerAddressOrDefault(NetworkUtils.getGatewayByWifi());
        new MaterialDialog.Builder(getContext())
                .title(R.string.service_address)
                .input("", address, (dialog, input) -> {
                    // nothing
                })
                .checkBoxPrompt("断开重连", false, null)
                .neutralText(R.string.text_close_debug)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The address is saved before connecting, so the next dialog pre-fills it.
                        // The checkbox value goes to debugtoip as its second argument.
                        String address = dialog.getInputEditText().getText().toString();
                        boolean checked = dialog.isPromptCheckBoxChecked();
                        Pref.saveServerAddress(address);
                        DebugClientService.getInstance().debugtoip(address, checked);
                    }
                })
                .onNeutral((materialDialog, dialogAction) -> {
                    DebugClientService.getInstance().disconnectIfNeeded();
                    ToastUtils.showLong(R.string.text_close_debug);
                })
                .cancelListener(di -> {
                    sw_open.setChecked(false);
                })
                .show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(DebugClientService.ClientState s){
        this.laststate = s;
        // The switch is checked only when mState equals 2; any other state unchecks it.
        sw_open.setChecked(s.mState== 2);
        updatedesc();
    }

    public void updatedesc() {
        tvdesc.setText(getDesc());
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        // A disconnected service opens the address dialog, and any other state disconnects. The
        // switch then follows the next state event.
        if (v.getId() == R.id.sw_button){
            if (DebugClientService.getInstance().isDisconnected()){
                ToastUtils.showLong("连接");
                inputRemoteHost();

            }else{
                ToastUtils.showLong("断开");
                DebugClientService.getInstance().disconnectIfNeeded();
            }


        }
    }
}
