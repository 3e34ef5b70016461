package com.cydevio.security.sdk.qrcode;

import android.os.Handler;

import com.cydevio.security.sdk.qrcode.camera.CameraManager;

/**
 * What the scan screen gives the decoding: its camera, the handler that gets decode results, and
 * where a decoded text goes.
 */
public interface HandlerContract {

    CameraManager getCameraManager();

    Handler getCaptureHandler();

    void handleDecode(String result);
}
