package com.privatra.config.bean.device;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * What this device is (sent to the debug server when it asks): maker, model, Android version,
 * screen size and the app's version.
 */
public class DeviceInfo {

    public String deviceid;
    public String manufacturer;
    public String model;
    public String androidversion;
    public int sdk;
    public int screenwidth;
    public int screenheight;
    public String appversion;

    public static DeviceInfo getThisDeviceInfo() {
        DeviceInfo info = new DeviceInfo();
        info.deviceid = DeviceUtils.getUniqueDeviceId();
        info.manufacturer = DeviceUtils.getManufacturer();
        info.model = DeviceUtils.getModel();
        info.androidversion = DeviceUtils.getSDKVersionName();
        info.sdk = DeviceUtils.getSDKVersionCode();
        info.screenwidth = ScreenUtils.getScreenWidth();
        info.screenheight = ScreenUtils.getScreenHeight();
        info.appversion = AppUtils.getAppVersionName();
        return info;
    }
}
