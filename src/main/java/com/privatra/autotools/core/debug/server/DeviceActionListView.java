package com.privatra.autotools.core.debug.server;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.privatra.autotools.R;

/**
 * Horizontal strip of device actions inflated from a layout. Each tap goes to the listener as a
 * string key if one is set, otherwise straight to the device.
 */
public class DeviceActionListView extends HorizontalScrollView {
    private DebugDevice device;
    private OnItemClickListener onItemClickListener;

    public DeviceActionListView(Context context) {
        this(context,null);
    }

    public DeviceActionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    /**
     * Clicks are wired once, right after inflation. Views added to the layout later get no click
     * handler.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_debug_action_accessibility,this);
        observerclick(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDevice(DebugDevice device) {
        this.device = device;
    }
    /**
     * Walks the whole view tree recursively, so nested leaves are reached too. Only leaf views
     * with an id are wired. Groups themselves and views left at -1 (no id) stay unclickable.
     */
    private void observerclick(ViewGroup vg){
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
     * A set listener takes over completely: the device action is skipped. Without a listener, the
     * device must already be set, because it is called without a null check.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recents:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("recents");
                }else {
                    device.recents();
                }
                break;
            case R.id.tv_notifications:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("notifications");
                }else {
                    device.notifications();
                }
                break;
            case R.id.tv_quicksettings:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("quicksettings");
                }else {
                    device.quicksettings();
                }
                break;
            case R.id.tv_screencontrol:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("screencontrol");
                }else {
                    device.screencontrol(getContext());
                }
                break;
            // The key sent here is "spiltscreen", not the id name. Listeners must match this exact
            // string.
            case R.id.tv_togglespiltscreen:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("spiltscreen");
                }else {
                    device.togglesplitscreen();
                }
                break;
            case R.id.tv_power_dialog:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("power");
                }else {
                    device.powerdialog();
                }
                break;
            case R.id.tv_closescreen:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("closescreen");
                }else {
                    device.closeScreen();
                }
                break;
            case R.id.tv_lockscreen:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("lockscreen");
                }else {
                    device.lockscreen();
                }
                break;
            case R.id.tv_wakeup:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("wakeup");
                }else {
                    device.wakeup();
                }
                break;
            // The key is "taskscreenshot" but the local call is takescreenshot().
            case R.id.tv_taskscreenshot:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("taskscreenshot");
                }else {
                    device.takescreenshot();
                }
                break;
            case R.id.tv_back:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("back");
                }else {
                    device.back();
                }
                break;
            case R.id.tv_home:
                if(onItemClickListener != null){
                    onItemClickListener.onClick("home");
                }else {
                    device.home();
                }
                break;
        }
    }
}
