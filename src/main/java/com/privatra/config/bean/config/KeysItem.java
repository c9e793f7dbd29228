package com.privatra.config.bean.config;

/**
 * A named setting value (config keys, script settings), with a short summary of what it is.
 */
public class KeysItem {

    private String name;
    private String value;
    private String summary;

    public static KeysItem newStringKeysItem(String name, String value, String summary) {
        KeysItem keysItem = new KeysItem();
        keysItem.name = name;
        keysItem.value = value;
        keysItem.summary = summary;
        return keysItem;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
