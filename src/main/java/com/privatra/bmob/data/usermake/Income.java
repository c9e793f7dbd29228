/*
 * Records one reward or earnings entry as a Bmob object. It holds creator, buyer and user
 * references, experience, money and coin totals with a RewardEvent list for each kind, a start and
 * end time, and state and source codes. Most setters return this so calls can be chained, e.g. new
 * Income().setUser(u).setCoin(10).setState(STATE_CREATE). setResult, setDesc, setStarttime and
 * setEndtime return void and end a chain.
 */
package com.privatra.bmob.data.usermake;

import cn.bmob.v3.BmobObject;

import java.util.List;

public class Income extends BmobObject {
    /**
     * State codes are not consecutive (0, 1, 3, 5, 7), so compare against the constants rather
     * than by order or range.
     */
    public static final int STATE_NO = 0;
    public static final int STATE_CREATE = 1;
    public static final int STATE_CREATE_NOSOLE_USER = 5;
    public static final int STATE_SOLE = 3;
    public static final int STATE_CREATE_SOLE_USER = 7;

    public static final int SOURCE_USER = 1;//源自其他用户打赏
    public static final int SOURCE_REWARD = 2; //源自官方打赏
    public static final int SOURCE_ACTIVITY = 3; //源自官方活动
    public static final int SOURCE_SOLE = 4; //源自特定出售

    public User creater;
    public User buyer;

    public String desc;
    public User user;
    public String result;
    public Integer experience;
    /**
     * Each numeric total sits beside a RewardEvent list of the same kind. No code here keeps a
     * total equal to its list.
     */
    public List<RewardEvent> experiences;
    public Integer money;
    public List<RewardEvent> moneys;
    public List<RewardEvent> coins;
    public Integer coin;
    public Long starttime;
    public Long endtime;
    public Integer state;
    public Integer source; //什么源泉 User  活动 官方

    public Income setCreater(User creater) {
        this.creater = creater;
        return this;
    }

    public Integer getSource() {
        return this.source;
    }

    public Income setSource(Integer source) {
        this.source = source;
        return this;
    }

    public User getCreater() {
        return this.creater;
    }

    public User getBuyer() {
        return this.buyer;
    }

    public Income setBuyer(User buyer) {
        this.buyer = buyer;
        return this;
    }

    public User getUser() {
        return this.user;
    }

    public Income setUser(User user) {
        this.user = user;
        return this;
    }

    public Integer getExperience() {
        return experience;
    }

    public Income setExperience(Integer experience) {
        this.experience = experience;
        return this;
    }

    public List<RewardEvent> getExperiences() {
        return this.experiences;
    }

    public Income setExperiences(List<RewardEvent> experiences) {
        this.experiences = experiences;
        return this;
    }

    public Integer getMoney() {
        return money;
    }

    public Income setMoney(Integer money) {
        this.money = money;
        return this;
    }

    public List<RewardEvent> getCoins() {
        return coins;
    }

    public Income setCoins(List<RewardEvent> coins) {
        this.coins = coins;
        return this;
    }

    public List<RewardEvent> getMoneys() {
        return this.moneys;
    }

    public Income setMoneys(List<RewardEvent> moneys) {
        this.moneys = moneys;
        return this;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit inside a chain.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getCoin() {
        return coin;
    }

    public Income setCoin(Integer coin) {
        this.coin = coin;
        return this;
    }

    public Long getEndtime() {
        return endtime;
    }

    /**
     * Returns void like setStarttime, so time fields must be set outside a setter chain.
     */
    public void setEndtime(Long endtime) {
        this.endtime = endtime;
    }

    public Long getStarttime() {
        return starttime;
    }

    public void setStarttime(Long starttime) {
        this.starttime = starttime;
    }

    public Integer getState() {
        return state;
    }

    public Income setState(Integer state) {
        this.state = state;
        return this;
    }
}
