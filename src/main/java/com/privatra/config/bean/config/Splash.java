package com.privatra.config.bean.config;

import java.util.List;

/**
 * What the start screen shows and does: logo texts and picture, the ad, how long it waits, the
 * permissions it asks for, and the script or route it goes on to.
 */
public class Splash {

    private String title;
    private String welcomeword;
    public String img;
    private boolean showlogo;
    private boolean showsplashad;
    /** seconds to wait when no ad is shown */
    private Integer waittime;
    private List<String> permission;
    private boolean runscript;
    private String nextscript;
    private String nextactivityurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWelcomeword() {
        return welcomeword;
    }

    public void setWelcomeword(String welcomeword) {
        this.welcomeword = welcomeword;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isShowlogo() {
        return showlogo;
    }

    public void setShowlogo(boolean showlogo) {
        this.showlogo = showlogo;
    }

    public boolean isShowsplashad() {
        return showsplashad;
    }

    public void setShowsplashad(boolean showsplashad) {
        this.showsplashad = showsplashad;
    }

    public Integer getWaittime() {
        return waittime;
    }

    public void setWaittime(Integer waittime) {
        this.waittime = waittime;
    }

    public List<String> getPermission() {
        return permission;
    }

    public void setPermission(List<String> permission) {
        this.permission = permission;
    }

    public boolean isRunscript() {
        return runscript;
    }

    public void setRunscript(boolean runscript) {
        this.runscript = runscript;
    }

    public String getNextscript() {
        return nextscript;
    }

    public void setNextscript(String nextscript) {
        this.nextscript = nextscript;
    }

    public String getNextactivityurl() {
        return nextactivityurl;
    }

    public void setNextactivityurl(String nextactivityurl) {
        this.nextactivityurl = nextactivityurl;
    }
}
