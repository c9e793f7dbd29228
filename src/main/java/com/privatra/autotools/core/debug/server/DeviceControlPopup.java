package com.privatra.autotools.core.debug.server;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.privatra.autotools.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet that hosts a DeviceControlView for a single device.
 */
public class DeviceControlPopup extends BottomPopupView {
    private DebugDevice device;
    private DeviceControlView deviceControlView;

    public DeviceControlPopup(Context context, DebugDevice device) {
        super(context);
        this.device = device;
    }

    /**
     * The device reaches the inner view only here, after the layout has been inflated.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        deviceControlView = findViewById(R.id.devicecontrol);
        deviceControlView.setDevice(device);
    }

    /**
     * The sheet stops below the status bar. For example, 2400 minus 80 gives 2320 pixels.
     */
    @Override
    protected int getMaxHeight() {
        return ScreenUtils.getScreenHeight()- BarUtils.getStatusBarHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_device_control;
    }
}
