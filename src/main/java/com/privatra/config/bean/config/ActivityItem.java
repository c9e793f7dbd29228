package com.privatra.config.bean.config;

/**
 * A reward activity of the config: how it shows, who may see it (level), the event or script it runs, and how it counts as done (rewardtype, key).
 */
public class ActivityItem {

    private boolean open;
    private String title;
    private String titlecolor;
    private String summary;
    private String summarycolor;
    private String icon;
    private int imgsize;
    private int level;
    private int event;
    private String script;
    private int rewardtype;
    private String key;
    private int time;
    private String finishname;
    private String nofinishname;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlecolor() {
        return titlecolor;
    }

    public void setTitlecolor(String titlecolor) {
        this.titlecolor = titlecolor;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummarycolor() {
        return summarycolor;
    }

    public void setSummarycolor(String summarycolor) {
        this.summarycolor = summarycolor;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getImgsize() {
        return imgsize;
    }

    public void setImgsize(int imgsize) {
        this.imgsize = imgsize;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public int getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(int rewardtype) {
        this.rewardtype = rewardtype;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getFinishname() {
        return finishname;
    }

    public void setFinishname(String finishname) {
        this.finishname = finishname;
    }

    public String getNofinishname() {
        return nofinishname;
    }

    public void setNofinishname(String nofinishname) {
        this.nofinishname = nofinishname;
    }
}
