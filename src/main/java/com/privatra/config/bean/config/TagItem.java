package com.privatra.config.bean.config;

import java.util.Objects;

/**
 * A script tag (a page of the script market): its name and look, where its scripts come from
 * (source, url or data) and, for a private source, the account to read it with.
 */
public class TagItem {

    public String _id;
    private Long id;
    public String name;
    private String desc;
    private String icon;
    private String img;
    private int level;
    private int source;
    private String url;
    private String data;
    private String account;
    private String password;
    public String author;
    private Ui ui;

    public static TagItem newTagItem(String name, String icon, int level, int source, String url) {
        TagItem tagItem = new TagItem();
        tagItem.name = name;
        tagItem.icon = icon;
        tagItem.level = level;
        tagItem.source = source;
        tagItem.url = url;
        return tagItem;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Ui getUi() {
        return ui;
    }

    public void setUi(Ui ui) {
        this.ui = ui;
    }

    /**
     * Two tags are the same tag when name, source and address match (saved tag lists are
     * de-duplicated through a set).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagItem)) return false;
        TagItem other = (TagItem) o;
        return source == other.source && Objects.equals(name, other.name)
                && Objects.equals(url, other.url) && Objects.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, source, url, data);
    }
}
