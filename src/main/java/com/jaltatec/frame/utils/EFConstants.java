/*
 * Resolves one storage root when the class loads and builds every app folder path from it. The
 * first static block picks the root from the mount state and the config flag. Static initializers
 * run in textual order, so EXTERNAL_ROOT and APP_ROOT are set only after that choice. APP_ROOT
 * adds the APPID property, and the second block creates that folder; the subfolder constants are
 * only path strings.
 */
package com.jaltatec.frame.utils;

import android.os.Environment;

import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;

import java.io.File;

/**
 * <p/>
 * 应用文件保存路径常量管理
 */
public class EFConstants {

    /**
     * 配置项 key：数据存储根目录是否使用应用专属外部存储目录，默认 "1"（支持）
     */
    public static final String SUPPORT_PART_STORAGE = "supportPartStorage";

    /**
     * 存储根目录：
     * 外部存储可用且支持分区存储：getExternalFilesDir(null)
     * 外部存储可用且不支持分区存储：getExternalStorageDirectory()
     * 外部存储不可用：getFilesDir()
     */
    private static String storageRoot;

    static {
        // The mount state is read once and reused by both choices below, so they cannot disagree.
        boolean mExternalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        //SD卡存储
        storageRoot = mExternalStorageAvailable ? Environment.getExternalStorageDirectory().getAbsolutePath() : AppContext.getInstance().getFilesDir().getAbsolutePath();
        //如果支持EXTERNAL_ROOT存储
        String supportEXTERNAL = EnvironmentVariable.getProperty(SUPPORT_PART_STORAGE, "1");
        // Any value but "1" keeps the shared external root chosen above; a missing property counts
        // as "1".
        if ("1".equals(supportEXTERNAL)) {
            // When storage is unmounted, both branches fall back to the internal files directory.
            storageRoot = mExternalStorageAvailable ? AppContext.getInstance().getExternalFilesDir(null).getAbsolutePath() : AppContext.getInstance().getFilesDir().getAbsolutePath();
        }
    }

    /**
     * For example, with APPID "demo", APP_ROOT becomes EXTERNAL_ROOT + "/demo" and DOWN_LOAD
     * becomes that plus "/download".
     */
    public static final String EXTERNAL_ROOT = storageRoot;

    /**
     * 应用根目录：存储根目录/{APPID}
     */
    public static final String APP_ROOT = EXTERNAL_ROOT + File.separator + EnvironmentVariable.getProperty("APPID", "");

    static {
        File appFile = new File(APP_ROOT);
        if (!appFile.exists()) {
            // mkdirs also creates any missing parent folders of APP_ROOT.
            appFile.mkdirs();
        }
    }

    /**
     * 下载目录
     */
    public static final String DOWN_LOAD = APP_ROOT + "/download";

    /**
     * 资源文件根目录
     */
    public static final String RES_DIR = APP_ROOT + "/res";

    /**
     * 解压缓存目录
     */
    public static final String UNZIP_DIR = RES_DIR + "/unzip_res";

    /**
     * 解压缓存-图片目录
     */
    public static final String IMAGE_DIR = UNZIP_DIR + "/Image";

    /**
     * 解压缓存-表单目录
     */
    public static final String FORM_DIR = UNZIP_DIR + "/Form";

    /**
     * 解压缓存-包目录
     */
    public static final String PACKAGE_DIR = UNZIP_DIR + "/Package";

    /**
     * 解压缓存-应用目录
     */
    public static final String APPS_DIR = UNZIP_DIR + "/Apps";

    /**
     * 解压缓存临时目录
     */
    public static final String UNZIP_TEMP_DIR = RES_DIR + "/unzip_temp";

    /**
     * 解压缓存临时-图片目录
     */
    public static final String TEMP_IMAGE_DIR = UNZIP_TEMP_DIR + "/Image";

    /**
     * 解压缓存临时-包目录
     */
    public static final String TEMP_PACKAGE_DIR = UNZIP_TEMP_DIR + "/Package";


    /**
     * 解压缓存临时-表单目录
     */
    public static final String TEMP_FORM_DIR = UNZIP_TEMP_DIR + "/Form";


}
