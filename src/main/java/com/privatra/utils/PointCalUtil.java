package com.privatra.utils;

import android.graphics.Point;

/**
 * 两点间的距离和角度。
 */
public class PointCalUtil {

    /**
     * 两点间的距离（四舍五入到整数）。
     */
    public static long getDistance(Point a, Point b) {
        return Math.round(Math.hypot(a.x - b.x, a.y - b.y));
    }

    /**
     * 从 center 看 point 的方向角，单位度，范围 (-180, 180]：向右为 0，向下为 90，向上为 -90
     * （屏幕坐标 y 向下）。
     */
    public static int getAngle(Point point, Point center) {
        return (int) Math.round(Math.toDegrees(Math.atan2(point.y - center.y, point.x - center.x)));
    }
}
