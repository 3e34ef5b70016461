/*
 * Integer codes for a download's state, ranging from error (-1) to processing (5).
 */
package com.ef.common.http.imfiledownload;

public interface State {
    int DOWNLOADING = 0;

    int DOWNLOAD_ERROR = -1;
    //没下载
    int DOWNLOAD_NOT = 1;

    //下载完成
    int DOWNLOAD_COMPLETED = 2;

    //下载等待
    int DOWNLOAD_WAIT = 3;

    //下载停止
    int DOWNLOAD_STOP = 4;

    //下载中
    int DOWNLOAD_PROCESSING = 5;

}
