/*
 * Holds string constants for downloads: SP_ keys naming the fields of a stored download record,
 * TYPE_ values for the media kind, status codes and shared names.
 */
package com.landalin.cscecstudynews.utils;

public class DownloadConsts {

    public static final String SP_COVER = "coverUrl";
    public static final String SP_NAME = "F_NAME";
    public static final String SP_PATH = "path";
    public static final String SP_CURR = "current";
    public static final String SP_TOTAL = "total";
    public static final String SP_STATUS = "status";
    public static final String SP_FILENAME = "F_FILENAME";
    public static final String SP_MKFL = "F_MKFL";
    public static final String SP_TYPE = "type";
    public static final String SP_ID = "id";

    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_FILE = "file";
    /**
     * The status codes are strings, so they must be compared with equals rather than ==.
     */
    public static final String PAUSED = "0";
    public static final String PROGRESS = "1";
    public static final String COMPLETED = "9";
    public static final String ERROR = "-1";

    /**
     * Name of the local download store, followed by two log tags for download output and JSON
     * storage errors.
     */
    public static final String StorageInfo = "LocalDownload";
    public static final String DOWNLOAD_TAG = "下载任务打印输出";
    public static final String JSON_TAG = "本地存储JSON操作报错";

}
