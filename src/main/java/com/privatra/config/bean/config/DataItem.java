package com.privatra.config.bean.config;

/**
 * A config button: its name, icon, background and tint, who may use it (level), and what it does (event, script or route uipath).
 */
public class DataItem {

    private boolean open;
    private String name;
    private String icon;
    private String back;
    private String icontint;
    private int level;
    private Integer event;
    private String script;
    private String uipath;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getIcontint() {
        return icontint;
    }

    public void setIcontint(String icontint) {
        this.icontint = icontint;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Integer getEvent() {
        return event;
    }

    public void setEvent(Integer event) {
        this.event = event;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getUipath() {
        return uipath;
    }

    public void setUipath(String uipath) {
        this.uipath = uipath;
    }
}
