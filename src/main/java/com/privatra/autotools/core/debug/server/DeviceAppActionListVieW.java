package com.privatra.autotools.core.debug.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.autotools.R;
import com.privatra.constant.Pref;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;

/**
 * Strip of app-level debug actions. A tap goes to the listener as a string key when one is set.
 * Otherwise it runs on the device, and is silently ignored while no device is set.
 */
public class DeviceAppActionListVieW extends HorizontalScrollView {
    private OnItemClickListener onItemClickListener;
    private DebugDevice device;
    public DebugDevice getDevice() {
        return device;
    }

    public void setDevice(DebugDevice device) {
        this.device = device;
    }

    public DeviceAppActionListVieW(Context context) {
        this(context, null);
    }

    public DeviceAppActionListVieW(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_debug_action_app, this);
        observerclick(this);
    }

    /**
     * Wires only leaf views that have an id, at any depth. Groups and views with id -1 get no
     * handler.
     */
    private void observerclick(ViewGroup vg) {
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup) {
                observerclick((ViewGroup) v);
            } else {
                if (v.getId() != -1) {
                    v.setOnClickListener(this::onClick);
                }
            }
        }
    }

    /**
     * Logs the raw view id before dispatching, so unmatched ids still show up in the log.
     */
    public void onClick(View v) {
        LogUtils.d("devicecontrol", v.getId());
        switch (v.getId()) {
            case R.id.tv_stop_debug:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("closedebug");
                } else {
                    if(device !=null){
                        device.closeDebug();
                    }
                }
                break;
            case R.id.tv_configmanage:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("configmanage");
                } else {
                    if(device !=null){
                        device.configmanage(getContext());
                    }
                }
                break;
            case R.id.tv_taskmanage:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("taskmanage");
                } else {
                    if(device !=null){
                        device.taskmanage(getContext());
                    }
                }
                break;
            case R.id.tv_filemanage:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("filemanage");
                } else {
                    if(device !=null){
                        device.filemanage(getContext());
                    }
                }
                break;
            case R.id.tv_appmain:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("appmain");
                } else {
                    if(device !=null){
                        device.appmain();
                    }
                }
                break;
            case R.id.tv_file_transfer:
                // Only forwarded to the listener; there is no local action.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("filetransfer");
                }
                break;
            case R.id.tv_vip_active:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("vipactive");
                } else {
                    if(device !=null){
                        device.activevip(getContext());
                    }
                }
                break;
            // The dialog is prefilled with the last saved address, empty on first use. Empty input
            // is ignored. Otherwise the address is stored before the device is pointed at it, so
            // the next dialog shows it.
            case R.id.tv_change_debugip:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("debugip");
                } else {
                    if(device !=null){
                        new ThemeColorMaterialDialogBuilder(getContext())
                                .title("调试服务地址")
                                .input("输入连接调试服务地址", Pref.getAppVersionSp().getString("groupcontroldebugip",""), new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        if(!TextUtils.isEmpty(input)){
                                            Pref.getAppVersionSp().put("groupcontroldebugip",input.toString(),true);
                                            device.debugtoIp(input.toString());
                                        }
                                    }
                                })
                                .show();
                    }
                }
                break;
            // Empty input is ignored. The app name is not stored, so the dialog always opens
            // blank.
            case R.id.tv_launch_app:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("launchapp");
                } else {
                    if(device !=null){
                        new ThemeColorMaterialDialogBuilder(getContext())
                                .title("应用名")
                                .input("输入启动的应用名称", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        if(!TextUtils.isEmpty(input)){
                                            device.launchapp(input.toString());
                                        }
                                    }
                                })
                                .show();
                    }
                }
                break;
            case R.id.tv_addtask:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("addtask");
                } else {
                    if(device !=null){
                        device.selectScriptAddTask(getContext());
                    }
                }
                break;
            case R.id.tv_enableauto:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("enableaccessibility");
                } else {
                    if(device !=null){
                        device.enableAccessibility();
                    }
                }
                break;
            case R.id.tv_run:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("run");
                } else {
                    if(device !=null){
                        device.selectScriptRun(getContext());
                    }
                }
                break;
            // The input callback does nothing. The value is read when the positive button is
            // pressed. Passing false for empty input keeps that button unusable while the field is
            // blank.
            case R.id.tv_stopall:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("stopall");
                } else {
                    if(device !=null){
                        new MaterialDialog.Builder(getContext())
                                .input("工具等级",Pref.getAppVersionSp().getInt("groupcontrolstoplevel",100)
                                        +"",false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                    }
                                })
                                .positiveText("停止")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Non-numeric text lands in the catch and only shows a
                                        // toast: nothing is stored and nothing is stopped. A valid
                                        // level is stored first and becomes the next prefill, for
                                        // example 100 when nothing has been saved.
                                        try {
                                            int level = Integer.parseInt(dialog.getInputEditText().getText().toString());
                                            Pref.getAppVersionSp().put("groupcontrolstoplevel", level, true);
                                            device.stopAllLevel(level);
                                        } catch (Exception e) {
                                            ToastUtils.showLong("请输入数字");
                                        }
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.tv_stopgrouptask:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("stopgrouptask");
                } else {
                    if(device !=null){
                        new MaterialDialog.Builder(getContext())
                                .input("工具等级",Pref.getAppVersionSp().getString("groupcontrolstopgroup","100")
                                        +"",false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                    }
                                })
                                .positiveText("停止")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Any text is accepted as the group name. It is stored
                                        // under the key and passed on unchanged.
                                        try {
                                            String group = dialog.getInputEditText().getText().toString();
                                            Pref.getAppVersionSp().put("groupcontrolstopgroup", group, true);
                                            device.stopGroupScript(group);
                                        } catch (Exception e) {
                                            ToastUtils.showLong("请输入停止分组名");
                                        }
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.tv_deletealltask:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("deletealltask");
                } else {
                    if(device !=null){
                        device.deleteAllTask();
                    }
                }

                break;
            case R.id.tv_deletegrouptask:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("deletegrouptask");
                } else {
                    if(device !=null){
                        // Same dialog pattern as the group stop. The entered text is saved under
                        // its own key and used as the group whose tasks are deleted.
                        new MaterialDialog.Builder(getContext())
                                .input("工具等级",Pref.getAppVersionSp().getString("groupcontroldeletegroup","100")
                                        +"",false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                    }
                                })
                                .positiveText("停止")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        try {
                                            String group = dialog.getInputEditText().getText().toString();
                                            Pref.getAppVersionSp().put("groupcontroldeletegroup", group, true);
                                            device.deleteGroupTask(group);
                                        } catch (Exception e) {
                                            ToastUtils.showLong("请输入删除分组名");
                                        }
                                    }
                                }).show();
                    }
                }
                break;
            // The open and stop buttons share one device call and differ only in the flag passed.
            case R.id.tv_open_group_wakeup:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("opengroupwakeup");
                } else {
                    if(device !=null){
                        device.setGroupWakeUp(true);
                    }
                }
                break;
            case R.id.tv_stop_group_wakeup:
                if (onItemClickListener != null) {
                    onItemClickListener.onClick("stopgroupwakeup");
                } else {
                    if(device !=null){
                        device.setGroupWakeUp(false);
                    }
                }
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
