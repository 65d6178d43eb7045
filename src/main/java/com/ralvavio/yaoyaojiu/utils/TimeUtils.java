/*
 * Turns second-based timestamps into yyyy-MM-dd text in the device's default time zone.
 */
package com.ralvavio.yaoyaojiu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server sends times as Unix timestamps in seconds.
 */
public class TimeUtils {
    private TimeUtils() {
        throw new AssertionError();
    }

    public static String long2Date(long seconds) {
        // Seconds times 1000 give the milliseconds Date expects.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static String time2Date(String seconds) {
        // Text that isn't a whole number throws NumberFormatException.
        return long2Date(Long.parseLong(seconds));
    }
}
