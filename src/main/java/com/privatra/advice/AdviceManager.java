/*
 * Routes ad display requests to per-source showers by weighted random choice. setAdvice hands the
 * config to the UI thread, where initAdviceData parses each ratio string into its per-type weight
 * map and registers a BaseAdviceShower for each source whose config is open, under the keys "gdt",
 * "tt" and "bd". Most show methods then draw a source key from the matching weight map, look it up
 * in adviceShowerMap and try it, repeating up to as many times as there are showers before
 * reporting failure to the listener. Weight keys and shower keys must match, since a drawn key
 * with no shower is skipped. Checks on stored timestamps limit how often reward and interstitial
 * loads run.
 */
package com.privatra.advice;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.advice.baidu.BaiduAdviceShower;
import com.privatra.advice.base.BannerListener;
import com.privatra.advice.base.BaseAdviceShower;
import com.privatra.advice.base.FullVideoListener;
import com.privatra.advice.base.InterstialListener;
import com.privatra.advice.base.NativeListener;
import com.privatra.advice.base.RewardListener;
import com.privatra.advice.base.SplashListener;
import com.privatra.advice.gdt.GdtAdviceShower;
import com.privatra.advice.toutiao.ToutiaoAdviceShower;
import com.privatra.config.bean.config.Advice;
import com.privatra.constant.Pref;
import com.privatra.ui.splash.SplashActivity;
import com.privatra.utils.FastSPUtils;
import com.privatra.utils.RandomUtils;

import java.util.HashMap;
import java.util.Map;

public class AdviceManager {
    /**
     * Returns the single shared instance, creating it on the first call; the whole null check runs
     * under the class lock, so concurrent first calls still build only one object.
     */
    public static AdviceManager getInstance() {
        synchronized (AdviceManager.class) {
            if (null == adviceManager) {
                synchronized (AdviceManager.class) {
                    adviceManager = new AdviceManager();
                }
            }
            return adviceManager;
        }
    }

    private static final String TAG = "advicemanager";
    /**
     * Last config passed to setAdvice; it is assigned at once, while the maps and showers built
     * from it are filled later on the UI thread.
     */
    public Advice advice;//广告数据信息
    public static AdviceManager adviceManager;
    public static volatile boolean lastreward;
    public static volatile int lastrewardcoin;

    /**
     * Each weight map is keyed by source name ("gdt", "tt", "bd") with integer weights parsed from
     * the config, and a draw from it picks which shower to try. The maps are never cleared, so
     * repeated setAdvice calls merge into them and overwrite matching keys.
     */
    public Map<String, Integer> advicemap = new HashMap<>();//主广告意向
    public Map<String, Integer> splashmap = new HashMap<>();//闪屏广告意向
    public Map<String, Integer> bannermap = new HashMap<>();//banner广告意向
    public Map<String, Integer> chapingmap = new HashMap<>();//插屏广告意向
    public Map<String, Integer> nativemap = new HashMap<>();//信息流广告意向
    public Map<String, Integer> rewardvideomap = new HashMap<>();//激励视频广告意向
    public Map<String, Integer> fullvideomap = new HashMap<>();//插屏视频广告意向

    /**
     * One shower per source key; only sources whose config reports open are added, so a weight for
     * a closed source never yields a shower.
     */
    public Map<String, BaseAdviceShower> adviceShowerMap = new HashMap<>();//广告厂商展示载体

    /**
     * Totals of each weight map, recomputed by RandomUtils.sumMapValue at the end of the matching
     * set*Ratio method; setRatioMap and the add*Radio methods leave them unchanged.
     */
    public int advicesum = 0;
    public int sumsplash = 0;
    public int sumbanner = 0;
    public int sumchaping = 0;
    public int sumnative = 0;
    public int sumrewardvideo = 0;
    public int sumfullvideo = 0;

    /**
     * Returns null both when the key is absent and when it maps to null, so callers need only one
     * null check.
     */
    public BaseAdviceShower getAdviceShower(String adsource) {
        if (adviceShowerMap.containsKey(adsource)) {
            BaseAdviceShower baseAdviceShower = adviceShowerMap.get(adsource);
            if (baseAdviceShower != null) {
                return baseAdviceShower;
            }
        }
        return null;
    }

