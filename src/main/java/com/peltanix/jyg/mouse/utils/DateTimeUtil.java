package com.peltanix.jyg.mouse.utils;

import java.util.Calendar;

/**
 * Time helpers.
 */
public class DateTimeUtil {

    /**
     * Current hour of the day, 0-23.
     */
    public static int getHourForInt() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Seconds left as "H小時M分S秒", e.g. 3725 gives "1小時2分5秒".
     */
    public static String countDown(long seconds) {
        long time = Math.max(seconds, 0);
        long hour = time / 3600;
        long minute = time % 3600 / 60;
        long second = time % 60;
        return hour + "小時" + minute + "分" + second + "秒";
    }
}
