/*
 * Screen for starting and stopping the debug server on a user-chosen port, showing its address,
 * and listing its connected devices. onCreate fetches the server for the default port, then wires
 * the state text, switch and port field, then the device list, pull-to-refresh and QR-code tap.
 * The switch, the text and the QR code all read the shared serviceport field, which the port
 * field's watcher rewrites on every valid edit. runningport remembers which port was started so
 * the stop call targets it. The activity is on the EventBus between onCreate and onDestroy.
 */
package com.privatra.autotools.ui.groupcontrol;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.debug.server.DebugDeviceAdapter;
import com.privatra.autotools.core.debug.server.DebugServer;
import com.privatra.autotools.core.debug.server.DebugServerManager;
import com.privatra.event.AppActionRunner;
import com.privatra.ui.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupControlActivity extends BaseActivity implements OnRefreshListener {
    AppCompatTextView tvdebugstate;
    Switch aSwitch;
    EditText etport;
    RecyclerView devicelist;
    ImageView qrcode;
    SmartRefreshLayout refresh;
    DebugDeviceAdapter debugDeviceAdapter;
    RecyclerView.LayoutManager layoutManager;
    DebugServer debugServer;

    /**
     * Default port, and the value the port field edits; 9317 until the user types another number.
     */
    private int serviceport = 9317;
    /**
     * Set only when the switch starts a server, so it can differ from serviceport after later
     * edits.
     */
    private int runningport = serviceport;
    private String localip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_debug_server);
        setToolbarTitle("设备控制");
        // Must run before initDebugServer, which reads isOpen() from this instance to set the
        // switch.
        debugServer = DebugServerManager.getInstance().getPortDebugServer(serviceport);
        initDebugServer();
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        devicelist = (RecyclerView) findViewById(R.id.device_list);
        qrcode = (ImageView) findViewById(R.id.im_host_code);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        devicelist.setLayoutManager(layoutManager);
        // The adapter gets the port as it is at creation, 9317; later edits to the port field do
        // not reach it.
        debugDeviceAdapter = new DebugDeviceAdapter(this, serviceport);
        devicelist.setAdapter(debugDeviceAdapter);
        refresh.setOnRefreshListener(this);
        qrcode.setOnClickListener(v -> {
            // Encodes the IPv4 address and the current serviceport, e.g. an address followed by
            // ":9317", not necessarily the running port.
            AppActionRunner.showDebugHostQrCode(this, NetworkUtils.getIPAddress(true).toString() + ":" + serviceport);
        });
    }

    protected void onResume() {
        super.onResume();
        // Relies on initDebugServer having found tvdebugstate during onCreate; refreshes the
        // address shown when returning to the screen.
        tvdebugstate.setText(String.format(getString(R.string.text_debug_state), NetworkUtils.getIPAddress(true).toString(), serviceport));
    }

    private void initDebugServer() {
        tvdebugstate = (AppCompatTextView) findViewById(R.id.tv_server_state);
        aSwitch = (Switch) findViewById(R.id.sw_debug_server);
        // Set before the listener is attached, so restoring the initial state does not call start
        // or stop.
        aSwitch.setChecked(debugServer.isOpen());
        etport = (EditText) findViewById(R.id.et_port);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Starting uses the port value current at the moment of the toggle; stopping uses the port last started.
                if (isChecked) {
                    // Text shows the port being started, which is the edited value rather than the
                    // default.
                    tvdebugstate.setText(String.format(getString(R.string.text_debug_state), NetworkUtils.getIPAddress(true).toString(), serviceport));
                    runningport = serviceport;
                    DebugServerManager.getInstance().start(serviceport);
                } else {
                    // Example: start on 9317, edit the field to 9400, switch off, and stop(9317)
                    // is called, not 9400.
                    DebugServerManager.getInstance().stop(runningport);
                }
            }
        });

        // The watcher is added after this, so the initial text does not pass through it.
        etport.setText(serviceport + "");
        etport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or unparseable field keeps the last port value.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        // Text such as 99999999999 is out of int range and throws here, leaving
                        // serviceport unchanged.
                        serviceport = Integer.parseInt(etport.getText().toString());
                    } catch (NumberFormatException e) {
                        // keep the last port value
                    }
                }
            }
        });

        tvdebugstate.setText(String.format(getString(R.string.text_debug_state), NetworkUtils.getIPAddress(true).toString(), serviceport));
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; the handler takes no action on server messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(DebugServer.DebugServerMessage message) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        debugDeviceAdapter.refreshData();
        // Ends the refresh animation after a 1000 ms delay; the data reload is not awaited.
        refreshLayout.finishRefresh(1000);
    }
}
