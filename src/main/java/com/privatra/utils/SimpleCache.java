package com.privatra.utils;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 带过期时间和容量上限的小缓存。
 *
 * @param <T> 缓存的值
 */
public class SimpleCache<T> {

    /**
     * 缓存里没有（或已过期）时用它取得值。
     */
    public interface Supplier<T> {
        T get(String key);
    }

    private static class Item<T> {
        final T value;
        final long savedAt;

        Item(T value, long savedAt) {
            this.value = value;
            this.savedAt = savedAt;
        }
    }

    private final long mPersistTime;
    private final int mMaxSize;
    private final long mCheckInterval;
    private long mLastCheck;
    private final LinkedHashMap<String, Item<T>> mCache = new LinkedHashMap<>(16, 0.75f, true);

    /**
     * @param persistTime   一项保存多久（毫秒）
     * @param maxSize       最多保存几项，超出时丢掉最久没用的
     * @param checkInterval 每隔多久（毫秒）清理一次过期项
     */
    public SimpleCache(long persistTime, int maxSize, long checkInterval) {
        mPersistTime = persistTime;
        mMaxSize = maxSize;
        mCheckInterval = checkInterval;
    }

    public synchronized T get(String key, Supplier<T> supplier) {
        long now = SystemClock.uptimeMillis();
        if (now - mLastCheck > mCheckInterval) {
            removeExpired(now);
            mLastCheck = now;
        }
        Item<T> item = mCache.get(key);
        if (item != null && now - item.savedAt <= mPersistTime) {
            return item.value;
        }
        T value = supplier.get(key);
        mCache.put(key, new Item<>(value, now));
        while (mCache.size() > mMaxSize) {
            String eldest = mCache.keySet().iterator().next();
            mCache.remove(eldest);
        }
        return value;
    }

    private void removeExpired(long now) {
        java.util.Iterator<Map.Entry<String, Item<T>>> iterator = mCache.entrySet().iterator();
        while (iterator.hasNext()) {
            if (now - iterator.next().getValue().savedAt > mPersistTime) {
                iterator.remove();
            }
        }
    }
}
