/*
 * Works out, once when the class is first loaded, a base storage directory for the app and derives
 * each folder path from it as a string constant. The static block picks the base directory,
 * appends the APPID property to form the app root, builds the download, res, meeting, unzip and
 * temp subfolder paths from that root, and then creates five of those folders on disk. After class
 * load the constants stay fixed for the life of the process, so later changes to APPID or to
 * storage state do not move them. getHistoryRootDirs computes a separate root from the current
 * storage state on each call and does not touch the constants.
 */
package com.ef.frame.utils;

import android.os.Build;
import android.os.Environment;

import com.ef.util.EnvSupportManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.SDCardUtils;

import java.io.File;

/**
 * 全局的路径管理
 *
 */
public class GlobalAppPathManager {

    /**
     * Holds the chosen base directory only while the static block runs; EXTERNAL_ROOT keeps the
     * final value.
     */
    private static String sdDir;

    /**
     * SD
     */
    public static final String EXTERNAL_ROOT;

    /**
     * 第二阶段: 根目录
     */
    public static final String APP_ROOT;
    /**
     * 第一阶段:下载根目录
     */
    public static final String DOWN_LOAD;
    /**
     * 资源模块根目录
     */
    public static final String RES_DIR;

    /**
     * 会议模块根目录
     */
    public static final String MEETING;
    /**
     * 解压根目录
     */
    public static final String UNZIP_DIR;
    /**
     * 图片目录
     */
    public static final String IMAGE_DIR;
    /**
     * 表单目录
     */
    public static final String FORM_DIR;
    /**
     * 应用包目录
     */
    public static final String PACKAGE_DIR;

    /**
     * 英文版应用包目录
     */
    public static final String PACKAGE_EN_DIR;


    /**
     * 缓存解压目录
     */
    public static final String UNZIP_TEMP_DIR;
    /**
     * 图片缓存目录
     */
    public static final String TEMP_IMAGE_DIR;
    /**
     * 应用包缓存目录
     */
    public static final String TEMP_PACKAGE_DIR;
    /**
     * 表单缓存目录
     */
    public static final String TEMP_FORM_DIR;
    /**
     * 换肤存放路径
     */
    public static final String SKIN_DIR;


    static {

        // First choice: the public external storage root if external storage is available,
        // otherwise the app's internal files directory.
        boolean sdCardEnable = SDCardUtils.isSDCardEnableByEnvironment();
        if (sdCardEnable) {
            sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            sdDir = AppContext.getInstance().getFilesDir().getAbsolutePath();
        }
        // When supportPartitionStorage() is true or the device runs Android 11 or later, the first
        // choice is replaced by the app-specific external files directory, or by internal files if
        // storage is unavailable. The public root therefore survives only on older devices without
        // partition support.
        if (EnvSupportManager.supportPartitionStorage() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (sdCardEnable) {
                sdDir = AppContext.getInstance().getExternalFilesDir(null).getAbsolutePath();
            } else {
                sdDir = AppContext.getInstance().getFilesDir().getAbsolutePath();
            }
        }

        EXTERNAL_ROOT = sdDir;
        // Example: with base /storage/emulated/0 and APPID abc, APP_ROOT is
        // /storage/emulated/0/abc and IMAGE_DIR becomes
        // /storage/emulated/0/abc/res/unzip_res/Image.
        APP_ROOT = EXTERNAL_ROOT + File.separator + EnvironmentVariable.getProperty("APPID");
        DOWN_LOAD = APP_ROOT + "/download";
        RES_DIR = APP_ROOT + "/res";
        MEETING = APP_ROOT + "/meeting";
        UNZIP_DIR = RES_DIR + "/unzip_res";
        IMAGE_DIR = UNZIP_DIR + "/Image";
        FORM_DIR = UNZIP_DIR + "/Form";
        PACKAGE_DIR = UNZIP_DIR + "/Package";
        PACKAGE_EN_DIR = UNZIP_DIR + "/ENPackage";
        // The temp tree mirrors the Image, Package and Form folders of the unzip tree, but it has
        // no ENPackage or skins folder.
        UNZIP_TEMP_DIR = RES_DIR + "/unzip_temp";
        TEMP_IMAGE_DIR = UNZIP_TEMP_DIR + "/Image";
        TEMP_PACKAGE_DIR = UNZIP_TEMP_DIR + "/Package";
        TEMP_FORM_DIR = UNZIP_TEMP_DIR + "/Form";
        SKIN_DIR = UNZIP_DIR + "/skins";
        // Only APP_ROOT, RES_DIR, UNZIP_DIR, UNZIP_TEMP_DIR and SKIN_DIR are created here;
        // DOWN_LOAD, MEETING and the Image, Form and Package folders are not.
        FileUtils.createOrExistsDir(GlobalAppPathManager.APP_ROOT);
        FileUtils.createOrExistsDir(GlobalAppPathManager.RES_DIR);
        FileUtils.createOrExistsDir(GlobalAppPathManager.UNZIP_DIR);
        FileUtils.createOrExistsDir(GlobalAppPathManager.UNZIP_TEMP_DIR);
        FileUtils.createOrExistsDir(GlobalAppPathManager.SKIN_DIR);
    }


    /**
     * 获取历史根路径
     */
    public static String  getHistoryRootDirs() {
        String historyRootDirs = "";
        // This skips the partition-storage and Android 11 override, so on those devices the result
        // is the public external root plus APPID, not APP_ROOT. Without storage it falls back to
        // the system root directory, not to the app files directory.
        boolean sdCardEnable = SDCardUtils.isSDCardEnableByEnvironment();
        if(sdCardEnable){
            historyRootDirs = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            historyRootDirs =  Environment.getRootDirectory().getAbsolutePath();
        }
        return  historyRootDirs +
                File.separator + EnvironmentVariable.getProperty("APPID") ;
    }
}
