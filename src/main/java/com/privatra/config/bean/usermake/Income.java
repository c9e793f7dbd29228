/*
 * Records one income entry. It links up to three users (creator, user and buyer) with an optional
 * time span, coin, money and experience totals, and per-kind lists of RewardEvent entries. It also
 * carries a source code and a state code. Most setters return this, so an entry can be built in
 * one chain, for example new
 * Income().setCreater(u).setSource(Income.SOURCE_USER).setState(Income.STATE_CREATE). The setters
 * for result, desc, starttime and endtime return void, so they must come last in a chain or stand
 * alone. Source and state are plain Integers, so nothing limits them to the constants declared
 * here.
 */
package com.privatra.config.bean.usermake;

import com.privatra.config.bean.user.User;

import java.util.List;

public class Income {
    /**
     * The state codes are 0, 1, 3, 5 and 7, so the values 2, 4 and 6 match no named state.
     */
    public static final int STATE_NO=0;
    public static final int STATE_CREATE=1;
    public static final int STATE_SOLE=3;
    public static final int STATE_CREATE_NOSOLE_USER=5;
    public static final int STATE_CREATE_SOLE_USER=7;

    /**
     * The source codes run from 1 to 4, and 0 matches none of them.
     */
    public static final int SOURCE_USER=1;
    public static final int SOURCE_REWARD=2;
    public static final int SOURCE_ACTIVITY=3;//   活动平台(签到，新任务，任务推广员)----->平台
    public static final int SOURCE_SOLE=4;//   原创平台----->平台

    public User creater;
    public User user;
    public User buyer;
    /**
     * The span bounds are boxed Longs, null until set.
     */
    public Long starttime;
    public Long endtime;
    /**
     * The totals are boxed and null until set. money is an Integer here, while User.money is a
     * float.
     */
    public Integer coin;
    public Integer money;
    public Integer experience;
    /**
     * No constructor creates these lists, so each is null until its setter runs, and each setter
     * stores the caller's list reference.
     */
    public List<RewardEvent>  coins;
    public List<RewardEvent>  moneys;
    public List<RewardEvent>  experiences;
    public String  result;
    public String  desc;
    public Integer  source;
    public Integer  state;

    public Income setCreater(User creater) {
        this.creater = creater;
        return this;
    }

    public Integer getSource() {
        return source;
    }

    public Income setSource(Integer source) {
        this.source = source;
        return this;
    }

    public User getCreater() {
        return creater;
    }

    public User getBuyer() {
        return buyer;
    }

    public Income setBuyer(User buyer) {
        this.buyer = buyer;
        return this;
    }

    public User getUser() {
        return user;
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
        return experiences;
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
        return moneys;
    }

    public Income setMoneys(List<RewardEvent> moneys) {
        this.moneys = moneys;
        return this;
    }

    public String getResult() {
        return result;
    }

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
