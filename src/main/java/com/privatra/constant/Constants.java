package com.privatra.constant;

import android.os.Environment;

import java.io.File;

/**
 * App-wide names: preference files and keys, and the folders the app keeps its files in.
 */
public class Constants {

    public static final String appname = "自动化工具";
    public static final String pkg = "com.privatra.autotools";
    /** version code sent to the backend when asking for updates */
    public static final int appversion = 32;

    public static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getPath();
    /** app's own folder on the sd card, also where installers are exported */
    public static final String selfpath = SDCARD_ROOT + File.separator + appname;
    public static final String scriptpath = SDCARD_ROOT + File.separator + "脚本" + File.separator;
    /** saved share pictures (qr codes) */
    public static final String sharepath = selfpath + File.separator + "share";
    /** downloaded app installers */
    public static final String appfilepath = selfpath + File.separator + "app";

    /** preference file of the cloud config values */
    public static final String key_app_config_name = "appversion";
    public static final String key_app_config = "key_app_config";
    public static final String key_app_config_list_url = "key_app_config_list_url";
    public static final String key_app_base_url = "key_app_base_url";
    public static final String key_local_user_coin = "key_local_user_coin";
    public static final String key_local_user_money = "key_local_user_money";

    /** default name of the reward app list json */
    public static final String value_default_rewardapplisturl = "rewardapplist.json";
}
