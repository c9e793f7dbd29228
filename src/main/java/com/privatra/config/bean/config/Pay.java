package com.privatra.config.bean.config;

/**
 * The price of a script: coins to pay, or a daily money amount.
 */
public class Pay {

    private int coin;
    private double daymoney;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public double getDaymoney() {
        return daymoney;
    }

    public void setDaymoney(double daymoney) {
        this.daymoney = daymoney;
    }
}
