package com.privatra.utils;

/**
 * 通用单值回调：异步操作完成后把结果交给调用方。
 */
public interface Callback<T> {
    void call(T t);
}
