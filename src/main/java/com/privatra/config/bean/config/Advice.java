package com.privatra.config.bean.config;

/**
 * Ad settings of the config: each platform's ids, and how often each platform and ad kind is shown ("platform-weight|platform-weight").
 */
public class Advice {

    private Gdt gdt;
    private Toutiao toutiao;
    private Baidu baidu;
    private String ratio;
    private String ratiosplash;
    private String ratiobanner;
    private String ratiochaping;
    private String ratiofullvideo;
    private String rationative;
    private String ratiorewardvideo;

    public Gdt getGdt() {
        return gdt;
    }

    public void setGdt(Gdt gdt) {
        this.gdt = gdt;
    }

    public Toutiao getToutiao() {
        return toutiao;
    }

    public void setToutiao(Toutiao toutiao) {
        this.toutiao = toutiao;
    }

    public Baidu getBaidu() {
        return baidu;
    }

    public void setBaidu(Baidu baidu) {
        this.baidu = baidu;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getRatiosplash() {
        return ratiosplash;
    }

    public void setRatiosplash(String ratiosplash) {
        this.ratiosplash = ratiosplash;
    }

    public String getRatiobanner() {
        return ratiobanner;
    }

    public void setRatiobanner(String ratiobanner) {
        this.ratiobanner = ratiobanner;
    }

    public String getRatiochaping() {
        return ratiochaping;
    }

    public void setRatiochaping(String ratiochaping) {
        this.ratiochaping = ratiochaping;
    }

    public String getRatiofullvideo() {
        return ratiofullvideo;
    }

    public void setRatiofullvideo(String ratiofullvideo) {
        this.ratiofullvideo = ratiofullvideo;
    }

    public String getRationative() {
        return rationative;
    }

    public void setRationative(String rationative) {
        this.rationative = rationative;
    }

    public String getRatiorewardvideo() {
        return ratiorewardvideo;
    }

    public void setRatiorewardvideo(String ratiorewardvideo) {
        this.ratiorewardvideo = ratiorewardvideo;
    }
}
