/*
 * Describes one published app build: name, channel, package, text and numeric version, download
 * link, two image strings and a force flag. Its toString prints every field except _id.
 */
package com.privatra.config.bean.config;

public class AppInfo {
    private String name;
    private String channel;
    private String downloadurl;
    private String icon;
    private String back;
    /**
     * False until set; read through isIsforce.
     */
    private boolean isforce;
    private String pkg;
    private String version;
    private String desc;
    private int versioni;
    /**
     * Public and without accessors, unlike the other fields, and left out of toString.
     */
    public String _id;
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getBack() {
        return back;
    }

    public void setIsforce(boolean isforce) {
        this.isforce = isforce;
    }

    public boolean isIsforce() {
        return isforce;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getPkg() {
        return pkg;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setVersioni(int versioni) {
        this.versioni = versioni;
    }

    public int getVersioni() {
        return versioni;
    }

    /**
     * Prints desc under the label updatedescription, and wraps even the boolean and int values in
     * single quotes, for example isforce = 'true'.
     */
    @Override
    public String toString()
    {
        return
                "AppInfo{" +
                        "name = '" + name + '\'' +
                        ",channel = '" + channel + '\'' +
                        ",downloadurl = '" + downloadurl + '\'' +
                        ",icon = '" + icon + '\'' +
                        ",back = '" + back + '\'' +
                        ",isforce = '" + isforce + '\'' +
                        ",pkg = '" + pkg + '\'' +
                        ",version = '" + version + '\'' +
                        ",updatedescription = '" + desc + '\'' +
                        ",versioni = '" + versioni + '\'' +
                        "}";
    }
}
