package com.privatra.config.bean.config;

/**
 * A permission a script or the app needs (by name, e.g. "STORAGE", "无障碍") and why.
 */
public class AppPermission {

    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
