/*
 * Holds UI switches and branding values in two forms: public boxed instance fields with getters
 * and setters, and static methods that read or write the FastSPUtils singleton under the keys in
 * Pref. The static getters supply a default when a key is absent, so callers get a value even
 * before anything is stored. The static getters never read the instance fields, and the instance
 * setters change only the object.
 */
package com.privatra.bmob.config;

import com.privatra.constant.AutoSaveData;
import com.privatra.utils.FastSPUtils;

public class UiConfig extends AutoSaveData {
    /**
     * Preference key strings; every one except showappmanager has an instance field of the same
     * name.
     */
    private static class Pref{
        public static String KEY_LOGO_IMG="logoimg";
        public static String KEY_NEED_LOG="needlogo";//splash中是否显示logo
        public static String KEY_DEFAULT_PWD="defaultpwd";//默认密码
        public static String KEY_SHOW_APPMANAGER="showappmanager";
        public static String KEY_SHOW_USER="showuser";
        public static String KEY_SHOW_MYSCRIPT="showmyscript";
        public static String KEY_SHOW_DOCS="showdocs";
        public static String KEY_SHOW_COMMUNITY="showcommunity";
    }

    @Override
    protected String getSpName() {
        return "uiconfig";
    }

    public String logoimg;//logo图标路径
    public String logotitle;

    public String getLogoimg() {
        return logoimg;
    }

    public void setLogoimg(String logoimg) {
        this.logoimg = logoimg;
    }

    /**
     * Reads the stored logo path and returns null when the key was never written, so callers must
     * handle a missing logo.
     */
    public static String  getLogoImgUrl(){
        return FastSPUtils.getInstance().getString(Pref.KEY_LOGO_IMG,null);
    }

    public String getLogotitle() {
        return logotitle;
    }

    public void setLogotitle(String logotitle) {
        this.logotitle = logotitle;
    }

    public Boolean needlogo;

    /**
     * Defaults to true, so the splash shows the logo unless the preference was stored as false.
     */
    public static boolean getSplashShowLogo(){
        return FastSPUtils.getInstance().getBoolean(Pref.KEY_NEED_LOG,true);
    }

    public Boolean getNeedlogo() {
        return needlogo;
    }

    public void setNeedlogo(Boolean needlogo) {
        this.needlogo = needlogo;
    }

    public String defaultpwd;//默认密码

    public String getDefaultpwd() {
        return defaultpwd;
    }

    public void setDefaultpwd(String defaultpwd) {
        this.defaultpwd = defaultpwd;
    }

    /**
     * Falls back to a fixed built-in string when no default password has been stored.
     */
    public static String getDefualPwd(){
        return FastSPUtils.getInstance().getString(Pref.KEY_DEFAULT_PWD,"123456789");
    }

    public static boolean getShowAppManager(){
        return FastSPUtils.getInstance().getBoolean(Pref.KEY_SHOW_APPMANAGER,true);
    }

    public Boolean showuser;
    public Boolean getShowuser() {
        return showuser;
    }

    public void setShowuser(Boolean showuser) {
        this.showuser = showuser;
    }

    public static boolean getShowUser(){
        return FastSPUtils.getInstance().getBoolean(Pref.KEY_SHOW_USER,true);
    }

    public Boolean showmyscript;//我的脚本

    /**
     * A static preference read despite the getter-style name: it does not return the showmyscript
     * field, and it defaults to true.
     */
    public static Boolean getShowmyscript() {
        return FastSPUtils.getInstance().getBoolean(Pref.KEY_SHOW_MYSCRIPT,true);
    }
    /**
     * Writes the preference that getShowmyscript reads; the instance setter below only sets the
     * field.
     */
    public static void setPrefShowmyScript(Boolean showmyscript){
        FastSPUtils.getInstance().put(Pref.KEY_SHOW_MYSCRIPT,showmyscript);
    }
    public void setShowmyscript(Boolean showmyscript) {
        this.showmyscript = showmyscript;
    }

    public Boolean showdocs;//文档中心

    public static Boolean getShowdocs() {
        return FastSPUtils.getInstance().getBoolean(Pref.KEY_SHOW_DOCS,true);
    }
    public static void setPrefShowdocs(Boolean showdocs){
        FastSPUtils.getInstance().put(Pref.KEY_SHOW_DOCS,showdocs);
    }
    public void setShowdocs(Boolean showdocs) {
        this.showdocs = showdocs;
    }

    public Boolean showcommunity;// 社区

    /**
     * Unlike the other show switches, community defaults to false, so it stays hidden until it is
     * stored as true.
     */
    public static Boolean getShowcommunity() {
        return FastSPUtils.getInstance().getBoolean(Pref.KEY_SHOW_COMMUNITY,false);
    }
    public static void setPrefShowcommunity(Boolean showcommunity){
        FastSPUtils.getInstance().put(Pref.KEY_SHOW_COMMUNITY,showcommunity);
    }
    public void setShowcommunity(Boolean showcommunity) {
        this.showcommunity = showcommunity;
    }

    public Boolean showbmobmarket;//脚本市场

    /**
     * Uses a literal key rather than a Pref constant; the default is true.
     */
    public static Boolean getShowbmobmarket() {
        return FastSPUtils.getInstance().getBoolean("showbmobmarket",true);
    }


    public void setShowbmobmarket(Boolean showbmobmarket) {
        this.showbmobmarket = showbmobmarket;
    }

    public Boolean showtargetmanager;//targetlist

    public static Boolean getPrefShowtargetmanager() {
        return FastSPUtils.getInstance().getBoolean("showtargetmanager",true);
    }

    public void setShowtargetmanager(Boolean showtargetmanager) {
        this.showtargetmanager = showtargetmanager;
    }
}
