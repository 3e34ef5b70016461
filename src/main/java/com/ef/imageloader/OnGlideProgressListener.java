/*
 * Lets a caller receive integer progress updates and a success notice for a load.
 */
package com.ef.imageloader;

public interface OnGlideProgressListener {

    /**
     * 下载进度发生变化
     *
     * @param progress
     */
    void onLoading(int progress);

    /**
     * 下载完成
     */
    void onLoadSuccess();

}
