package com.privatra.config.bean.config;

/**
 * An entry of the app config list: which config (name, channel, version) and where to get it.
 */
public class AppVersion {

    private String name;
    private String channel;
    private String version;
    private int versioni;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersioni() {
        return versioni;
    }

    public void setVersioni(int versioni) {
        this.versioni = versioni;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
