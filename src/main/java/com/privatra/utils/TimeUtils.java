package com.privatra.utils;

import java.util.Calendar;

/**
 * 定时任务用的时间计算。星期用 1（周一）到 7（周日）表示。
 */
public class TimeUtils {

    /**
     * 星期几在星期掩码中的位：周一 1，周二 2，周三 4 … 周日 64，七天合起来是 127。
     * 大于 7 的值按下一周的同一天算。
     */
    public static long getDayOfWeekTimeFlag(int dayOfWeek) {
        return 1L << ((dayOfWeek - 1) % 7);
    }

    /**
     * 今天是星期几，周一为 1，周日为 7。
     */
    public static int getNowDayofWeek2() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /**
     * 今天 hour:minute:second 的时刻（毫秒）。
     */
    public static long getTodayMills(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 今天与 millis 同一时分秒的时刻（毫秒）。
     */
    public static long getTodayMills(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        return getTodayMills(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.SECOND));
    }
}
