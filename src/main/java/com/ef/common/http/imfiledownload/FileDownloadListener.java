/*
 * Single-method callback notified with a file ID when that file's download progress updates.
 */
package com.ef.common.http.imfiledownload;

public interface FileDownloadListener{
    /**
     * 更新下载进度
     */
    void update(String fileId);

}
