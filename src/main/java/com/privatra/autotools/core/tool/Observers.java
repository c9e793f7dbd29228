package com.privatra.autotools.core.tool;

import io.reactivex.functions.Consumer;

/**
 * Rx 的常用观察者。
 */
public class Observers {

    private static final Consumer<Object> EMPTY_CONSUMER = o -> {
    };

    /**
     * 什么都不做的 Consumer，用于只关心错误的订阅。
     */
    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> emptyConsumer() {
        return (Consumer<T>) EMPTY_CONSUMER;
    }
}
