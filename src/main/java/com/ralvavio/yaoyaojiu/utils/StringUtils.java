package com.ralvavio.yaoyaojiu.utils;

public class StringUtils {
    private StringUtils() {
        throw new AssertionError();
    }

    /**
     * True for null or zero length; whitespace counts as text.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
