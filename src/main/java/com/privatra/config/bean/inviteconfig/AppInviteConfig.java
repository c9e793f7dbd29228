/*
 * Describes one invite entry as a fastjson-mapped bean. Each private field is bound to the JSON
 * key named in its @JSONField annotation, which in every case equals the field name. The fields
 * are read and written through plain accessors. inviteurls is kept as a raw JSONObject, so its
 * inner keys and value types are not fixed by this class.
 */
package com.privatra.config.bean.inviteconfig;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class AppInviteConfig {
    @JSONField(name="open")
    private Boolean open;

    @JSONField(name="icon")
    private String icon;

    @JSONField(name="pkg")
    private String pkg;

    /**
     * usetime is a primitive int, so a missing key leaves 0.
     */
    @JSONField(name="usetime")
    private int usetime;

    @JSONField(name="bindphone")
    private Boolean bindphone;

    @JSONField(name="step")
    private String step;

    @JSONField(name="name")
    private String name;

    @JSONField(name="tomoneytype")
    private String tomoneytype;
    @JSONField(name="invitetype")
    private String invitetype;

    @JSONField(name="desc")
    private String desc;

    /**
     * level is boxed and stays null when the key is absent.
     */
    @JSONField(name="level")
    private Integer level;

    /**
     * Both reward amounts are primitive doubles, so a missing key reads as 0.0.
     */
    @JSONField(name="firstreward")
    private double firstreward;

    @JSONField(name="sumreward")
    private double sumreward;

    /**
     * Whatever object shape arrives under this key is kept as is, with no typed mapping.
     */
    @JSONField(name="inviteurls")
    private JSONObject inviteurls;

    /**
     * This getter returns the Boolean unchanged, so null is possible when the key is absent.
     */
    public Boolean getBindphone() {
        return bindphone;
    }

    /**
     * This getter returns the stored JSONObject itself, so edits through it alter this bean.
     */
    public JSONObject getInviteurls() {
        return inviteurls;
    }

    public void setInviteurls(JSONObject inviteurls) {
        this.inviteurls = inviteurls;
    }

    public Boolean getOpen() {
        return open;
    }

    public int getUsetime() {
        return usetime;
    }

    public void setUsetime(int usetime) {
        this.usetime = usetime;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getLevel() {
        return level;
    }

    public void setSumreward(double sumreward) {
        this.sumreward = sumreward;
    }

    public double getSumreward() {
        return sumreward;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setBindphone(Boolean bindphone) {
        this.bindphone = bindphone;
    }

    /**
     * This getter unboxes bindphone and throws NullPointerException when it is null. getBindphone
     * is the null-tolerant read.
     */
    public boolean isBindphone() {
        return bindphone;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getPkg() {
        return pkg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTomoneytype(String tomoneytype) {
        this.tomoneytype = tomoneytype;
    }

    public String getTomoneytype() {
        return tomoneytype;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getStep() {
        return step;
    }

    public void setInvitetype(String invitetype) {
        this.invitetype = invitetype;
    }

    public String getInvitetype() {
        return invitetype;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    /**
     * This getter throws NullPointerException while open is unset. getOpen returns the raw
     * Boolean.
     */
    public boolean isOpen() {
        return open;
    }

    public void setFirstreward(double firstreward) {
        this.firstreward = firstreward;
    }

    public double getFirstreward() {
        return firstreward;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
