/*
 * Carries the app's remote configuration: feature switches, service keys, URLs, version data and
 * lists of item beans for activities, pages, fragments, keys, shortcuts, levels, tags, permissions
 * and reward events, all read and written through plain accessors. The switches are primitive
 * booleans, so each reads false until a setter runs.
 */
package com.privatra.config.bean.config;

import java.util.List;

public class AppConfig {
    private Advice advice;
    private String inviteactions;
    private String umengappkey;
    private String umengappsecretkey;
    private Actionbuttons actionbuttons;
    private List<ActivityItem> activity;
    private List<HelpItem> help;
    private List<PagesItem> pages;
    private List<FragmentItem> fragment;
    private List<KeysItem> keys;
    private List<ShortcutsItem> shortcuts;
    private boolean showad;
    private boolean jpush;
    private boolean cardexchange;
    private boolean reward;
    private boolean cardcharge;
    private boolean bugly;
    private boolean showaccessibilityalter;
    /**
     * This field alone is public, so it can be changed directly as well as through isOpen and
     * setOpen.
     */
    public boolean open;

    private String jpushkey;
    private String downloadurl;
    private String messagesurl;
    private String name;
    private String shareword ;
    private String historys;
    private String rewardcoinscript;
    private String announce;
    private List<TagItem> tag;
    private List<LevelItem> level;
    private String notificationsurl;
    private String rewardconfigurl;
    private String baseurl;
    private String pkg;
    private String privacy;
    private List<RewardeventItem> rewardevent;

    private Splash splash;
    private Barbuttons barbuttons;
    /**
     * Numeric version, 0 until set, kept apart from the text version field.
     */
    private int versioni;
    private String version;
    private String runurl;
    private List<AppPermission> permission;

    private String channel;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Primitive overload of the setter; it cannot receive null.
     */
    public void setShowaccessibilityalter(boolean showaccessibilityalter) {
        this.showaccessibilityalter = showaccessibilityalter;
    }

    public List<HelpItem> getHelp() {
        return help;
    }

    public void setHelp(List<HelpItem> help) {
        this.help = help;
    }

    public String getInviteactions() {
        return inviteactions;
    }

    public void setInviteactions(String inviteactions) {
        this.inviteactions = inviteactions;
    }

    public List<FragmentItem> getFragment() {
        return fragment;
    }

    public void setFragment(List<FragmentItem> fragment) {
        this.fragment = fragment;
    }

    public List<ShortcutsItem> getShortcuts() {
        return shortcuts;
    }

    public void setShortcuts(List<ShortcutsItem> shortcuts) {
        this.shortcuts = shortcuts;
    }


    /**
     * Boxed getters for the switch fields never return null because they wrap primitives. Each has
     * an is-prefixed twin further down that reads the same field.
     */
    public Boolean getShowad() {
        return showad;
    }

    public Boolean getJpush() {
        return jpush;
    }

    public Boolean getCardexchange() {
        return cardexchange;
    }

    public Boolean getBugly() {
        return bugly;
    }

    public Boolean getShowaccessibilityalter() {
        return showaccessibilityalter;
    }

    public Boolean getReward() {
        return reward;
    }

    public Boolean getCardcharge() {
        return cardcharge;
    }

    public Actionbuttons getActionbuttons() {
        return actionbuttons;
    }

    public void setActionbuttons(Actionbuttons actionbuttons) {
        this.actionbuttons = actionbuttons;
    }

    public void setActivity(List<ActivityItem> activity) {
        this.activity = activity;
    }

    public List<ActivityItem> getActivity() {
        return activity;
    }

    public void setKeys(List<KeysItem> keys) {
        this.keys = keys;
    }

    public List<KeysItem> getKeys() {
        return keys;
    }

    public void setAdvice(Advice advice) {
        this.advice = advice;
    }

