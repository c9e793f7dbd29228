package com.privatra.config.bean.config;

/**
 * A user level: its number, its name and the coins it takes.
 */
public class LevelItem {

    private int level;
    private String nickname;
    private int coin;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
