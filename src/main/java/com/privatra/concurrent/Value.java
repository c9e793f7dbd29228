/*
 * Mutable single-value box with no synchronization on get or set.
 */
package com.privatra.concurrent;

public class Value<T>{
    private T mValue;

    public Value(T t){
        mValue=t;
    }
    public Value(){}

    public T get(){
        return mValue;
    }

    public void set(T t){
        mValue=t;
    }

}
