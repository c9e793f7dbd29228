package com.privatra.config.bean.config;

/**
 * A reward rule of the config: the event it is for and what it gives.
 */
public class RewardeventItem {

    private int event;
    private String name;
    private int coin;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
