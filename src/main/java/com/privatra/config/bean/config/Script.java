package com.privatra.config.bean.config;

import java.util.List;

/**
 * A script as listed by the script market and kept locally: what it is, where its code is
 * (path, by source/type), who wrote it, its price, reward and run settings.
 */
public class Script {

    public String _id;
    public String name;
    public String desc;
    public String path;
    /** where path points: a local file, a url, a script text... (ScriptTask.FROM_*) */
    public int type;
    public String video;
    /** group the script runs in when it comes from group control */
    public String group;
    public Runconfig runconfig;

    private int source;
    private String icon;
    private String background;
    private String password;
    /** the folder a script text runs in (its relative paths), when not the script's own folder */
    private String workdir;
    private String key;
    private String code;
    private int coin;
    private int level;
    private int download;
    private int scriptapi;
    private long update_date;
    private boolean open;
    private boolean root;
    private int action;
    private Author author;
    private App app;
    private Pay pay;
    private Reward reward;
    private List<String> tag;
    private List<String> features;
    private List<KeysItem> keys;
    private List<AppPermission> permission;

    /**
     * The author of a script, by name.
     */
    public static class Author {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Runconfig getRunconfig() {
        return runconfig;
    }

    public void setRunconfig(Runconfig runconfig) {
        this.runconfig = runconfig;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWorkdir() {
        return workdir;
    }

    public void setWorkdir(String workdir) {
        this.workdir = workdir;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public int getScriptapi() {
        return scriptapi;
    }

    public void setScriptapi(int scriptapi) {
        this.scriptapi = scriptapi;
    }

    public long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isRoot() {
        return root;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public Pay getPay() {
        return pay;
    }

    public void setPay(Pay pay) {
        this.pay = pay;
    }

    public Reward getReward() {
        return reward;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public List<KeysItem> getKeys() {
        return keys;
    }

    public void setKeys(List<KeysItem> keys) {
        this.keys = keys;
    }

    public List<AppPermission> getPermission() {
        return permission;
    }

    public void setPermission(List<AppPermission> permission) {
        this.permission = permission;
    }

    /** the script as JSON: ScriptPopup shows it and runs it (ScriptEvent 400) by this text */
    @Override
    public String toString() {
        return com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
