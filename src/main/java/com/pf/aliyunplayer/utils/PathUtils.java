/*
 * Resolves an app cache directory path, preferring the external cache when external storage is
 * mounted and falling back to the internal cache otherwise. An empty string means "no usable
 * path", and getCachePathExternalFirst relies on that convention to choose the fallback.
 */
package com.pf.aliyunplayer.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class PathUtils {

    /**
     * Maps a null File to an empty string, so callers test emptiness instead of null.
     */
    private static String getAbsolutePath(File file){
        return (null == file) ? "" : file.getAbsolutePath();
    }


    // check whether external storage is mounted
    public static boolean isSDCardEnableByEnvironment(){
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * apk在sd卡上的cache目录，sd卡不可用时返回空串
     */
    public static String getExternalAppCachePath(Context context){
        if(!isSDCardEnableByEnvironment()){
            return "";
        }

        return getAbsolutePath(context.getExternalCacheDir());
    }


    /**
     * 当/mnt/sdcard不可用时，读取内部cache目录
     */
    public static String getInternalAppCachePath(Context context){
        return getAbsolutePath(context.getCacheDir());
    }

    /**
     * 首选sd卡的cache目录
     */
    public static String getCachePathExternalFirst(Context context) {
        // check whether mounted sdcard is available
        String path = getExternalAppCachePath(context);
        // The external path is empty when storage is not mounted or getExternalCacheDir returned
        // null, and only then is the internal cache used.
        return TextUtils.isEmpty(path) ? getInternalAppCachePath(context) : path;
    }
}
