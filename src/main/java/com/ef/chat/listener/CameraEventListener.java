package com.ef.chat.listener;

/**
 * 照相机的时间处理
 */

public interface CameraEventListener {
    /**
     * 拍照完成回调
     */
    void onFinishTakePicture();
}
