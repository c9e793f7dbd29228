package com.privatra.autotools.core.debug;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.debug.server.DebugDeviceAdapter;
import com.privatra.autotools.core.debug.server.DebugServerManager;
import com.privatra.autotools.core.debug.server.DeviceActionListView;
import com.privatra.autotools.core.debug.server.DeviceAppActionListVieW;
import com.privatra.autotools.core.debug.server.OnItemClickListener;
import com.privatra.autotools.core.ui.widget.XLinearLayoutManager;
import com.privatra.callback.SelectListener;
import com.privatra.config.UserManager;
import com.privatra.constant.Pref;
import com.privatra.event.AppActionRunner;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.privatra.utils.DialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Group control panel: shows the debug server address, starts the server, lists devices and
 * forwards command-list clicks to DebugServerManager. It is its own listener for pull-to-refresh,
 * device selection and both command lists.
 */
public class GroupControlView extends ConstraintLayout implements OnRefreshListener, SelectListener, OnItemClickListener {
    SmartRefreshLayout refresh;
    RecyclerView devicelist;
    Button aSwitch;
    AppCompatTextView tvdebugstate;
    DebugDeviceAdapter debugDeviceAdapter;
    ImageView qrcode;
    RecyclerView.LayoutManager layoutManager;
    DeviceAppActionListVieW deviceAppActionListVieW;
    DeviceActionListView deviceActionListView;
    /**
     * The default port until the port field or a device selection changes it. It must stay within
     * 0..65535 for the label, server start and QR text to agree with the field.
     */
    private int serviceport = 9317;
    EditText etport;

    public GroupControlView(Context context) {
        this(context, null);
    }

