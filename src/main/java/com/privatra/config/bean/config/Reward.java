/*
 * Holds reward amounts: money values as doubles, and coin, daily coin and experience as ints. Each
 * is a public field that also has a getter and setter.
 */
package com.privatra.config.bean.config;

public class Reward {
    /**
     * Each number reads 0 and achievement reads null until set.
     */
    public double money;
    public String achievement;
    public int experience;
    public int coin;
    public int daycoin;
    public double daymoney;
    public double signmoney;
    public double readmoney;
    public double perminutemoney;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getDaycoin() {
        return daycoin;
    }

    public void setDaycoin(int daycoin) {
        this.daycoin = daycoin;
    }

    public double getDaymoney() {
        return daymoney;
    }

    public void setDaymoney(double daymoney) {
        this.daymoney = daymoney;
    }

    public double getSignmoney() {
        return signmoney;
    }

    public void setSignmoney(double signmoney) {
        this.signmoney = signmoney;
    }

    public double getReadmoney() {
        return readmoney;
    }

    public void setReadmoney(double readmoney) {
        this.readmoney = readmoney;
    }

    public double getPerminutemoney() {
        return perminutemoney;
    }

    public void setPerminutemoney(double perminutemoney) {
        this.perminutemoney = perminutemoney;
    }
}
