package com.privatra.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 按权重随机选择。
 */
public class RandomUtils {

    private static final Random sRandom = new Random();

    public static int sumMapValue(Map<String, Integer> map) {
        int sum = 0;
        for (Integer value : map.values()) {
            if (value != null) {
                sum += value;
            }
        }
        return sum;
    }

    /**
     * 按权重（map 的值）随机取一个键；map 为空或权重和为 0 时返回 null。
     */
    public static String getRandStrFromMap(Map<String, Integer> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        int sum = sumMapValue(map);
        if (sum <= 0) {
            return null;
        }
        int r = sRandom.nextInt(sum);
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            int weight = entry.getValue() == null ? 0 : entry.getValue();
            if (r < weight) {
                return entry.getKey();
            }
            r -= weight;
        }
        return null;
    }

    /**
     * 从 "类型-权重|类型-权重" 格式的比例字符串（可以给多个）里按权重随机取一个类型，
     * 没有可选的类型时返回 null。
     */
    public static String getRandomType(String... ratios) {
        Map<String, Integer> map = new HashMap<>();
        for (String ratio : ratios) {
            if (TextUtils.isEmpty(ratio)) {
                continue;
            }
            for (String item : ratio.split("\\|")) {
                String[] pair = item.split("-");
                if (pair.length == 2) {
                    try {
                        map.put(pair[0].trim(), Integer.parseInt(pair[1].trim()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return getRandStrFromMap(map);
    }
}
