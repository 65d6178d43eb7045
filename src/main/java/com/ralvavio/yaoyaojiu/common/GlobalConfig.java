/*
 * Keeps one process-wide Context, set through setContext, and uses it for resource lookups and for
 * two SharedPreferences files, one for app state and one for user data. Objects such as AppConfig,
 * the welcome pages, User and AuthRate are stored as Gson JSON strings. Their getters return null
 * when the key is missing or empty, so callers must null-check them. setContext must run before
 * any other method, because every other method reads sContext. Every write ends with commit(),
 * which saves to disk synchronously on the calling thread.
 */
package com.ralvavio.yaoyaojiu.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvavio.yaoyaojiu.data.entity.AppConfig;
import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.response.WelcomePageData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GlobalConfig {
    /**
     * Until setContext is called this is null, and every resource or preference method below then
     * fails with a NullPointerException.
     */
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    // 资源读取相关
    public static Resources getResources() {
        return sContext.getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    public static int getColor(int id) {
        return getResources().getColor(id);

    }

    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }


    private static final String SHAREDPREF_APP_STATE = "app_state";
    private static final String SHAREDPREF_USER_CONFIG = "user_config";
    /**
     * Each accessor calls getSharedPreferences again instead of caching it, so with multi-process
     * mode a value written by another process can be picked up.
     */
    private static final int SHAREDPREF_OPEN_MODE = Context.MODE_MULTI_PROCESS;
    private static final String KEY_APPCONFIG = "app_config";//全局通用配置 Json based
    private static final String KEY_PAGES = "app_pages";//启动页 Json based
    private static final String KEY_LAT = "app_lat";
    private static final String KEY_LON = "app_lon";
    private static final String KEY_ISLOGIN = "app_islogin";
    private static final String KEY_AUTH_STATUS = "user_auth";
    private static final String KEY_LOGIN_USER = "user_login";
    private static final String KEY_LOGIN_EXPIRE = "login_expire";
    private static final String KEY_MESS_STATUS = "user_mess";
    private static final String DEVICEZWTOKEN = "device_zwtoken";

    private static SharedPreferences getAppStateSharedpref() {
        return sContext.getSharedPreferences(SHAREDPREF_APP_STATE, SHAREDPREF_OPEN_MODE);
    }

    private static SharedPreferences getUserConfigSharedpref() {
        return sContext.getSharedPreferences(SHAREDPREF_USER_CONFIG, SHAREDPREF_OPEN_MODE);
    }

    //用户配置保存
    public static void setAppConfig(AppConfig config) {
        String appString = new Gson().toJson(config);
        getAppStateSharedpref().edit().putString(KEY_APPCONFIG, appString).commit();
    }

    public static AppConfig getAppConfig() {
        String appStr = getAppStateSharedpref().getString(KEY_APPCONFIG,
                "");
        // An unset key comes back as the empty default, so this returns null rather than an empty
        // AppConfig.
        if (TextUtils.isEmpty(appStr)) {
            return null;
        } else {
            return new Gson().fromJson(appStr, AppConfig.class);
        }
    }

    public static void setLocation(double[] loc) {
        SharedPreferences.Editor editor = getAppStateSharedpref().edit();
        // The same editor is committed twice: the first commit saves latitude and the second saves
        // longitude. loc needs at least two elements, otherwise an ArrayIndexOutOfBoundsException
        // is thrown.
        editor.putFloat(KEY_LAT, (float) loc[0]).commit();
        editor.putFloat(KEY_LON, (float) loc[1]).commit();
    }

    public static double[] getLocation() {
        SharedPreferences preferences = getAppStateSharedpref();
        // Coordinates are narrowed to float on save, keeping about seven significant digits. A
        // location that was never saved reads back as 0, 0, which looks the same as a real zero.
        return new double[]{preferences.getFloat(KEY_LAT, 0), preferences.getFloat(KEY_LON, 0)};
    }

    //启动页面
    public static List<WelcomePageData.Page> getPages() {
        String appStr = getAppStateSharedpref().getString(KEY_PAGES, "");
        if (TextUtils.isEmpty(appStr)) {
            return null;
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Page
            // objects instead of untyped maps.
            Type listType = new TypeToken<ArrayList<WelcomePageData.Page>>() {
            }.getType();
            return new Gson().fromJson(appStr, listType);
        }
    }

    public static void setPages(List<WelcomePageData.Page> pages) {
        String appString = new Gson().toJson(pages);
        getAppStateSharedpref().edit().putString(KEY_PAGES, appString).commit();
    }

    //用户是否登陆判断
    public static boolean isLogin() {
        return getAppStateSharedpref().getBoolean(KEY_ISLOGIN, false);
    }

    public static void setLogin(boolean isLogin) {
        getAppStateSharedpref().edit().putBoolean(KEY_ISLOGIN, isLogin).commit();
    }

    public static boolean isLoginExpire() {
        Date now = new Date();
        // Defaulting to the current time makes the difference zero when no timestamp was ever
        // saved, so a missing value counts as not expired.
        long time = getAppStateSharedpref().getLong(KEY_LOGIN_EXPIRE, now.getTime());
        // Expired means more than 30 minutes (1,800,000 ms) since setLoginExpire. With a stamp of
        // 0, a now of 1,800,000 gives false and a now of 1,800,001 gives true.
        return now.getTime() - time > 30 * 60 * 1000;
    }

    public static void setLoginExpire() {
        // Saves the current time as the start of the 30-minute window, so calling it again
        // restarts the window.
        getAppStateSharedpref().edit().putLong(KEY_LOGIN_EXPIRE, new Date().getTime()).commit();
    }

    //用户信息
    public static void setUser(User user) {
        String userString = new Gson().toJson(user);
        // User data lives in the user-config file, apart from the app-state file that the login
        // flags use.
        getUserConfigSharedpref().edit().putString(KEY_LOGIN_USER, userString).commit();
    }

    public static User getUser() {
        String userString = getUserConfigSharedpref().getString(KEY_LOGIN_USER, "");
        if (TextUtils.isEmpty(userString)) {
            return null;
        } else {
            return new Gson().fromJson(userString, User.class);
        }
    }

    //认证状态
    public static void setAuthStatus(AuthRate authrate) {
        String authString = new Gson().toJson(authrate);
        getUserConfigSharedpref().edit().putString(KEY_AUTH_STATUS, authString).commit();
    }

    public static AuthRate getAuthStatus() {
        String authString = getUserConfigSharedpref().getString(KEY_AUTH_STATUS, "");
        if (TextUtils.isEmpty(authString)) {
            return null;
        } else {
            return new Gson().fromJson(authString, AuthRate.class);
        }
    }

    //新消息标志
    public static int getNewMsgState() {
        // Returns 0 when no state has been stored.
        return getUserConfigSharedpref().getInt(KEY_MESS_STATUS, 0);
    }

    public static void setNewMsgState(int status) {
        getUserConfigSharedpref().edit().putInt(KEY_MESS_STATUS, status).commit();
    }

    /*设备token值*/
    public static void setDevicezwtoken(String devicezwtoken) {
        getUserConfigSharedpref().edit().putString(DEVICEZWTOKEN, devicezwtoken).commit();
    }

    public static String getDevicezwtoken() {
        // Unlike the object getters, this returns an empty string rather than null when nothing
        // has been stored.
        return getUserConfigSharedpref().getString(DEVICEZWTOKEN, "");
    }

}
