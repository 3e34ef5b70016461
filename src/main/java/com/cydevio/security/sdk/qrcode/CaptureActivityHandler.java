package com.cydevio.security.sdk.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cydevio.security.sdk.R;
import com.cydevio.security.sdk.qrcode.camera.CameraManager;

/**
 * Runs the scan: starts the camera preview and a decoding thread (DecodeHandler), hands each
 * preview frame to it, and passes a decoded text to the screen; a failed frame asks for the next.
 */
public final class CaptureActivityHandler extends Handler {

    private final HandlerContract contract;
    private final CameraManager cameraManager;
    private final Thread decodeThread;
    private volatile Handler decodeHandler;
    private boolean running = true;

    public CaptureActivityHandler(HandlerContract contract, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.contract = contract;
        this.cameraManager = cameraManager;
        decodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                decodeHandler = new DecodeHandler(CaptureActivityHandler.this.contract);
                synchronized (CaptureActivityHandler.this) {
                    CaptureActivityHandler.this.notifyAll();
                }
                Looper.loop();
            }
        }, "xdsd_decode");
        decodeThread.start();
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            running = false;
            contract.handleDecode((String) message.obj);
        } else if (message.what == R.id.decode_failed) {
            requestFrame();
        }
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        Handler handler = waitDecodeHandler();
        if (handler != null) {
            Message.obtain(handler, R.id.quit).sendToTarget();
        }
        try {
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        running = true;
        requestFrame();
    }

    private void requestFrame() {
        if (running) {
            Handler handler = waitDecodeHandler();
            if (handler != null) {
                cameraManager.requestPreviewFrame(handler, R.id.decode);
            }
        }
    }

    private synchronized Handler waitDecodeHandler() {
        if (decodeHandler == null) {
            try {
                wait(500L);
            } catch (InterruptedException ignored) {
            }
        }
        return decodeHandler;
    }
}
