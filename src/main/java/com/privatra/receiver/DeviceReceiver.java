/*
 * Receives device-administrator callbacks from the system and reports each enable, disable and
 * password event to the user as a short toast. Enable and disable also flip the static flag
 * mDeviceEnable, which other code can read to tell whether admin rights are active.
 */
package com.privatra.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

import com.blankj.utilcode.util.ToastUtils;

public class DeviceReceiver extends DeviceAdminReceiver {

    /**
     * Kept only in memory, so it reads false after a process restart until onEnabled runs again.
     */
    public static boolean mDeviceEnable=false;
    @Override
    public void onEnabled(Context context, Intent intent) {
        mDeviceEnable=true;
        ToastUtils.showShort("设备管理：可用" );

    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        mDeviceEnable=false;
        ToastUtils.showShort("设备管理：不可用" );
    }


    @Override
    public void onPasswordChanged(Context context, Intent intent) {
        /**
         * 密码改变
         */
        ToastUtils.showShort("设备管理：密码己经改变" );

    }

    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        /**
         * 密码没改成功
         */
        ToastUtils.showShort("设备管理：改变密码失败" );
    }

    @Override
    public void onPasswordSucceeded(Context context, Intent intent) {
        /**
         * 密码改成功
         */
        ToastUtils.showShort("设备管理：改变密码成功" );
    }

    @Override
    public void onPasswordExpiring(Context context, Intent intent, UserHandle user) {
        super.onPasswordExpiring(context, intent, user);
    }

    /**
     * The system shows this returned text as a warning before the user confirms removing admin
     * rights.
     */
    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        /**
         * 取消设备管理者权限前弹出的
         */
        return "取消设备管理者后,无法保持后台运行和息屏唤醒功能";
    }
}
