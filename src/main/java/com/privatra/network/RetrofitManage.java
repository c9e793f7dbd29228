package com.privatra.network;

import com.google.gson.Gson;
import com.privatra.autotools.core.util.OkHttpUtils;
import com.privatra.constant.BasePref;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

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
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .addCallAdapterFactory(new ObservableCallAdapterFactory())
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

    /**
     * 用 Gson 把响应体转成接口方法声明的类型。
     */
    private static class GsonConverterFactory extends Converter.Factory {
        private final Gson mGson;

        GsonConverterFactory(Gson gson) {
            mGson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return mGson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }
    }

    /**
     * 让接口方法返回 Observable：订阅时执行请求，成功发出响应体，失败发出错误。
     */
    private static class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Observable<Object> adapt(Call<Object> call) {
                    return Observable.create(emitter -> {
                        Call<Object> clone = call.clone();
                        emitter.setCancellable(clone::cancel);
                        Response<Object> response;
                        try {
                            response = clone.execute();
                        } catch (IOException e) {
                            if (!emitter.isDisposed()) emitter.onError(e);
                            return;
                        }
                        if (emitter.isDisposed()) {
                            return;
                        }
                        if (response.isSuccessful() && response.body() != null) {
                            emitter.onNext(response.body());
                            emitter.onComplete();
                        } else {
                            emitter.onError(new HttpException(response));
                        }
                    });
                }
            };
        }
    }
}
