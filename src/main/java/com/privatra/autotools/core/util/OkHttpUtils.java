package com.privatra.autotools.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privatra.constant.BasePref;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 同步的 HTTP 请求（在后台线程调用），共用一个 OkHttpClient。
 */
public class OkHttpUtils {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static volatile OkHttpUtils sInstance;
    private final OkHttpClient mClient;

    private OkHttpUtils() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    /**
     * GET 请求，返回响应（由调用方读取并关闭 body）。
     */
    public Response getData(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        return mClient.newCall(request).execute();
    }

    /**
     * GET 请求，返回响应文字；请求失败（非 2xx）时返回 null。
     */
    public String getDataString(String url) throws IOException {
        try (Response response = getData(url)) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        }
    }

    /**
     * POST 一段 JSON，返回响应文字；请求失败（非 2xx）时返回 null。
     */
    public String postJson(String url, String json) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, json)).build();
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        }
    }

    /**
     * 向应用后台查询某个包名的应用信息（JSON，其中 apkUrl 为下载地址）。
     */
    public JSONObject getAppInfo(String packageName) throws IOException {
        String url = BasePref.getBaseURL() + "?action=getappinfo&pkg=" + URLEncoder.encode(packageName, "UTF-8");
        String data = getDataString(url);
        JSONObject object = data == null ? null : JSON.parseObject(data);
        return object != null ? object : new JSONObject();
    }
}
