package com.privatra.config.bean.config;

/**
 * A launcher shortcut given by the config: its id, labels and icon, and the script or app
 * action it runs.
 */
public class ShortcutsItem {

    private String id;
    private String name;
    private String desc;
    private String icon;
    private String script;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }
}
