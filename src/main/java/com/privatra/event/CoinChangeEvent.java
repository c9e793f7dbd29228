package com.privatra.event;

/**
 * EventBus message posted when the local coin count changes; coin is the new total.
 */
public class CoinChangeEvent {

    public int coin;

    public CoinChangeEvent(int coin) {
        this.coin = coin;
    }
}
