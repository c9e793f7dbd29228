package com.privatra.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 用 Gson 在对象和 JSON 之间转换。
 */
public class JsonHelper {

    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        return sGson.fromJson(json, type);
    }
}
