/*
 * Callbacks for camera controls: switching photo mode, closing the camera, and entering or leaving
 * full screen.
 */
package com.ef.chat.listener;

/**
 * 聊天输入框下面的控制事件
 */

public interface CameraControllerListener {
    void onSwitchCameraModeClick(boolean isPhotoMode);
    void onCloseCameraClick();
    void onFullScreenClick();
    void onRecoverScreenClick();
}
