/*
 * Holds the regex patterns for phone numbers and passwords and matches whole strings against them.
 */
package com.ralvavio.yaoyaojiu.utils;

public class RegexUtils {

    public static boolean isValidPhoneNum(String phoneNum){

        return phoneNum.matches(PHONENUM);
    }
    public static boolean isValidPass(String pass){

        return pass.matches(PASSWORD);
    }

    /**
     * A 1 followed by exactly ten digits, eleven digits in all.
     */
    public static final String PHONENUM ="1\\d{10}";
    public static final String PASSWORD="\\w{6,20}";
}
