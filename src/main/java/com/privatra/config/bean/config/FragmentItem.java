package com.privatra.config.bean.config;

/**
 * One tab of the main screen: its title and icon, the name the "usermainfragment" key lists it
 * by, which page it is (type) and, for a script page, the script it runs.
 */
public class FragmentItem {

    public String title;
    public String name;
    public String icon;
    public String script;
    public int type;
    public String url;

    public FragmentItem() {
    }

    public FragmentItem(String title, String name, String icon, String script, int type, String url) {
        this.title = title;
        this.name = name;
        this.icon = icon;
        this.script = script;
        this.type = type;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
