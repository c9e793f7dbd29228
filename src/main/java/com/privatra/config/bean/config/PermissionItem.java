/*
 * Read-only holder for a permission entry: title, summary, their colour strings, a key, an id and
 * an int named jsonMemberImport.
 */
package com.privatra.config.bean.config;

/**
 * The class has no setters or constructor, so fields keep their defaults (null, 0) unless filled
 * by reflection, for example by a JSON mapper.
 */
public class PermissionItem {
    private String summary;
    private int id;
    private String pkey;
    private int jsonMemberImport;
    private String title;
    private String summarycolor;
    private String titlecolor;

    public String getSummary() {
        return summary;
    }

    public int getJsonMemberImport() {
        return jsonMemberImport;
    }

    public String getSummarycolor() {
        return summarycolor;
    }

    public String getTitlecolor() {
        return titlecolor;
    }

    public int getId() {
        return id;
    }

    public String getPkey() {
        return pkey;
    }

    public String getTitle() {
        return title;
    }
}