    public GroupControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    //加载布局
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_groupcontrol, this);

        refresh = findViewById(R.id.refresh);
        devicelist = findViewById(R.id.device_list);
        qrcode = findViewById(R.id.im_host_code);
        tvdebugstate = findViewById(R.id.tv_server_state);
        aSwitch = findViewById(R.id.sw_debug_server);
        etport = findViewById(R.id.et_port);
        deviceAppActionListVieW = findViewById(R.id.ll_command);

        // Both command lists report to onClick; the string key alone decides the action.
        deviceAppActionListVieW.setOnItemClickListener(this);
        deviceActionListView = findViewById(R.id.ll_command_action);

        deviceActionListView.setOnItemClickListener(this);

        etport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Clamps the port before the second watcher runs, since watchers fire in the
                    // order they were added. For example, typing 70000 is replaced by "65535" and
                    // a toast is shown. The setText call re-enters both watchers with the clamped
                    // text, so serviceport ends up 65535, not 70000.
                    long port;
                    try {
                        port = Long.parseLong(editable.toString());
                    } catch (NumberFormatException e) {
                        port = Long.MAX_VALUE;
                    }
                    if (port >= 65536) {
                        etport.setText("65535");
                        ToastUtils.make().setBgColor(Color.BLUE).show("端口可接收最大为65535");
                    } else if (port < 0) {
                        etport.setText("1");
                    }
                }
            }
        });
        // Starts the server on whatever serviceport holds at click time, from the last non-empty
        // field edit or device selection. The label is refreshed first so it shows that port.
        aSwitch.setOnClickListener(view -> {
            tvdebugstate.setText(String.format("调试服务地址:%s:%d", NetworkUtils.getIPAddress(true).toString(), serviceport));
            DebugServerManager.getInstance().start(serviceport);
        });
        // The initial fill runs before the port-reading watcher exists, so it passes only through
        // the clamp check. serviceport already holds this value.
        etport.setText("" + serviceport);

        // This must stay registered after the clamping watcher so it only ever parses the
        // already-clamped text. Empty text leaves serviceport at its last value.
        etport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    serviceport = Integer.parseInt(etport.getText().toString());
                }
            }
        });
        tvdebugstate.setText(String.format("调试服务地址:%s:%d", NetworkUtils.getIPAddress(true).toString(), serviceport));
        /**
         * 设备列表
         */
        debugDeviceAdapter = new DebugDeviceAdapter(context);
        debugDeviceAdapter.setSelectListener(this);
        // Vertical, non-reversed list of devices supplied by DebugDeviceAdapter.
        layoutManager = new XLinearLayoutManager(context,
                RecyclerView.VERTICAL,
                false);
        devicelist.setLayoutManager(layoutManager);
        devicelist.setAdapter(debugDeviceAdapter);
        refresh.setOnRefreshListener(this);
        qrcode.setOnClickListener((click) -> {
            AppActionRunner.showDebugHostQrCode(context, NetworkUtils.getIPAddress(true).toString() + ":" + serviceport);
        });
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The IP address is read again each time the panel becomes visible, so the label follows
        // network changes made while it was hidden.
        if (visibility == VISIBLE) {
            showui();
        }
    }

    private void showui() {
        tvdebugstate.setText(String.format("调试服务地址:%s:%d", NetworkUtils.getIPAddress(true).toString(), serviceport));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        debugDeviceAdapter.refreshData();
        // The refresh indicator is closed after a fixed 1000 ms delay, whether or not refreshData
        // has finished by then.
        refreshLayout.finishRefresh(1 * 1000);
    }


    @Override
    public void onSelect(Object item) {
        // The selected item must be a boxed Integer or this cast throws. Only serviceport and the
        // label change; the port field keeps its old text, and the next edit to it overwrites this
        // value.
        serviceport = (int) item;
        tvdebugstate.setText(String.format("调试服务地址:%s:%d", NetworkUtils.getIPAddress(true).toString(), serviceport));
    }

    @Override
    public void onClick(Object item) {
        // Both command lists deliver their actions as String keys. Other item types and unknown
        // keys are ignored.
        if (item instanceof String) {
            String function = (String) item;
            switch (function) {
                case "enableaccessibility":
                    DebugServerManager.getInstance().enableAccessibility();
                    break;
                case "launchapp":
                    launchapp();
                    break;
                case "wakeup":
                    DebugServerManager.getInstance().runcommand("wakeup");
                    break;
                case "closedebug":
                    DebugServerManager.getInstance().runcommand("closedebug");
                    break;
                case "power":
                    // These keys are forwarded as AccessibilityService global action ids. The
                    // string-command keys go through runcommand instead.
                    DebugServerManager.getInstance().runaction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
                    break;
                case "back":
                    DebugServerManager.getInstance().runaction(AccessibilityService.GLOBAL_ACTION_BACK);
                    break;
                case "recents":
                    DebugServerManager.getInstance().runaction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                    break;
                case "home":
                    DebugServerManager.getInstance().runaction(AccessibilityService.GLOBAL_ACTION_HOME);
                    break;
                case "screencontrol":
                    DebugServerManager.getInstance().runcommand("screencontrol");
                    break;
                case "configmanage":
                    showConfigManage();
                    break;
                case "appmain":
                    DebugServerManager.getInstance().runcommand("appmain");
                    break;
                case "opengroupwakeup":
                    DebugServerManager.getInstance().setGroupWakeUp(true);
                    break;
                case "stopgroupwakeup":
                    DebugServerManager.getInstance().setGroupWakeUp(false);
                    break;
                case "stopgroup":
                    // The third argument false keeps the positive button disabled while the input
                    // is empty, so a blank group is never sent. The last group is saved before the
                    // stop request, so it is prefilled next time even if the request fails.
                    new MaterialDialog.Builder(getContext()).input("工具分组",
                            Pref.getAppVersionSp().getString("groupcontrolstopgroup", "默认") + "",
                            false,
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            }).positiveText("停止").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            try {
                                String selectgroup = dialog.getInputEditText().getText().toString();
                                // This is saved with the same key as the stop-task dialog, so both
                                // dialogs prefill the same last group.
                                Pref.getAppVersionSp().put("groupcontrolstopgroup", selectgroup, true);
                                DebugServerManager.getInstance().stopGroupScript(selectgroup);
                            } catch (Exception e) {
                                ToastUtils.showLong("请输入数字");
                            }
                        }
                    }).show();

                    break;
                case "stopgrouptask":
                    new MaterialDialog.Builder(getContext()).input("工具分组",
                            Pref.getAppVersionSp().getString("groupcontrolstopgroup", "默认") + "",
                            false,
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            }).positiveText("停止").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            try {
                                String selectgroup = dialog.getInputEditText().getText().toString();
                                Pref.getAppVersionSp().put("groupcontrolstopgroup", selectgroup, true);
                                DebugServerManager.getInstance().stopGroupScript(selectgroup);
                            } catch (Exception e) {
                                ToastUtils.showLong("请输入数字");
                            }
                        }
                    }).show();
                    break;
                case "stopall":
                    // The default stop level is 100 until a level has been saved once. The prefill
                    // shows the last level that was sent.
                    new MaterialDialog.Builder(getContext()).input("工具等级",
                            Pref.getAppVersionSp().getInt("groupcontrolstoplevel", 100) + "",
                            false,
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            }).positiveText("停止").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            try {
                                String selectgroup = dialog.getInputEditText().getText().toString();
                                // Parsing comes before saving and sending. Non-numeric input
                                // throws here and reaches the toast, and neither the saved level
                                // nor the server is touched.
                                int selectstoplevel = Integer.parseInt(selectgroup);
                                Pref.getAppVersionSp().put("groupcontrolstoplevel", selectstoplevel, true);
                                DebugServerManager.getInstance().stopAll(selectstoplevel);
                            } catch (Exception e) {
                                ToastUtils.showLong("请输入数字");
                            }
                        }
                    }).show();
                    break;
                case "deletegrouptask":
                    // The delete dialog keeps its own saved group, separate from the stop dialogs.
                    new MaterialDialog.Builder(getContext()).input("工具分组",
                            Pref.getAppVersionSp().getString("groupcontroldeletegroup", "默认") + "",
                            false,
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            }).positiveText("停止").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            try {
                                String selectgroup = dialog.getInputEditText().getText().toString();
                                Pref.getAppVersionSp().put("groupcontroldeletegroup", selectgroup, true);
                                DebugServerManager.getInstance().deleteGroupTask(selectgroup);
                            } catch (Exception e) {
                                ToastUtils.showLong("请输入数字");
                            }
                        }
                    }).show();
                    break;
                case "deletealltask":
                    DebugServerManager.getInstance().deleteAllTask();
                    break;
                case "debugip":
                    new ThemeColorMaterialDialogBuilder(getContext())
                            .title("调试服务地址")
                            .input("输入连接调试服务地址", Pref.getAppVersionSp().getString("groupcontroldebugip", ""),
                                    new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            // An empty input is ignored, so the previously saved
                                            // address stays both saved and in effect.
                                            if (!TextUtils.isEmpty(input)) {
                                                Pref.getAppVersionSp().put("groupcontroldebugip", input.toString(), true);
                                                DebugServerManager.getInstance().debugIp(input.toString());
                                            }
                                        }
                                    })
                            .show();
                    break;
                case "lockscreen":
                    DebugServerManager.getInstance().runaction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                    break;
                case "notifications":
                    DebugServerManager.getInstance().runaction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
                    break;
                case "quicksettings":
                    DebugServerManager.getInstance().runaction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
                    break;
                case "spiltscreen":
                    DebugServerManager.getInstance().runaction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
                    break;
                case "taskscreenshot":
                    DebugServerManager.getInstance().runaction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT);
                    break;
                default:
                    break;
            }
        }
    }

    private void launchapp() {
        // Empty input is not accepted, so launchApp always receives a non-empty name.
        DialogUtils.show(new MaterialDialog.Builder(getContext())
                .title("启动应用")
                .input("输入启动应用",
                        Pref.getAppVersionSp().getString(
                                "groupcontrol_lastappname"),
                        false,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                DebugServerManager.getInstance().launchApp(input.toString());
                            }
                        }).build());
    }

    private void showConfigManage() {
        // Prefilled with the current user's invite code. Empty input is not accepted.
        DialogUtils.show(new MaterialDialog.Builder(getContext())
                .title("配置管理")
                .input("输入配置渠道（用户邀请码）",
                        UserManager.getInstance().getUser().my_invite_code,
                        false,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                DebugServerManager.getInstance().applyconfig(input.toString());
                            }
                        }).build());
    }


}
