package com.privatra.network;

import com.privatra.autotools.core.util.OkHttpUtils;
import com.privatra.constant.BasePref;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 每个接口地址一个 Retrofit：返回 Observable，响应 JSON 用 Gson 转成对象。
 */
public class RetrofitManage {

    private static final Map<String, RetrofitManage> sInstances = new ConcurrentHashMap<>();
    private final Retrofit mRetrofit;

    private RetrofitManage(String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpUtils.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 应用后台地址（BasePref.getBaseURL()）的实例。
     */
    public static RetrofitManage getInstance() {
        return getInstance(BasePref.getBaseURL());
    }

    public static RetrofitManage getInstance(String url) {
        String baseUrl = url.endsWith("/") ? url : url + "/";
        RetrofitManage manage = sInstances.get(baseUrl);
        if (manage == null) {
            synchronized (RetrofitManage.class) {
                manage = sInstances.get(baseUrl);
                if (manage == null) {
                    manage = new RetrofitManage(baseUrl);
                    sInstances.put(baseUrl, manage);
                }
            }
        }
        return manage;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
