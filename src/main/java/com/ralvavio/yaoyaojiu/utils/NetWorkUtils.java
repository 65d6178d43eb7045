/*
 * Reports whether the device has a connected active network, through the ConnectivityManager of
 * the app-wide Context from GlobalConfig.
 */
package com.ralvavio.yaoyaojiu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;

public class NetWorkUtils {
    private NetWorkUtils() {
        throw new AssertionError();
    }

    public static boolean isNetConnect() {
        ConnectivityManager manager = (ConnectivityManager) GlobalConfig.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isConnected();
    }
}
