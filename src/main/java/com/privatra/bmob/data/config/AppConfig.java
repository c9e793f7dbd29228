/*
 * Maps a per-app configuration record stored through Bmob: package name, ad and contact addresses,
 * a free-form parameter string, invite settings, counts, version, open flag and tags. Only plain
 * field access happens here.
 */
package com.privatra.bmob.data.config;

import cn.bmob.v3.BmobObject;

public class AppConfig extends BmobObject {
    public String packagename;
    public String advice;//广告地址

    public String getInvitereward() {
        return invitereward;
    }

    public void setInvitereward(String invitereward) {
        this.invitereward = invitereward;
    }

    public Integer getDownlinenumber() {
        return downlinenumber;
    }

    public void setDownlinenumber(Integer downlinenumber) {
        this.downlinenumber = downlinenumber;
    }

    public String invitereward;//别人用自己邀请码，此人的收益
    public Integer downlinenumber;


    public Integer getUsernumber() {
        return usernumber;
    }

    public void setUsernumber(Integer usernumber) {
        this.usernumber = usernumber;
    }

    public Integer usernumber;

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public String channel;//联系我们地址
    /**
     * A free-form string; no parsing happens in this class.
     */
    public String appconfig;//参数
    /**
     * A primitive int, unlike the boxed fields, so it reads 0 instead of null when never set on
     * this object.
     */
    public int version;//APP版本号
    /**
     * Boxed, so getOpen can return null, and unboxing that null into a boolean would throw.
     */
    public Boolean open;//是否开屏

    public String getAppconfig() {
        return appconfig;
    }

    public void setAppconfig(String appconfig) {
        this.appconfig = appconfig;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getInvitecodes() {
        return invitecodes;
    }

    /**
     * The only setter that returns this, so invite codes can be set in a chain.
     */
    public AppConfig setInvitecodes(String invitecodes) {
        this.invitecodes = invitecodes;
        return this;
    }

    public String invitecodes;//邀请码
    public String tags;//应用特征

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
