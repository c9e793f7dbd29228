/*
 * Static access to the app's preference stores: a cloud-config store, an internal store keyed by
 * the package constant, a "common" store, and the default SharedPreferences. Its getters and
 * setters cover paths, channel, URLs, coins, float-button configs and user-defined tags. Every
 * method that changes tags rewrites the whole "selftags" JSON array and posts a TagItemEvent. Coin
 * changes post a CoinChangeEvent. AppConfig is read with Gson but written with fastjson, and the
 * other JSON values use fastjson.
 */
package com.privatra.constant;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.AppConfig;
import com.privatra.config.bean.config.AppVersion;
import com.privatra.config.bean.config.FloatButtonConfig;
import com.privatra.config.bean.config.TagItem;
import com.privatra.event.CoinChangeEvent;
import com.privatra.utils.FastSPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BasePref {

	private static final String TAG = "basepref";
    /**
     * Cached default SharedPreferences, created lazily by def().
     */
    private static SharedPreferences defpreference;

    /**
     * 配置精灵云端参数文件名
     * 
     */
    public static FastSPUtils getAppVersionSp() {
        return FastSPUtils.getInstance(Constants.key_app_config_name);
    }


    public static String getString(int resid) {
        return Utils.getApp().getString(resid);
    }


    /**
     * 内部使用存储文件名
     * 
     */
    public static FastSPUtils getAppSp() {
        return FastSPUtils.getInstance(Constants.pkg);
    }



    /**
     * 单纯的杂项
     * */
    public static FastSPUtils getCommonSp(){
        return FastSPUtils.getInstance("common");
    }



    public static void saveParentConfigObjectId(String objectId) {
    }


    /**
     * 保存多少时间为超时
     * 
     * @param tag
     * @param isSuperTime
     */
    public static boolean isSuperTime(String tag, Long isSuperTime) {
        // Acts as a throttle. It returns true and stamps the current time on the first call for a
        // tag, or once at least isSuperTime milliseconds have passed. For example, with 60000, a
        // call 30 s after the stamp returns false and leaves the stamp alone, while a call at 61 s
        // returns true and resets it.
        long lastTime = getAppVersionSp().getLong(tag, -1);

        if (lastTime == -1) {
            getAppVersionSp().put(tag, System.currentTimeMillis());
            return true;
        }
        if (System.currentTimeMillis() - lastTime >= isSuperTime) {
            getAppVersionSp().put(tag, System.currentTimeMillis());
            return true;
        }
        return false;

    }


    /**
     * 用户的金币数
     * 
     */
    public static int getLocalUserCoin() {
        // Defaults to 0 when nothing has been stored.
        return getAppSp().getInt(Constants.key_local_user_coin, 0);
    }

    /**
     * 当前是否已经是夜间模式
     * 
     * @return
     */
    public static boolean isNightModeEnabled(){
       // Reads the default SharedPreferences, not a FastSPUtils store, under a key taken from a
       // string resource.
       return def().getBoolean(getString(R.string.key_night_mode), false);
    }


    public static int getLocalUserMoney() {
        return getAppSp().getInt(Constants.key_local_user_money, 0);
    }

    public static String getAppConfigListUrl() {
        return getAppVersionSp().getString(Constants.key_app_config_list_url, null);
    }

    public static void setAppConfigListUrl(String listurl) {
        getAppVersionSp().put(Constants.key_app_config_list_url, listurl, true);
    }


    /**
     * 导出的安装文件的路径
     * 
     */
    public static String getAppExportDir() {
        return getAppVersionSp().getString("appexportdir", Constants.selfpath);
    }

    /**
     * 存储本地用户金币数
     * 
     * @param coin
     */
    public static void addLocalUserCoin(int coin) {
        // Read-modify-write with no locking. For example, 10 stored plus coin 5 stores 15 and
        // posts CoinChangeEvent(15). A negative coin lowers the total.
        int localCoin = getLocalUserCoin();
        getAppSp().put(Constants.key_local_user_coin, localCoin + coin);
        EventBus.getDefault().post(new CoinChangeEvent(localCoin + coin));
    }


    /**
     * 获取当前myapp的接口地址（包括相关的数据）
     * 
     * @return
     */
    public static String getBaseURL() {
        // Falls back to the built-in base URL when none has been stored.
        String base = getAppVersionSp().getString(Constants.key_app_base_url,
                "http://autotools-host.example/");
        return base;
    }

    public static AppConfig getAppConfig(){
        // Returns null when nothing is stored, or when Gson parsing throws, in which case the
        // message is logged.
        String appconfigjson = getAppVersionSp().getString(Constants.key_app_config,null);
        if(appconfigjson==null)return null;
        AppConfig appConfig=null;
        try {
            appConfig= GsonUtils.fromJson(appconfigjson,AppConfig.class);
        }catch(Exception e){
            LogUtils.e(e.getLocalizedMessage());
        }
        return appConfig;
    }



    /**
     * 获取APP默认的私有目录路径
     * 
     * @return
     */
    public static String getAppSelfMainPath() {
        return getAppVersionSp().getString("selfmainpath", null);
    }

    /**
     * 自定义APP主目录
     * 
     * @return
     */
    public static String getAppMainPath() {
        return getAppVersionSp().getString("mainpath", null);
    }

    public static void setAppMainPath(String path) {
        getAppVersionSp().put("mainpath", path, true);
    }
    /**
     * 保存本地的APP配置
     * @param version
     */
    public static void saveAppConfig(AppVersion version){
        // Stores the AppVersion under the literal key "appconfig", whereas
        // saveAppConfig(AppConfig) and getAppConfig use Constants.key_app_config.
        String jsonstr = GsonUtils.toJson(version);
        getAppVersionSp().put("appconfig",jsonstr);
    }

    public static void setEnableAdvice(boolean isadvice){
        getAppVersionSp().put("isadvice",isadvice);
    }


    /**
     * 获取APP默认的频道号
     * 
     * @return
     */
    public static String getChannel() {
        return getAppVersionSp().getString("channel", null);
    }

    /**
     * 获取APP默认的频道号
     *
     * @return
     */
    public static String getChannel(String def) {
        // Same stored value as getChannel(), but with a default chosen by the caller.
        return getAppVersionSp().getString("channel", def);
    }
    /**
     * 设置默认频道号
     * 
     * @param channel
     */
    public static void setChannel(String channel) {
        getAppVersionSp().put("channel", channel);
    }


    /**
     * 获取当前可赏APP列表json的下载名称
     * 
     * @return
     */
    public static String getRewardAppListUrl() {
        return getAppVersionSp().getString("rewardapplisturl",
            Constants.value_default_rewardapplisturl);
    }

    /**
     * 修改当前可赏APP列表json的下载名称
     * 
     * @param rewardapplisturl
     */
    public static void setRewardAppListUrl(String rewardapplisturl) {
        getAppVersionSp().put("rewardapplisturl", rewardapplisturl);
    }


    /**
     * 保存本地的APP配置
     * @param version
     */
    public static void saveAppConfig(AppConfig version){
        // Serialized with fastjson, while getAppConfig parses the same key with Gson.
        String jsonstr = JSON.toJSONString(version);
        getAppVersionSp().put(Constants.key_app_config,jsonstr);
    }






    /**
     * 获取appzip的下载地址
     * 
     * @return
     */
    public static String getBuildApkFileDownloadUrl() {
        return getAppVersionSp().getString("buildapkfiledownloadurl");
    }

    /**
     * 获取悬浮球的参数配置
     * 
     * @param key
     * @return
     */
    public static FloatButtonConfig getFloatButtonConfig(String key) {
        // Falls back to DefualtFloatButtonConfig(key) when the stored string is null or parses to
        // null. A malformed string makes parseObject throw instead.
        String jsondata = getAppVersionSp().getString(key);
        if (jsondata != null) {
            FloatButtonConfig mainFloatButtonConfig =
                JSON.parseObject(jsondata, FloatButtonConfig.class);
            if (mainFloatButtonConfig != null) {
                return mainFloatButtonConfig;
            }
        }
        return FloatButtonConfig.DefualtFloatButtonConfig(key);
    }


    /**
     * 保存悬浮球的参数配置
     * 
     * @param key
     * @param serviceFloatConfig
     */
    public static void saveFloatButtonConfig(String key, FloatButtonConfig serviceFloatConfig) {
        getAppVersionSp().put(key, JSON.toJSONString(serviceFloatConfig), true);
    }

    /**
     * 获取本地保存的自定义标签
     * 
     * @return
     */
    public static List<TagItem> getSelfTagItems() {
        // Parse errors are swallowed, so missing, empty or unparsable data all give null. Unlike
        // getLocalSelfTags, the items are returned without de-duplication.
        try {
            String key = "selftags";
            String tagsjson = getAppVersionSp().getString(key, null);
            if (tagsjson != null) {
                List<TagItem> items = JSON.parseArray(tagsjson, TagItem.class);
                if (items != null && items.size() > 0) {
                    return items;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 这个方法会刷新
     * */
    public static void saveLocalTags(List<TagItem> tags) {
        String key = "selftags";
        BasePref.getAppVersionSp().put(key, JSON.toJSONString(tags));
        // Replaces the whole stored list, then notifies listeners with the list as given.
        EventBus.getDefault().post(new TagItemEvent(tags));
    }

    public static void addLocalTagStr(String tagstr) {
        if(TextUtils.isEmpty(tagstr))return;
        TagItem tagItem = JSON.parseObject(tagstr, TagItem.class);
        if(tagItem==null)return;

        // getLocalSelfTags returns null when nothing is stored, and in that case a fresh one-item
        // list is written.
        List<TagItem> tags=getLocalSelfTags();
        if(tags==null){
            List<TagItem> newtagItems = new ArrayList<TagItem>();
            newtagItems.add(tagItem);
            BasePref.getAppVersionSp().put("selftags", JSON.toJSONString(newtagItems));
            EventBus.getDefault().post(new TagItemEvent(newtagItems));
            return;
        }
        // No duplicate check happens here. Duplicates are only dropped on the next
        // getLocalSelfTags read, which depends on TagItem equals/hashCode.
        tags.add(tagItem);
        BasePref.getAppVersionSp().put("selftags", JSON.toJSONString(tags));
        EventBus.getDefault().post(new TagItemEvent(tags));

    }

    public static void addLocalTag(TagItem tagItem) {
        if(tagItem==null)return;

        List<TagItem> tags=getLocalSelfTags();
        if(tags==null){
            List<TagItem> newtagItems = new ArrayList<TagItem>();
            newtagItems.add(tagItem);
            BasePref.getAppVersionSp().put("selftags", JSON.toJSONString(newtagItems));
            EventBus.getDefault().post(new TagItemEvent(newtagItems));
            return;
        }
        tags.add(tagItem);
        BasePref.getAppVersionSp().put("selftags", JSON.toJSONString(tags));
        EventBus.getDefault().post(new TagItemEvent(tags));

    }

    public static void addLocalTags(String tagsjson){
        if(TextUtils.isEmpty(tagsjson))return;
        List<TagItem> list=JSON.parseArray(tagsjson,TagItem.class);
        if(list==null||list.size()==0)return;

        List<TagItem> tags=getLocalSelfTags();
        if(tags==null){
            // With no stored tags, the raw input string is saved as it is rather than
            // re-serialized.
            BasePref.getAppVersionSp().put("selftags", tagsjson);
            EventBus.getDefault().post(new TagItemEvent(list));
            return;
        }
        tags.addAll(list);
        BasePref.getAppVersionSp().put("selftags", JSON.toJSONString(tags));
        EventBus.getDefault().post(new TagItemEvent(tags));
    }

    public static void addLocalTags(List<TagItem> tagItems) {
        if(tagItems ==null|| tagItems.size()==0)return;
    
        List<TagItem> tags=getLocalSelfTags();
        if(tags==null){
            BasePref.getAppVersionSp().put("selftags", JSON.toJSONString(tagItems));
            EventBus.getDefault().post(new TagItemEvent(tagItems));
            return;
        }
        tags.addAll(tagItems);
        // The HashSet removes duplicates by TagItem equals/hashCode but loses list order. For
        // example, stored [a,b] plus [b,c] is saved as three distinct items in hash order.
        Set<TagItem> set=new HashSet<>();
        set.addAll(tags);
        tags.clear();
        tags.addAll(set);
        BasePref.getAppVersionSp().put("selftags", JSON.toJSONString(tags));
        EventBus.getDefault().post(new TagItemEvent(tags));
    }

    /**
     * 获取本地保存的自定义标签列表
     * @return
     */
    public static List<TagItem> getLocalSelfTags() {
        String tagsjson = BasePref.getAppVersionSp().getString("selftags");
        // A HashSet pass removes duplicates in place and discards insertion order. Missing, empty
        // or empty-array data gives null rather than an empty list, and the add methods rely on
        // that null to start a new list.
        if (!TextUtils.isEmpty(tagsjson)) {
            List<TagItem> items = JSON.parseArray(tagsjson, TagItem.class);
            if (items != null && items.size() > 0) {
                Set<TagItem> set=new HashSet<>();
                set.addAll(items);
                items.clear();
                items.addAll(set);
                return items;
            }
        }
        return null;
    }

    /**
     * Synchronized so that concurrent first calls create the cached instance only once.
     */
    public static synchronized SharedPreferences def() {
        if(defpreference==null){
            defpreference= PreferenceManager.getDefaultSharedPreferences(Utils.getApp());
        }
        return defpreference;
    }
}
