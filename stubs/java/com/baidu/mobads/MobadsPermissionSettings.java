// Stand-in for the Baidu Mobads SDK (not served by any registry): the permission flags the app grants the SDK.
package com.baidu.mobads;

public class MobadsPermissionSettings {
    private static volatile boolean readDeviceId;
    private static volatile boolean appList;

    public static void setPermissionReadDeviceID(boolean allow) {
        readDeviceId = allow;
    }

    public static void setPermissionAppList(boolean allow) {
        appList = allow;
    }
}
