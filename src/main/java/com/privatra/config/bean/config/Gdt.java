/*
 * Holds an ad network's app id, an open switch and one ad slot id per placement, and picks a
 * native slot by drawing a type key from ratio strings through RandomUtils. The three
 * getNative...Adid methods differ only in which ratio strings they use. Each hands a drawn key to
 * getNativeBytype, and each falls back to the nativestxw slot when no key comes back.
 */
package com.privatra.config.bean.config;

import android.text.TextUtils;

import com.privatra.utils.RandomUtils;

public class Gdt {
    /**
     * Boxed, so it stays null until set. getOpen passes null through, while isOpen unboxes it.
     */
    private Boolean open;
    private String appid;
    private String splash;
    private String banner;
    private String chaping;
    private String rewardvideo;
    private String nativeztyw;
    private String nativezwyt;
    private String nativeswxt;
    private String nativestsw;
    private String nativewdt;
    private String nativewswxt;
    private String nativewstxw;
    private String nativestxw;
    private String nativect8001200;
    private String nativect1280720;
    private String nativect10801920;
    private String nativesxt;
    /**
     * Ratio strings given to RandomUtils.getRandomType to draw a slot type key.
     */
    private String  nativeradio;
    private String   nativevideoradio;
    private String   fullvideo;

    public Boolean getOpen() {return  open;}

    public String getNativevideoradio() {
        return nativevideoradio;
    }

    public void setNativevideoradio(String nativevideoradio) {
        this.nativevideoradio = nativevideoradio;
    }

    public String getNativeradio() {
        return nativeradio;
    }

    public void setNativeradio(String nativeradio) {
        this.nativeradio = nativeradio;
    }

    public void setNativect8001200(String nativect8001200) {
        this.nativect8001200 = nativect8001200;
    }

    public String getNativect8001200() {
        return nativect8001200;
    }

    public void setRewardvideo(String rewardvideo) {
        this.rewardvideo = rewardvideo;
    }

    public String getRewardvideo() {
        return rewardvideo;
    }

    public void setChaping(String chaping) {
        this.chaping = chaping;
    }

    public String getChaping() {
        return chaping;
    }

    public void setNativestxw(String nativestxw) {
        this.nativestxw = nativestxw;
    }

    public String getNativestxw() {
        return nativestxw;
    }

    public void setNativeswxt(String nativeswxt) {
        this.nativeswxt = nativeswxt;
    }

    public String getNativeswxt() {
        return nativeswxt;
    }

    public void setFullvideo(String fullvideo) {
        this.fullvideo = fullvideo;
    }

    public String getFullvideo() {
        return fullvideo;
    }

    public void setNativect10801920(String nativect10801920) {
        this.nativect10801920 = nativect10801920;
    }

    public String getNativect10801920() {
        return nativect10801920;
    }

    public void setNativestsw(String nativestsw) {
        this.nativestsw = nativestsw;
    }

    public String getNativestsw() {
        return nativestsw;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBanner() {
        return banner;
    }

    public void setNativect1280720(String nativect1280720) {
        this.nativect1280720 = nativect1280720;
    }

    public String getNativect1280720() {
        return nativect1280720;
    }

    public void setNativewswxt(String nativewswxt) {
        this.nativewswxt = nativewswxt;
    }

    public String getNativewswxt() {
        return nativewswxt;
    }

    public void setNativewstxw(String nativewstxw) {
        this.nativewstxw = nativewstxw;
    }

    public String getNativewstxw() {
        return nativewstxw;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppid() {
        return appid;
    }

    public void setNativewdt(String nativewdt) {
        this.nativewdt = nativewdt;
    }

    public String getNativewdt() {
        return nativewdt;
    }

    public void setNativeztyw(String nativeztyw) {
        this.nativeztyw = nativeztyw;
    }

    public String getNativeztyw() {
        return nativeztyw;
    }

    public void setNativezwyt(String nativezwyt) {
        this.nativezwyt = nativezwyt;
    }

    public String getNativezwyt() {
        return nativezwyt;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }

    public String getSplash() {
        return splash;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    /**
     * Throws NullPointerException when open was never set, because the Boolean is unboxed for the
     * primitive return.
     */
    public boolean isOpen() {
        return open;
    }

    public void setNativesxt(String nativesxt) {
        this.nativesxt = nativesxt;
    }

    public String getNativesxt() {
        return nativesxt;
    }

    /**
     * Draws only from nativeradio. A null draw gives the nativestxw slot.
     */
    public String getNativeNoVideoAdid() {
        String rtype = RandomUtils.getRandomType(nativeradio);
        if(rtype!=null){
            return getNativeBytype(rtype);
        }else{
            return getNativestxw();
        }
    }
    /**
     * Passes nativevideoradio first and nativeradio second, so the drawn key can come from either
     * string.
     */
    public String getNativeAdid() {
        String rtype = RandomUtils.getRandomType(nativevideoradio ,nativeradio);
        if(rtype!=null){
            return getNativeBytype(rtype);
        }else{
            return getNativestxw();
        }
    }
    /**
     * A null or empty nativevideoradio skips the draw and returns nativestxw at once, so
     * getRandomType never receives it.
     */
    public String getNativeVideoAdid() {
        if(TextUtils.isEmpty(nativevideoradio)){
            return getNativestxw();
        }
        String rtype = RandomUtils.getRandomType(nativevideoradio);
        if(rtype!=null){
            return getNativeBytype(rtype);
        }else{
            return getNativestxw();
        }
    }
    /**
     * Several keys differ from their field names: dtdww gives nativewdt, stxww gives nativewstxw,
     * swxtw gives nativewswxt, sxtsw gives nativesxt, ctv gives nativect8001200 and cth gives
     * nativect1280720. Unknown keys end at nativestxw, and a null type throws NullPointerException
     * in the switch. No key reaches nativect10801920.
     */
    public String getNativeBytype(String  type){
        switch (type){
            case "swxt" :
                return getNativeswxt();
            case "ztyw" :
                return getNativeztyw();
            case "zwyt" :
                return getNativezwyt();
            case "dtdww" :
                return getNativewdt();
            case "stxww":
                return getNativewstxw();
            case "swxtw":
                return getNativewswxt();
            case "sxtsw" :
                return getNativesxt();
            case "stsw" :
                return getNativestsw();
            case "stxw" :
                return getNativestxw();
            case "ctv":
                return getNativect8001200();
            case "cth":
                return getNativect1280720();
            // Empty default, so control leaves the switch and reaches the fallback return below.
            default:
        }
        return getNativestxw();
    }
}
