/*
 * Declares the Retrofit HTTP endpoints for app configuration, scripts, tags, levels, messages,
 * help pages, splash, advice, Baidu and invite data. Every method is a GET whose address comes
 * from the @Url argument, so one Retrofit instance can reach any server; relative values resolve
 * against the Retrofit base URL. Each call returns an RxJava Observable that makes the request
 * when subscribed, and the other arguments become query parameters.
 */
package com.privatra.config;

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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AndroidJsApi {


    @GET()
    Observable<List<ActivityItem>> getActivitys(@Url String url);

    /**
     * The int parameters are always sent as query values, while Retrofit leaves a null String such
     * as tag out of the query.
     */
    @GET()
    Observable<List<Script>> getScripts(@Url String url, @Query("action")String action, @Query("tag")String tag,
                                        @Query("level")int level, @Query("page")int page, @Query("limit")int limit);

    @GET()
    Observable<List<TagItem>> getTags(@Url String url);

    @GET()
    Observable<List<Notification>> getMessages(@Url String url);

    @GET()
    Observable<List<LevelItem>> getLevels(@Url String url);

    /**
     * Sends the app version under the query key versioni, so renaming that key changes the request
     * the server receives.
     */
    @GET()
    Observable<AppConfig> getAppConfig(@Url String url, @Query("action")String action, @Query("name")String name,
                                    @Query("pkg")String pkg, @Query("channel")String channel, @Query(
            "versioni")int versioni);

    @GET()
    Observable<Advice> getAdvice(@Url String url);

    @GET()
    Observable<Splash> getSplash(@Url String url);

    @GET()
    Observable<List<HelpItem>> getHelps(@Url String url);

    /**
     * Query parameters follow the annotations: the token, then action, word, level, and page and
     * limit for paging through results.
     */
    @GET()
    Observable<List<Script>> searchScripts(@Url String url, @Query("uniIdToken")String uniIdToken,
                                           @Query("action")String action, @Query("word")String word,
                                           @Query("level")int level, @Query("page")int page, @Query("limit")int limit);

    /**
     * The token travels as a query value, so it is part of the request URL.
     */
    @GET()
    Observable<List<Script>> myScripts(@Url String url, @Query("action")String action, @Query("uniIdToken")String uniIdToken,
                                       @Query("page")int page, @Query("limit")int limit);

    @GET()
    Observable<List<BaiduConfig>> getBaiduConfigs(@Url String url);

    @GET()
    Observable<List<AppVersion>> getAppConfigs(@Url String url);

    /**
     * Returns a list of app records for the given name, package and channel, selected by the
     * action value.
     */
    @GET()
    Observable<List<AppInfo>> getAppInfos(@Url String url, @Query("action")String action,@Query("name")String name, @Query("pkg")String pkg,
                                      @Query("channel")String channel);

    @GET()
    Observable<List<AppInviteConfig>> getInviteActions(@Url String url);
}
