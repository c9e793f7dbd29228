/*
 * Maps an activity record stored through Bmob, with its app package, type tags, linked script,
 * users and rewards, and builds the query that lists published activities of one type. The fields
 * are boxed, so any value the server lacks stays null rather than zero.
 */
package com.privatra.bmob.data.config;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;

import com.privatra.bmob.data.usermake.BmobScript;
import com.privatra.bmob.data.usermake.User;

import java.util.Arrays;
import java.util.List;

public class AppActivity extends BmobObject {

    /**
     * Type tag strings stored in the type list and passed to search to select a category.
     */
    public static final String TYPE_USER = "用户";
    public static final String TYPE_USER_EVERY = "日常任务";
    public static final String TYPE_USER_NEW = "新用户";

    public static final String TYPE_COIN = "赚金币";
    public static final String TYPE_MONEY = "赚钱";

    /**
     * Returns an unexecuted query; the caller runs it and supplies the paging values. Only records
     * whose type list contains the given tag and whose ispublish is true match.
     */
    public static BmobQuery<AppActivity> search(String type, int page, int pagesize) {
        BmobQuery<AppActivity> query = new BmobQuery<>();
        query.setPage(page, pagesize);
        // Wrapping the single tag in a list makes containsAll a membership test: for example, type
        // 赚金币 matches a record tagged [赚金币, 用户].
        query.addWhereContainsAll("type", Arrays.asList(type));
        query.addWhereEqualTo("ispublish", true);
        // Only these keys are fetched, so fields such as money, level, starttime or apppackage
        // stay null on the results.
        query.addQueryKeys("objectId,title,summary,source,content,script,coin");
        query.include("script[objectId]");
        return query;
    }

    public String apppackage;//应用包名
    public List<String> type;//活动类型
    /**
     * Pointer to the script linked to this activity; search asks for it to be included in its
     * results.
     */
    public BmobScript script;
    public User creater;//发起人
    public User checker;//审核人

    public BmobScript getScript() {
        return script;
    }

    public void setScript(BmobScript script) {
        this.script = script;
    }


    /**
     * activityconfig and rewardconfig are free-form strings; this class does not parse them.
     */
    public String activityconfig;//参数

    public String rewardconfig;//奖励信息
    public BmobDate starttime;
    public BmobDate endtime;
    public String title;

    public String getActivityconfig() {
        return activityconfig;
    }

    public void setActivityconfig(String activityconfig) {
        this.activityconfig = activityconfig;
    }

    /**
     * Reward amounts: coins, money and experience, each null when unset.
     */
    public Integer coin;

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Float money;

    public Float getMoney() {
        return money;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public Integer experience;

    public Integer getExperience() {
        return experience;
    }

    public void setExperience(Integer experience) {
        this.experience = experience;
    }

    public User getCreater() {
        return creater;
    }

    public void setCreater(User creater) {
        this.creater = creater;
    }

    public User getChecker() {
        return checker;
    }

    public void setChecker(User checker) {
        this.checker = checker;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public String getApppackage() {
        return apppackage;
    }

    public void setApppackage(String apppackage) {
        this.apppackage = apppackage;
    }

    public Integer version;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Must be true for the record to be returned by search.
     */
    public Boolean ispublish;

    public Boolean getIspublish() {
        return ispublish;
    }

    public void setIspublish(Boolean ispublish) {
        this.ispublish = ispublish;
    }

    public BmobDate getStarttime() {
        return starttime;
    }

    public void setStarttime(BmobDate starttime) {
        this.starttime = starttime;
    }

    public BmobDate getEndtime() {
        return endtime;
    }

    public void setEndtime(BmobDate endtime) {
        this.endtime = endtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String summary;
    public String content;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRewardconfig() {
        return rewardconfig;
    }

    public void setRewardconfig(String rewardconfig) {
        this.rewardconfig = rewardconfig;
    }

    public Integer level;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
