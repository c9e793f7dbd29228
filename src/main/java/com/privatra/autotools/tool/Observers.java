package com.privatra.autotools.tool;

import io.reactivex.functions.Consumer;

/**
 * Rx 的常用观察者（与 core.tool.Observers 相同）。
 */
public class Observers {

    /**
     * 什么都不做的 Consumer，用于只关心错误的订阅。
     */
    public static <T> Consumer<T> emptyConsumer() {
        return com.privatra.autotools.core.tool.Observers.emptyConsumer();
    }
}
