package com.privatra.utils.fastsharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按名字取得的偏好存储。init 在应用启动时记下 Context；每个名字只打开一次并缓存。
 */
public class FastSharedPreferences {

    private static Context sContext;
    private static final Map<String, SharedPreferences> sPreferences = new ConcurrentHashMap<>();

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SharedPreferences get(String name) {
        if (sContext == null) {
            init(com.blankj.utilcode.util.Utils.getApp());
        }
        SharedPreferences preferences = sPreferences.get(name);
        if (preferences == null) {
            preferences = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
            sPreferences.put(name, preferences);
        }
        return preferences;
    }
}
