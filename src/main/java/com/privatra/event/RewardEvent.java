package com.privatra.event;

/**
 * EventBus message for an ad or app event that may earn a reward; the user manager sends it to
 * the reward service.
 */
public class RewardEvent {

    public int rewardtype;
    public String platform;
    public String adtype;
    public String rewardaction;
    public long time;
    public Object data;
    private int coin;
    public int money;
    public int experience;

    /**
     * An ad event: platform ("gdt", "bd"), ad type ("splash", "banner", ...), what happened
     * ("show", "click", "reward") and extra data of the SDK, or null.
     */
    public RewardEvent(int rewardtype, String platform, String adtype, String rewardaction, long time, Object data) {
        this.rewardtype = rewardtype;
        this.platform = platform;
        this.adtype = adtype;
        this.rewardaction = rewardaction;
        this.time = time;
        this.data = data;
    }

    /**
     * An event that carries its own reward amounts. Its coin is sent with it (reward type 3).
     */
    public RewardEvent(String rewardaction, String platform, int coin, int money, int experience) {
        this.rewardtype = 3;
        this.rewardaction = rewardaction;
        this.platform = platform;
        this.coin = coin;
        this.money = money;
        this.experience = experience;
        this.time = System.currentTimeMillis();
    }

    public int getCoin() {
        return coin;
    }
}
