/*
 * Defines a camera abstraction: open returns the instance for chaining, listeners receive
 * callbacks and events, and recording is started, then cancelled or finished with a String result.
 */
package com.ef.chat.camera;

import com.ef.chat.listener.CameraEventListener;
import com.ef.chat.listener.OnCameraCallbackListener;

public interface CameraSupport {
    CameraSupport open(int cameraId, int cameraWidth, int cameraHeight, boolean front);

    void setCameraCallbackListener(OnCameraCallbackListener callbackListener);

    void setCameraEventListener(CameraEventListener eventListener);

    void release();

    void takePicture();

    void startRecordingVideo();

    void cancelRecordingVideo();

    String finishRecordingVideo();
}
