/*
 * Wraps the Retrofit AndroidJsApi proxy in a process-wide singleton and fills in the fixed action
 * values, so callers pass only the address and the varying arguments. The first getInstance call,
 * with or without a url, builds the one instance, and its constructor takes its Retrofit object
 * from RetrofitManage; later calls return that same instance. Each wrapper hands back the proxy's
 * Observable untouched, leaving threading and subscription to the caller. downloadok works
 * differently: it sends its report itself through OkHttp on an IO thread and only logs the reply.
 */
package com.privatra.config;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.core.util.OkHttpUtils;
import com.privatra.config.bean.config.ActivityItem;
import com.privatra.config.bean.config.Advice;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.config.bean.config.AppInfo;
import com.privatra.config.bean.config.AppVersion;
import com.privatra.config.bean.config.BaiduConfig;
import com.privatra.config.bean.config.HelpItem;
import com.privatra.config.bean.config.LevelItem;
import com.privatra.config.bean.config.Script;
import com.privatra.config.bean.config.Splash;
import com.privatra.config.bean.config.TagItem;
import com.privatra.config.bean.inviteconfig.AppInviteConfig;
import com.privatra.config.bean.notification.Notification;
import com.privatra.constant.Pref;
import com.privatra.network.RetrofitManage;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class AndroidJsApiService {

    /**
     * Retrofit-generated proxy for AndroidJsApi; every wrapper method delegates to it.
     */
    private AndroidJsApi mAndroidjsApi;
    private final Retrofit mRetrofit;
    private String url;

    /**
     * Shared instance, set once by whichever getInstance overload runs first.
     */
    public static AndroidJsApiService sInstance;

    /**
     * Default instance: the base address is read from Pref, and the client comes from the default
     * RetrofitManage.
     */
    AndroidJsApiService() {

        url = Pref.getBaseURL();
        mRetrofit = RetrofitManage.getInstance().getRetrofit();
        mAndroidjsApi = mRetrofit.create(AndroidJsApi.class);
    }

    /**
     * Takes the client from a RetrofitManage built for the given url instead of the stored
     * preference.
     */
    AndroidJsApiService(String url) {
        this.url = url;
        mRetrofit = RetrofitManage.getInstance(url).getRetrofit();
        mAndroidjsApi = mRetrofit.create(AndroidJsApi.class);
    }

    public static AndroidJsApiService getInstance() {

        // The check and the creation both run under the class lock, so concurrent first callers
        // share one instance instead of each creating their own.
        synchronized (AndroidJsApiService.class) {
            if (sInstance == null) {
                synchronized (AndroidJsApiService.class) {
                    sInstance = new AndroidJsApiService();
                }
            }
            return sInstance;
        }
    }

    // An existing instance is returned as is; the url only applies when the instance is first created.
    public static AndroidJsApiService getInstance(String url) {
        synchronized (AndroidJsApiService.class) {
            if (sInstance != null) {
                return sInstance;
            }

            synchronized (AndroidJsApiService.class) {
                sInstance = new AndroidJsApiService(url);
            }
            return sInstance;
        }
    }
    /**
     * Fetches up to 500 scripts from page 1 for one fixed tag, filtered by the current user's
     * level from UserManager.
     */
    public Observable<List<Script>> getRewardApplist(String url){
        return    mAndroidjsApi.getScripts(url,"getscripts","赚钱", UserManager.getInstance().getUserLevel(),1,500);
    }

    public Observable<List<AppVersion>> getAppConfigs(String url){
        return    mAndroidjsApi.getAppConfigs(url);
    }
    public Observable<List<AppInfo>> getAppInfos(String url, String name, String pkg, String channel){
        return    mAndroidjsApi.getAppInfos(url,"getapphistory",name,pkg, channel);
    }
    /**
     * Sends the same request as getRewardApplist but with the caller's tag and paging; the level
     * still comes from UserManager, not from the caller.
     */
    public Observable<List<Script>> getScripts(String url, String tag,int page, int limit){
        return    mAndroidjsApi.getScripts(url,"getscripts",tag, UserManager.getInstance().getUserLevel(),page,limit);
    }

    /**
     * The argument order differs from the API method: level comes before word here, and the call
     * reorders them and inserts the fixed action search.
     */
    public Observable<List<Script>> searchScripts(String url, String uniIdToken, int level, String
            word, int page, int limit){
        return    mAndroidjsApi.searchScripts(url, uniIdToken,"search",word,level,page,limit);
    }
    public Observable<List<Script>> myScripts(String url, String uniIdToken, int page, int limit){
        return    mAndroidjsApi.myScripts(url,"myscripts", uniIdToken, page,limit);
    }

    public Observable<List<TagItem>> getTags(String url){
        return    mAndroidjsApi.getTags(url);
    }

    public Observable<List<Notification>> getMessages(String url){
        return    mAndroidjsApi.getMessages(url);
    }

    public Observable<List<LevelItem>> getLevels(String url){
        return    mAndroidjsApi.getLevels(url);
    }

    /**
     * Adds the fixed action getAppConfig and passes versioni through unchanged.
     */
    public Observable<AppConfig> getAppConfig(String url, String name, String pkg, String channel, int versioni){
        return    mAndroidjsApi.getAppConfig(url, "getAppConfig", name, pkg, channel, versioni);
    }

    public Observable<List<ActivityItem>> getActivitys(String url){
        return    mAndroidjsApi.getActivitys(url);
    }
    public Observable<Advice> getAdvice(String url){
        return    mAndroidjsApi.getAdvice(url);
    }

    public Observable<Splash> getSplash(String url){
        return    mAndroidjsApi.getSplash(url);
    }

    public Observable<List<HelpItem>> getHelps(String url){
        return    mAndroidjsApi.getHelps(url);
    }
    public Observable<List<BaiduConfig>> getBaiduConfigs(String url){
        return    mAndroidjsApi.getBaiduConfigs(url);
    }

    public Observable<List<AppInviteConfig>> getInviteActions(String url){
        return    mAndroidjsApi.getInviteActions(url);
    }
    // Reports a finished script download to the configured script server.
    public void downloadok(final Script script){
        // The report address comes from the runtime config key scripturl; when it is absent, the
        // download is not reported and nothing is logged.
        String url = AppConfigManager.INSTANCE.getKeyValue("scripturl");
        if (url == null){
            return;
        }
        // The request and the body read are synchronous, so they run on the ThreadUtils IO pool
        // instead of the caller's thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>(){

            @Override
            public String doInBackground() throws Throwable {
                // Example: with scripturl U and id abc, the request is
                // U?action=downloadok&addn=1&_id=abc, and addn=1 is sent on every report.
                String s = url+ "?action=downloadok&addn=1&_id=" + script.get_id();
                return OkHttpUtils.getInstance().getData(s).body().string();
            }

            @Override
            public void onSuccess(String result) {
                // Only the success path logs, under the tag downloadok, with the id and the
                // server's reply body.
                LogUtils.d("downloadok", script.get_id(), result);
            }
        });

    }



}
