package com.privatra.utils;

import java.util.List;

/**
 * 列表转字符串。
 */
public class ArrayUtils {

    /**
     * 用 separator 连接列表各项（separator 为 null 时用空格）；列表为 null 时返回空字符串。
     */
    public static String list2String(List<?> list, String separator) {
        if (list == null) {
            return "";
        }
        String sep = separator == null ? " " : separator;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(sep);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
