package com.privatra.utils;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.privatra.utils.fastsharedpreferences.FastSharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 键值存储工具，每个名字一个实例（getInstance() 用默认名字）。
 */
public class FastSPUtils {

    private static final String DEFAULT_NAME = "fastspdefault";
    private static final Map<String, FastSPUtils> sInstances = new ConcurrentHashMap<>();
    private final SharedPreferences sp;

    private FastSPUtils(String name) {
        sp = FastSharedPreferences.get(name);
    }

    public static FastSPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static FastSPUtils getInstance(String name) {
        if (name == null || name.trim().length() == 0) {
            name = DEFAULT_NAME;
        }
        FastSPUtils utils = sInstances.get(name);
        if (utils == null) {
            synchronized (FastSPUtils.class) {
                utils = sInstances.get(name);
                if (utils == null) {
                    utils = new FastSPUtils(name);
                    sInstances.put(name, utils);
                }
            }
        }
        return utils;
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = sp.edit().putString(key, value);
        if (isCommit) editor.commit(); else editor.apply();
    }

    public void put(String key, int value) {
        put(key, value, false);
    }

    public void put(String key, int value, boolean isCommit) {
        SharedPreferences.Editor editor = sp.edit().putInt(key, value);
        if (isCommit) editor.commit(); else editor.apply();
    }

    public void put(String key, long value) {
        put(key, value, false);
    }

    public void put(String key, long value, boolean isCommit) {
        SharedPreferences.Editor editor = sp.edit().putLong(key, value);
        if (isCommit) editor.commit(); else editor.apply();
    }

    public void put(String key, boolean value) {
        put(key, value, false);
    }

    public void put(String key, boolean value, boolean isCommit) {
        SharedPreferences.Editor editor = sp.edit().putBoolean(key, value);
        if (isCommit) editor.commit(); else editor.apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 读取以 JSON 数组字符串保存的列表；没有保存过时返回空列表。
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        if (json == null || json.length() == 0) {
            return new ArrayList<>();
        }
        List<T> list = JSON.parseArray(json, clazz);
        return list != null ? list : new ArrayList<T>();
    }
}
