/*
 * Camera lifecycle contract: expose the CameraX Camera, start, stop and release it.
 */
package com.galvolia.zxing;

import androidx.camera.core.Camera;

public interface ICamera {

    Camera getCamera();

    void startCamera();

    void stopCamera();

    void release();
}
