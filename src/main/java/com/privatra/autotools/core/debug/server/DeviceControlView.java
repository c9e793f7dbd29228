package com.privatra.autotools.core.debug.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;

/**
 * Composite panel that shows one device's identity, address and connection state, and hosts both
 * action strips.
 */
public class DeviceControlView extends ConstraintLayout implements OnItemClickListener {
    private TextView tvdevicename, tvendtime, tvusername, tvip;
    private EditText etinput;
    DebugDevice device;
    private DeviceAppActionListVieW deviceAppActionListVieW;
    private DeviceActionListView deviceaccessibilityaction;
    private RecyclerView recyclerView;
    private Switch aSwitch;
    private Button btinput;

    public DeviceControlView(Context context) {
        super(context);
        initview(context, null);
    }

    public DeviceControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    private void initview(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_device_control, this);
        tvdevicename = findViewById(R.id.tv_devicename);
        tvusername = findViewById(R.id.tv_username);
        tvendtime = findViewById(R.id.tv_endtime);
        recyclerView = findViewById(R.id.rv_data);
        tvip = findViewById(R.id.tv_ip);
        aSwitch = findViewById(R.id.sw_connect);
        // Only turning the switch off acts: it closes the device. Turning it on does nothing here.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    device.close();
                }
            }
        });
        deviceAppActionListVieW = findViewById(R.id.ll_command);
        deviceaccessibilityaction = findViewById(R.id.ll_command_action);
        btinput = findViewById(R.id.bt_input);
        etinput = findViewById(R.id.et_command);
        btinput.setOnClickListener(v -> input());
    }

    /**
     * Text is trimmed before launch. Empty text is ignored.
     */
    private void input() {
        String input = etinput.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            device.launchapp(input.trim());
        }
    }


    public DebugDevice getDevice() {
        return device;
    }

    /**
     * The device must not be null, because showUi dereferences it right away.
     */
    public void setDevice(DebugDevice device) {
        this.device = device;
        showUi();
    }

    /**
     * Pushes the device into both strips before filling the labels, so their taps reach the
     * current device.
     */
    public void showUi() {
        deviceaccessibilityaction.setDevice(device);
        deviceAppActionListVieW.setDevice(device);
        tvdevicename.setText(device.devicename);
        // Shows the user id and nickname on two lines when user info exists, otherwise the
        // device's name.
        if (device.userinfo != null) {
            tvusername.setText(device.userinfo.getString("_id") + "\n" + device.userinfo.getString("nickname"));
        } else {
            tvusername.setText(device.name);
        }
        // A placeholder replaces the address when there is no socket or no remote address.
        if (device.webSocket != null && device.webSocket.getRemoteSocketAddress() != null) {
            tvip.setText(device.webSocket.getRemoteSocketAddress().getAddress().getHostAddress());
        } else {
            tvip.setText("下线了");
        }
        // Unchecking here fires the switch listener when the state changes, so showing a device
        // whose state is not 2 after a checked one closes it.
        aSwitch.setChecked(device.state == 2);
    }

    @Override
    public void onClick(Object object) {
        if (object instanceof String) {
            // These commands are recognised but have no handling here.
            switch ((String) object) {
                case "stopall":

                    break;
                case "taskmanage":

                    break;
                case "run":

                    break;
                case "filetransfer":

                    break;
                case "vipactive":

                    break;
                case "addtask":

                    break;
                case "appmain":

                    break;
                case "filemanage":

                    break;
                case "configmanage":

                    break;
            }
        }
    }
}
