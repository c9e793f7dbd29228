package com.privatra.config.bean.config;

/**
 * Pangle (toutiao) ad ids from the config: the app id and the id of each ad place.
 */
public class Toutiao {

    private boolean open;
    private String appid;
    private String splash;
    private String banner60090;
    private String chaping11;
    private String nativeid;
    private String fullvideov;
    private String rewardvideov;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSplash() {
        return splash;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }

    public String getBanner60090() {
        return banner60090;
    }

    public void setBanner60090(String banner60090) {
        this.banner60090 = banner60090;
    }

    public String getChaping11() {
        return chaping11;
    }

    public void setChaping11(String chaping11) {
        this.chaping11 = chaping11;
    }

    public String getNativeid() {
        return nativeid;
    }

    public void setNativeid(String nativeid) {
        this.nativeid = nativeid;
    }

    public String getFullvideov() {
        return fullvideov;
    }

    public void setFullvideov(String fullvideov) {
        this.fullvideov = fullvideov;
    }

    public String getRewardvideov() {
        return rewardvideov;
    }

    public void setRewardvideov(String rewardvideov) {
        this.rewardvideov = rewardvideov;
    }
}
