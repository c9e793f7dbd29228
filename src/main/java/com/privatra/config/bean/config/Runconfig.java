/*
 * Holds one run configuration as a mutable bean. Each field is public and is also reachable
 * through accessors. Limits and amounts are primitive ints, longs and doubles, so they read as 0
 * until set. Switches are Boolean objects and checkbattery and seenews are Integer objects, so
 * these stay null until assigned. Many settings have both an int and an Integer setter, and each
 * switch has a boolean is-getter beside a Boolean get-getter. Which of these a caller picks
 * decides what happens on null. No method checks a range or relates one field to another.
 */
package com.privatra.config.bean.config;

import java.util.List;

public class Runconfig {
    public int seevideo;//每日观看上限
    public int seeshortvideo;//每日观看上限
    public int bigmoneytomoneyday;//大额提现间隔时间
    public int maxtime;
    public int time;
    public long readtime;
    public long signtime;
    public long passtime;
    public String logintype;
    public String tomoneyaccount;
    public String tomoney;//提现平台
    public String scriptchannel;
    public String floatyposition;//悬浮窗平时位置
    public double bigmoney;
    public double daycashcondition;
    public long runtime;
    public Boolean onlyscript; //   是否只连接脚本
    public Boolean accessibility; //   无障碍开关
    public Boolean devicemanager; //   设备管理器
    public Boolean sign;
    public Boolean notificationmanager; //通知管理器
    public Boolean systemsetting;  //   修改设备状态
    public Boolean showfloaty;  //   显示悬浮窗
    public int level;
    /**
     * Stays null until setGroup or a direct field write supplies a list.
     */
    public List<String> group;
    /**
     * Unlike the other counts, these two are boxed, so a null here means the value was never set
     * rather than 0.
     */
    public Integer checkbattery;
    public Integer seenews;
    public int daycoincondition;
    public String starttime;  //   定时打开
    public String endtime;  //   定时关闭

    /**
     * This chainable form returns this. It unboxes its Long argument, so passing null throws
     * NullPointerException. A call with a primitive, such as setRuntime(60L), binds to the void
     * overload below without boxing, so chaining only works with a Long-typed argument.
     */
    public Runconfig setRuntime(Long runtime) {
        this.runtime = runtime;
        return this;
    }

    public void setRuntime(long runtime) {
        this.runtime = runtime;
    }

    public long getReadtime() {
        return readtime;
    }

    public void setReadtime(long readtime) {
        this.readtime = readtime;
    }

    public long getSigntime() {
        return signtime;
    }

    public void setSigntime(long signtime) {
        this.signtime = signtime;
    }

    /**
     * This overload is chosen for primitive arguments. The Integer overload further down accepts
     * boxed values but throws NullPointerException on null, because the field is an int.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setSeevideo(int seevideo) {
        this.seevideo = seevideo;
    }

    public void setSeeshortvideo(int seeshortvideo) {
        this.seeshortvideo = seeshortvideo;
    }

    public void setDaycoincondition(int daycoincondition) {
        this.daycoincondition = daycoincondition;
    }

    public void setMaxtime(int maxtime) {
        this.maxtime = maxtime;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setBigmoneytomoneyday(int bigmoneytomoneyday) {
        this.bigmoneytomoneyday = bigmoneytomoneyday;
    }

    public long getPasstime() {
        return passtime;
    }

    public void setPasstime(long passtime) {
        this.passtime = passtime;
    }

    public void setOnlyscript(Boolean onlyscript) {
        this.onlyscript = onlyscript;
    }

    /**
     * This getter unboxes the field, so it throws NullPointerException while onlyscript has never
     * been set. getOnlyscript returns the raw Boolean, null included.
     */
    public boolean isOnlyscript() {
        return onlyscript;
    }

    public void setFloatyposition(String floatyposition) {
        this.floatyposition = floatyposition;
    }

    public String getFloatyposition() {
        return floatyposition;
    }

    public void setTomoneyaccount(String tomoneyaccount) {
        this.tomoneyaccount = tomoneyaccount;
    }

    public String getTomoneyaccount() {
        return tomoneyaccount;
    }

    public void setAccessibility(Boolean accessibility) {
        this.accessibility = accessibility;
    }

    /**
     * This getter unboxes the field, so it throws while accessibility is null. Use
     * getAccessibility when unset must be tolerated.
     */
    public boolean isAccessibility() {
        return accessibility;
    }

    public void setDaycashcondition(double daycashcondition) {
        this.daycashcondition = daycashcondition;
    }

    public double getDaycashcondition() {
        return daycashcondition;
    }

    public void setSign(Boolean sign) {
        this.sign = sign;
    }

