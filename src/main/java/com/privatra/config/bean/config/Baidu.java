package com.privatra.config.bean.config;

/**
 * Baidu ad ids from the config: the app id and the id of each ad place.
 */
public class Baidu {

    private boolean open;
    private String appid;
    private String splash;
    private String banner203;
    private String banner73;
    private String chaping;
    private String fullvideo;
    private String rewardvideo;
    private String rewardvideo2;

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

    public String getBanner203() {
        return banner203;
    }

    public void setBanner203(String banner203) {
        this.banner203 = banner203;
    }

    public String getBanner73() {
        return banner73;
    }

    public void setBanner73(String banner73) {
        this.banner73 = banner73;
    }

    public String getChaping() {
        return chaping;
    }

    public void setChaping(String chaping) {
        this.chaping = chaping;
    }

    public String getFullvideo() {
        return fullvideo;
    }

    public void setFullvideo(String fullvideo) {
        this.fullvideo = fullvideo;
    }

    public String getRewardvideo() {
        return rewardvideo;
    }

    public void setRewardvideo(String rewardvideo) {
        this.rewardvideo = rewardvideo;
    }

    public String getRewardvideo2() {
        return rewardvideo2;
    }

    public void setRewardvideo2(String rewardvideo2) {
        this.rewardvideo2 = rewardvideo2;
    }

    /**
     * Page of the Baidu content feed ("资讯", event 223).
     */
    private String cpuurl;

    public String getCpuurl() {
        return cpuurl;
    }

    public void setCpuurl(String cpuurl) {
        this.cpuurl = cpuurl;
    }
}
