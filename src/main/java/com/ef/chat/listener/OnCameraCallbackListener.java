package com.ef.chat.listener;

/**
 * 照相机回调
 */

public interface OnCameraCallbackListener {
    /**
     * 已经拍完照
     * @param localPath
     */
    void onTakePictureCompleted(String localPath);

    /**
     * 开始录制
     */
    void onStartVideoRecord();

    /**
     * 完成录制
     * @param localPath
     */
    void onFinishVideoRecord(String localPath);

    /**
     * 取消录制
     */
    void onCancelVideoRecord();

}
