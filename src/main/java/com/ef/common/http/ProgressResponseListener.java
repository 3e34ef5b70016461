/*
 * Callback reporting response progress: bytes read, total length, and whether reading is finished.
 */
package com.ef.common.http;

/**
 * 响应进度回调接口
 */
public interface ProgressResponseListener {

    void onResponseProgress(long bytesRead, long contentLength, boolean done);

}
