package com.privatra.config.bean.config;

/**
 * What inviting a user gives: coins, VIP days and a level.
 */
public class Invitereward {

    private int coin;
    private int vipday;
    private int level;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getVipday() {
        return vipday;
    }

    public void setVipday(int vipday) {
        this.vipday = vipday;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
