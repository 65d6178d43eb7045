/*
 * Shows toasts through the context held by GlobalConfig, so callers need no context of their own.
 */
package com.ralvavio.yaoyaojiu.utils;

import android.widget.Toast;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;

public class ToastUtils {
    /**
     * Throwing here also blocks creation by reflection.
     */
    private ToastUtils() {
        /* cannot be instantiated */
        throw new AssertionError();
    }

    public static void show(String info) {
        Toast.makeText(GlobalConfig.getContext(), info, Toast.LENGTH_LONG).show();
    }

    public static void shortShow(String info) {
        Toast.makeText(GlobalConfig.getContext(), info, Toast.LENGTH_SHORT).show();
    }
}
