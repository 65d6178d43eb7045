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
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * A timestamp string in seconds; any other text is returned as it is.
     */
    public static String time2Date(String seconds) {
        try {
            return long2Date(Long.parseLong(seconds.trim()));
        } catch (RuntimeException e) {
            return seconds;
        }
    }
}