    /**
     * This getter throws NullPointerException when sign is unset. getSign returns the nullable
     * Boolean instead.
     */
    public boolean isSign() {
        return sign;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStarttime() {
        return starttime;
    }

    /**
     * This setter unboxes into the int field, so null throws. A primitive argument goes to the int
     * overload instead.
     */
    public void setSeevideo(Integer seevideo) {
        this.seevideo = seevideo;
    }

    /**
     * This getter boxes the int, so it never returns null. An unset limit reads as 0.
     */
    public Integer getSeevideo() {
        return seevideo;
    }

    public void setSeeshortvideo(Integer seeshortvideo) {
        this.seeshortvideo = seeshortvideo;
    }

    public Integer getSeeshortvideo() {
        return seeshortvideo;
    }

    public void setScriptchannel(String scriptchannel) {
        this.scriptchannel = scriptchannel;
    }

    public String getScriptchannel() {
        return scriptchannel;
    }

    public void setSystemsetting(Boolean systemsetting) {
        this.systemsetting = systemsetting;
    }

    /**
     * This getter has the same unboxing rule as isOnlyscript. getSystemsetting is the
     * null-tolerant read.
     */
    public boolean isSystemsetting() {
        return systemsetting;
    }

    public void setTomoney(String tomoney) {
        this.tomoney = tomoney;
    }

    public String getTomoney() {
        return tomoney;
    }

    public void setBigmoney(double bigmoney) {
        this.bigmoney = bigmoney;
    }

    public double getBigmoney() {
        return bigmoney;
    }

    public void setDaycoincondition(Integer daycoincondition) {
        this.daycoincondition = daycoincondition;
    }

    /**
     * This getter boxes the primitive field, so it yields 0 rather than null when nothing was set.
     */
    public Integer getDaycoincondition() {
        return daycoincondition;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime() {
        return endtime;
    }

    /**
     * This setter stores the Integer as given, so null is accepted here, unlike the Integer
     * setters that feed int fields.
     */
    public void setSeenews(Integer seenews) {
        this.seenews = seenews;
    }

    public Integer getSeenews() {
        return seenews;
    }

    /**
     * The value is kept boxed, so checkbattery may be null after this call.
     */
    public void setCheckbattery(Integer checkbattery) {
        this.checkbattery = checkbattery;
    }

    public Integer getCheckbattery() {
        return checkbattery;
    }

    public void setMaxtime(Integer maxtime) {
        this.maxtime = maxtime;
    }

    /**
     * This getter boxes the int field, so it never returns null.
     */
    public Integer getMaxtime() {
        return maxtime;
    }

    public void setDevicemanager(Boolean devicemanager) {
        this.devicemanager = devicemanager;
    }

    /**
     * This getter throws NullPointerException while devicemanager is null. getDevicemanager
     * returns the raw value.
     */
    public boolean isDevicemanager() {
        return devicemanager;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

    public String getLogintype() {
        return logintype;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getTime() {
        return time;
    }

    public void setNotificationmanager(Boolean notificationmanager) {
        this.notificationmanager = notificationmanager;
    }

    /**
     * This getter unboxes and so fails on an unset switch. getNotificationmanager returns the
     * nullable value.
     */
    public boolean isNotificationmanager() {
        return notificationmanager;
    }

    public void setBigmoneytomoneyday(Integer bigmoneytomoneyday) {
        this.bigmoneytomoneyday = bigmoneytomoneyday;
    }

    public Integer getBigmoneytomoneyday() {
        return bigmoneytomoneyday;
    }

    public void setShowfloaty(Boolean showfloaty) {
        this.showfloaty = showfloaty;
    }

    /**
     * This getter unboxes and throws when showfloaty is null. getShowfloaty tolerates null.
     */
    public boolean isShowfloaty() {
        return showfloaty;
    }

    /**
     * This getter boxes the primitive long, so the result is never null and is 0 before any
     * setRuntime call.
     */
    public Long getRuntime() {
        return runtime;
    }

    public Boolean getOnlyscript() {
        return onlyscript;
    }

    /**
     * This getter boxes the int, so an unset level reads as 0, not null.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * This getter returns the stored list itself, so adding to it changes this config.
     */
    public List<String> getGroup() {
        return group;
    }

    /**
     * This setter keeps the caller's list reference without copying it.
     */
    public void setGroup(List<String> group) {
        this.group = group;
    }

    public Boolean getAccessibility() {
        return accessibility;
    }

    public Boolean getSign() {
        return sign;
    }

    public Boolean getSystemsetting() {
        return systemsetting;
    }

    public Boolean getDevicemanager() {
        return devicemanager;
    }

    public Boolean getNotificationmanager() {
        return notificationmanager;
    }

    public Boolean getShowfloaty() {
        return showfloaty;
    }
}
