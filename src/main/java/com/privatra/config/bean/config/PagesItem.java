package com.privatra.config.bean.config;

/**
 * A page the config names: its title and the address it opens.
 */
public class PagesItem {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