    public void setAdvice(Advice advice) {
        this.advice = advice;
        //在主线程中初始化广告比例和展示者
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAdviceData(advice);
            }
        });
    }

    private void initAdviceData(Advice advice) {
        if (advice != null) {
            // Ratios are parsed before any shower is added; each ratio string must be non-null, or
            // split throws NullPointerException.
            setAdviceRatio(advice.getRatio());
            setBannerRatio(advice.getRatiobanner());
            setSplashRatio(advice.getRatiosplash());
            setChapingRatio(advice.getRatiochaping());
            setFullvideoRatio(advice.getRatiofullvideo());
            setNativeRatio(advice.getRationative());
            setRewardRatio(advice.getRatiorewardvideo());
            // Each source sub-config getter is dereferenced without a null check, so the config
            // must supply all three sub-configs.
            if (advice.getGdt().isOpen()) {
                addAdviceShower("gdt", GdtAdviceShower.getInstance(advice.getGdt()));
            }
            if (advice.getToutiao().isOpen()) {
                addAdviceShower("tt", ToutiaoAdviceShower.getInstance(advice.getToutiao()));
            }
            if (advice.getBaidu().isOpen()) {
                addAdviceShower("bd", BaiduAdviceShower.getInstance(advice.getBaidu()));
            }
        }
    }

    public void clearmemory() {
    }

    public void preload() {
    }

    public void loadAdvice() {
    }

    public void loadNative(Context context, int ad_type, NativeListener nativeListener) {
    }

    public void loadNative(Context context, int ad_type) {
        String adtype = getShowNativeType();
        switch (adtype) {
            case "gdt":
                break;
            case "bd":
                break;
            case "tt":
                break;
        }
    }

    /**
     * Each getShow*Type draws one key from its weight map via RandomUtils; the key may have no
     * shower, which callers check with containsKey.
     */
    private String getShowBannerType() {
        return RandomUtils.getRandStrFromMap(bannermap);
    }

    private String getShowSplashType() {
        return RandomUtils.getRandStrFromMap(splashmap);
    }

    private String getShowFullVideoType() {
        return RandomUtils.getRandStrFromMap(fullvideomap);
    }

    private String getShowRewardVideoType() {
        return RandomUtils.getRandStrFromMap(rewardvideomap);
    }

    private String getShowChapingType() {
        return RandomUtils.getRandStrFromMap(chapingmap);
    }

    private String getShowNativeType() {
        return RandomUtils.getRandStrFromMap(nativemap);
    }

    //比例格式为 "厂商-权重|厂商-权重"
    public void setAdviceRatio(String ratio) {
        // Example: "gdt-60|tt-40" splits on the escaped pipe into two entries, and each entry
        // splits on "-" into name and weight, giving {gdt=60, tt=40}. Entries without exactly one
        // dash, like "gdt" or "a-b-1", are skipped, and an empty string yields one empty entry,
        // also skipped. The name is trimmed but the weight is not, so "gdt- 60" or "gdt-x" makes
        // parseInt throw NumberFormatException and stops parsing midway.
        String[] split = ratio.split("\\|");
        for (int i = 0; i < split.length; i++) {
            String split1 = split[i];
            String[] split2 = split1.split("-");
            if (split2.length == 2) {
                advicemap.put(split2[0].trim(), Integer.parseInt(split2[1]));
            }
        }
        // The total is taken after the loop, over the whole map, including keys left from earlier
        // calls.
        advicesum = RandomUtils.sumMapValue(advicemap);
    }

    /**
     * Same parsing as setAdviceRatio, filling splashmap and sumsplash; the banner, chaping,
     * native, reward and full-video versions differ only in the target map and total.
     */
    public void setSplashRatio(String ratio) {
        String[] split = ratio.split("\\|");
        for (int i = 0; i < split.length; i++) {
            String split1 = split[i];
            String[] split2 = split1.split("-");
            if (split2.length == 2) {
                splashmap.put(split2[0].trim(), Integer.parseInt(split2[1]));
            }
        }
        this.sumsplash = RandomUtils.sumMapValue(splashmap);
    }

    public void setBannerRatio(String ratio) {
        String[] split = ratio.split("\\|");
        for (int i = 0; i < split.length; i++) {
            String split1 = split[i];
            String[] split2 = split1.split("-");
            if (split2.length == 2) {
                bannermap.put(split2[0].trim(), Integer.parseInt(split2[1]));
            }
        }
        this.sumbanner = RandomUtils.sumMapValue(bannermap);
    }

    public void setChapingRatio(String ratio) {
        String[] split = ratio.split("\\|");
        for (int i = 0; i < split.length; i++) {
            String split1 = split[i];
            String[] split2 = split1.split("-");
            if (split2.length == 2) {
                chapingmap.put(split2[0].trim(), Integer.parseInt(split2[1]));
            }
        }
        this.sumchaping = RandomUtils.sumMapValue(chapingmap);
    }

    /**
     * Generic form of the parsing above that writes into the caller's map and computes no total;
     * with a raw Map the weights go in as Integer, whatever the map's declared types.
     */
    public void setRatioMap(String ratio , Map map) {
        String[] split = ratio.split("\\|");
        for (int i = 0; i < split.length; i++) {
            String split1 = split[i];
            String[] split2 = split1.split("-");
            if (split2.length == 2) {
                map.put(split2[0].trim(), Integer.parseInt(split2[1]));
            }
        }
    }

    /**
     * Replaces any shower already stored under the same key.
     */
    public void addAdviceShower(String adsource , BaseAdviceShower baseAdviceShower){
        adviceShowerMap.put(adsource,baseAdviceShower);
    }
    /**
     * Removing a shower does not touch the weight maps, so its key can still be drawn and is then
     * skipped by the show methods.
     */
    public void removeAdviceShower(String adsource){
        if(adviceShowerMap.containsKey(adsource)){
            adviceShowerMap.remove(adsource);
        }
    }
    public void setNativeRatio(String ratio) {
        String[] split = ratio.split("\\|");
        for (int i = 0; i < split.length; i++) {
            String split1 = split[i];
            String[] split2 = split1.split("-");
            if (split2.length == 2) {
                nativemap.put(split2[0].trim(), Integer.parseInt(split2[1]));
                sumnative+=Integer.parseInt(split2[1]);
            }
        }
        this.sumnative = RandomUtils.sumMapValue(nativemap);
    }

    public void setRewardRatio(String ratio) {
        String[] split = ratio.split("\\|");
        for (int i = 0; i < split.length; i++) {
            String split1 = split[i];
            String[] split2 = split1.split("-");
            if (split2.length == 2) {
                rewardvideomap.put(split2[0].trim(), Integer.parseInt(split2[1]));
                sumrewardvideo+=Integer.parseInt(split2[1]);

            }
        }
        this.sumrewardvideo = RandomUtils.sumMapValue(rewardvideomap);
    }

    public void setFullvideoRatio(String ratio) {
        String[] split = ratio.split("\\|");
        for (int i = 0; i < split.length; i++) {
            String split1 = split[i];
            String[] split2 = split1.split("-");
            if (split2.length == 2) {
                fullvideomap.put(split2[0].trim(), Integer.parseInt(split2[1]));
                sumfullvideo+=Integer.parseInt(split2[1]);
            }
        }
        this.sumfullvideo = RandomUtils.sumMapValue(fullvideomap);
    }

    /**
     * Changes a source's splash weight and registers its shower only when the key already exists
     * in splashmap, for example after "gdt-50" was parsed; an unknown key changes neither the
     * weight nor adviceShowerMap. sumsplash is not recomputed.
     */
    public void addSplashRadio(String adsource , int radio , BaseAdviceShower baseAdviceShower){
        if(this.splashmap.containsKey(adsource)){
            splashmap.put(adsource , radio);
            adviceShowerMap.put(adsource , baseAdviceShower);
        }
    }

    /**
     * Same rule as addSplashRadio, applied to bannermap; the shower goes into the shared
     * adviceShowerMap, so it serves every ad type under that key.
     */
    public void addBannerRadio(String adsource , int radio , BaseAdviceShower baseAdviceShower){
        if(this.bannermap.containsKey(adsource)){
            bannermap.put(adsource , radio);
            adviceShowerMap.put(adsource , baseAdviceShower);
        }
    }

    public void addChapingRadio(String adsource , int radio , BaseAdviceShower baseAdviceShower){
        if(this.chapingmap.containsKey(adsource)){
            chapingmap.put(adsource , radio);
            adviceShowerMap.put(adsource , baseAdviceShower);
        }
    }

    public void addNativeRadio(String adsource , int radio , BaseAdviceShower baseAdviceShower){
        if(this.nativemap.containsKey(adsource)){
            nativemap.put(adsource , radio);
            adviceShowerMap.put(adsource , baseAdviceShower);
        }
    }

    public void addFullVideoRadio(String adsource , int radio , BaseAdviceShower baseAdviceShower){
        if(this.fullvideomap.containsKey(adsource)){
            fullvideomap.put(adsource , radio);
            adviceShowerMap.put(adsource , baseAdviceShower);
        }
    }

    public void addRewardVideoRadio(String adsource , int radio , BaseAdviceShower baseAdviceShower){
        if(this.rewardvideomap.containsKey(adsource)){
            rewardvideomap.put(adsource , radio);
            adviceShowerMap.put(adsource , baseAdviceShower);
        }
    }

    /**
     * Shared preference store for the load timestamps read below.
     */
    public static FastSPUtils advicePrefSaver() {
        return FastSPUtils.getInstance();
    }

    /**************
     * 距上次加载激励视频是否已超过一分钟
     * @return 返回是否可以加载广告
     */
    public boolean canloadRewardVideo() {
        // With no stored time, the default -1 makes the difference the current time plus one, so
        // the first check passes. This method only reads the key and never writes it, unlike
        // canloadChaping.
        Long lastaddadloadfaltime = advicePrefSaver().getLong("loadrewardvideotime", -1L);
        Long loadnothingmills = System.currentTimeMillis() - lastaddadloadfaltime;
        // Example: a stored 1000 and a current 61000 give 60000, which passes; a current 60999
        // gives 59999, which fails.
        if (60000L <= loadnothingmills) {
            return true;
        } else {
            return false;
        }
    }

    public boolean canloadChaping() {
        Long lastaddadloadfaltime = advicePrefSaver().getLong("loadchapingtime", -1L);
        Long loadnothingmills = System.currentTimeMillis() - lastaddadloadfaltime;
        if (60000L <= loadnothingmills) {
            // The time is saved only when the check passes, so a refused call does not restart the
            // one-minute wait.
            advicePrefSaver().put("loadchapingtime", System.currentTimeMillis());
            return true;
        } else {
            // A refusal shows a long non-system toast telling the user to wait more than a minute.
            ToastUtils.getDefaultMaker().setNotUseSystemToast();
            ToastUtils.showLong("视频广告观看间隔太短，请间隔一分钟以上再次观看");
            return false;
        }
    }

    public boolean canRewardClick() {
        // Delegates the interval rule to Pref.isSuperTime with its own key; 600000 is ten times
        // the 60000 passed by canRewardshow.
        return Pref.isSuperTime("rewardclicktime", 600000L, true);
    }

    public boolean canRewardshow() {
        return Pref.isSuperTime("rewardshowtime", 60000L, true);

    }

    /**
     * 按比例随机选择厂商展示banner，成功即返回
     *
     * @param context
     * @param group
     * @param bannerListener
     */
    public void showBanner(Context context, ViewGroup group, BannerListener bannerListener) {
        // The draws are independent, so with two showers the loop makes two draws that may both
        // pick the same source while the other is never tried. Unlike the other show methods,
        // exhausting the draws gives the listener no callback.
        for (int i = 0; i < adviceShowerMap.size(); i++) {
            String showtype = getShowBannerType();
            if (adviceShowerMap.containsKey(showtype)) {
                BaseAdviceShower baseAdviceShower = adviceShowerMap.get(showtype);
                if (baseAdviceShower.showBanner(context, group, bannerListener)) {
                    return;
                }
            }
            // Logged on every failed attempt, including draws with no matching shower.
            LogUtils.d("advicemanager showBannner",i);
        }
    }

    /****************************以下是正常的有回调的方法接口**************************/

    public void showOneSplash(Context context) {
        // Hands splash display to SplashActivity instead of to a shower.
        SplashActivity.startOne(context);
    }

    public boolean showRewardVideoAd(final Context context, final RewardListener adListener) {
        // An empty adviceShowerMap skips the loop and goes straight to onLoadFail.
        for (int i = 0; i < adviceShowerMap.size(); i++) {
            String showtype = getShowRewardVideoType();
            if (adviceShowerMap.containsKey(showtype)) {
                BaseAdviceShower baseAdviceShower = adviceShowerMap.get(showtype);
                if (baseAdviceShower!=null&&baseAdviceShower.showRewardVideo(context, adListener)) {
                    return true;
                }
            }
        }
        // Reached only after every draw has failed; the listener may be null.
        if(adListener!=null){
            adListener.onLoadFail("所有平台都展示失败");
        }
        return false;
    }

    public boolean showNative(Context context, ViewGroup postyLayout, NativeListener nativeListener) {
        for (int i = 0; i < adviceShowerMap.size(); i++) {
            String showtype = getShowNativeType();
            if (adviceShowerMap.containsKey(showtype)) {
                BaseAdviceShower baseAdviceShower = adviceShowerMap.get(showtype);
                if (baseAdviceShower != null&&baseAdviceShower.showNative(context, postyLayout, nativeListener)) {
                    return true;
                } else {
                    LogUtils.d(TAG, showtype + "：native shower为null");
                }
            }
        }
        if(nativeListener!=null){
            nativeListener.onNoAd("所有平台都展示失败");
        }
        return false;
    }

    public boolean showNewNative(Context context, ViewGroup postyLayout, int ad_place, NativeListener nativeListener) {
        // Makes a single draw with no retry and reports success once a shower is found, whatever
        // its showNative returns; only a missing or null shower reaches onNoAd.
        String showtype = getShowNativeType();
        if (adviceShowerMap.containsKey(showtype)) {
            BaseAdviceShower baseAdviceShower = adviceShowerMap.get(showtype);
            if (baseAdviceShower != null){
                baseAdviceShower.showNative(context, postyLayout, nativeListener);
                return true;
            }
        }
        if(nativeListener!=null){
            nativeListener.onNoAd("adtype:null");
        }
        return false;
    }


    public boolean showFullVideo(Activity activity,FullVideoListener fullVideoListener) {
        // Same retry pattern as showRewardVideoAd, drawing from fullvideomap, with failure
        // reported through onNoAd.
        for (int i=0;i<adviceShowerMap.size();i++){
            String showtype = getShowFullVideoType();
            if (adviceShowerMap.containsKey(showtype)) {
                BaseAdviceShower baseAdviceShower = adviceShowerMap.get(showtype);
                if (baseAdviceShower.showFullVideo(activity, fullVideoListener)) {
                    return true;
                }
            }
        }
        if(fullVideoListener!=null){
            fullVideoListener.onNoAd("没有获取展示者");
        }
        return false;
    }

    public boolean showSplash(Activity activity, ViewGroup splashzoomout, SplashListener splashInstialListener) {
        for (int i = 0; i < adviceShowerMap.size(); i++) {
            String showtype = getShowSplashType();
            if (adviceShowerMap.containsKey(showtype)) {
                BaseAdviceShower baseAdviceShower = adviceShowerMap.get(showtype);
                if (baseAdviceShower!=null&&baseAdviceShower.showSplash(activity, splashzoomout, splashInstialListener)) {
                    return true;
                }
            }
        }
        // On failure the listener's next() is called instead of an error, so the splash flow moves
        // on without an ad.
        if(splashInstialListener!=null){
            splashInstialListener.next();
        }
        return false;
    }

    /**
     * Shares chapingmap and showInterstitial with showInterstial below; the two differ only in
     * their onNoAd message.
     */
    public boolean showInterstialFullVideo(Activity activity, InterstialListener interstialListener) {
        for (int i = 0; i < adviceShowerMap.size(); i++) {
            String showtype = getShowChapingType();
            if (adviceShowerMap.containsKey(showtype)) {
                BaseAdviceShower baseAdviceShower = adviceShowerMap.get(showtype);
                if (baseAdviceShower!=null&&baseAdviceShower.showInterstitial(activity, interstialListener)) {
                    return true;
                }
            }
        }
        if(interstialListener!=null){
            interstialListener.onNoAd("没有获取展示者");
        }
        return false;
    }

    public boolean showInterstial(Activity activity, InterstialListener interstialListener) {
        for (int i = 0; i < adviceShowerMap.size(); i++) {
            String showtype = getShowChapingType();
            if (adviceShowerMap.containsKey(showtype)) {
                BaseAdviceShower baseAdviceShower = adviceShowerMap.get(showtype);
                if (baseAdviceShower!=null&&baseAdviceShower.showInterstitial(activity, interstialListener)) {
                    return true;
                }
            }
        }
        if(interstialListener!=null){
            interstialListener.onNoAd("所有平台没有获取插屏展示者");
        }
        return false;
    }

}
