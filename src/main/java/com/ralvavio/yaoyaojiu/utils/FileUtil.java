package com.ralvavio.yaoyaojiu.utils;

import android.content.Context;
import android.os.Environment;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;

import java.io.File;

public class FileUtil {
    private FileUtil() {
        throw new AssertionError();
    }

    /**
     * A directory that exists, without a trailing slash. It is on shared storage when that is
     * mounted and writable (the camera app writes into it), else the app's cache directory.
     */
    public static String getTmpPath() {
        Context context = GlobalConfig.getContext();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = new File(Environment.getExternalStorageDirectory(), context.getPackageName() + "/tmp");
            if (dir.isDirectory() || dir.mkdirs()) {
                return dir.getAbsolutePath();
            }
        }
        File dir = context.getCacheDir();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