    public Advice getAdvice() {
        return advice;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setUmengappsecretkey(String umengappsecretkey) {
        this.umengappsecretkey = umengappsecretkey;
    }

    public String getUmengappsecretkey() {
        return umengappsecretkey;
    }

    public void setShowad(boolean showad) {
        this.showad = showad;
    }

    /**
     * Reads the same field as getShowad, so the two accessors can never disagree.
     */
    public boolean isShowad() {
        return showad;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getPkg() {
        return pkg;
    }

    public void setJpush(boolean jpush) {
        this.jpush = jpush;
    }

    public boolean isJpush() {
        return jpush;
    }

    public void setCardexchange(boolean cardexchange) {
        this.cardexchange = cardexchange;
    }

    public boolean isCardexchange() {
        return cardexchange;
    }

    public void setPages(List<PagesItem> pages) {
        this.pages = pages;
    }

    public List<PagesItem> getPages() {
        return pages;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBugly(boolean bugly) {
        this.bugly = bugly;
    }

    public boolean isBugly() {
        return bugly;
    }

    /**
     * Boolean overload. Passing null unboxes into the primitive field and throws
     * NullPointerException.
     */
    public void setShowaccessibilityalter(Boolean showaccessibilityalter) {
        this.showaccessibilityalter = showaccessibilityalter;
    }

    public boolean isShowaccessibilityalter() {
        return showaccessibilityalter;
    }

    public void setNotificationsurl(String notificationsurl) {
        this.notificationsurl = notificationsurl;
    }

    public String getNotificationsurl() {
        return notificationsurl;
    }

    public void setTag(List<TagItem> tag) {
        this.tag = tag;
    }

    public List<TagItem> getTag() {
        return tag;
    }

    public void setRewardconfigurl(String rewardconfigurl) {
        this.rewardconfigurl = rewardconfigurl;
    }

    public String getRewardconfigurl() {
        return rewardconfigurl;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }

    public void setMessagesurl(String messagesurl) {
        this.messagesurl = messagesurl;
    }

    public String getMessagesurl() {
        return messagesurl;
    }

    public void setHistorys(String historys) {
        this.historys = historys;
    }

    public String getHistorys() {
        return historys;
    }

    public void setCardcharge(boolean cardcharge) {
        this.cardcharge = cardcharge;
    }

    public boolean isCardcharge() {
        return cardcharge;
    }

    public void setLevel(List<LevelItem> level) {
        this.level = level;
    }

    public List<LevelItem> getLevel() {
        return level;
    }

    public void setRunurl(String runurl) {
        this.runurl = runurl;
    }

    public String getRunurl() {
        return runurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setPermission(List<AppPermission> permission) {
        this.permission = permission;
    }

    public List<AppPermission> getPermission() {
        return permission;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setShareword(String shareword) {
        this.shareword = shareword;
    }

    public String getShareword() {
        return shareword;
    }

    public void setAnnounce(String announce) {
        this.announce = announce;
    }

    public String getAnnounce() {
        return announce;
    }

    public void setRewardevent(List<RewardeventItem> rewardevent) {
        this.rewardevent = rewardevent;
    }

    public List<RewardeventItem> getRewardevent() {
        return rewardevent;
    }

    public void setUmengappkey(String umengappkey) {
        this.umengappkey = umengappkey;
    }

    public String getUmengappkey() {
        return umengappkey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setJpushkey(String jpushkey) {
        this.jpushkey = jpushkey;
    }

    public String getJpushkey() {
        return jpushkey;
    }

    public void setBarbuttons(Barbuttons barbuttons) {
        this.barbuttons = barbuttons;
    }

    public Barbuttons getBarbuttons() {
        return barbuttons;
    }

    public void setRewardcoinscript(String rewardcoinscript) {
        this.rewardcoinscript = rewardcoinscript;
    }

    public String getRewardcoinscript() {
        return rewardcoinscript;
    }

    public void setSplash(Splash splash) {
        this.splash = splash;
    }

    public Splash getSplash() {
        return splash;
    }

    public void setVersioni(int version_index) {
        this.versioni = version_index;
    }
    /**
     * Boxes the int field, so the result is never null and reads 0 when unset.
     */
    public Integer getVersioni() {
        return versioni;
    }
}
