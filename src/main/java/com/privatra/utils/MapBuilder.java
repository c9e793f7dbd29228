package com.privatra.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 链式构造 Map。
 */
public class MapBuilder<K, V> {

    private final Map<K, V> mMap = new HashMap<>();

    public MapBuilder<K, V> put(K key, V value) {
        mMap.put(key, value);
        return this;
    }

    public Map<K, V> build() {
        return mMap;
    }
}
