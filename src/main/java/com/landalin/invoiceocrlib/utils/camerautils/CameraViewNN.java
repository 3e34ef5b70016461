package com.landalin.invoiceocrlib.utils.camerautils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview of the invoice camera (android.hardware.Camera on a SurfaceView): preview, tap
 * focus, torch, zoom, switch camera, and preview frames to a callback.
 */
public class CameraViewNN extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnCameraPrepareListener {
        void onPrepare(CameraManager.CameraDirection direction);
    }

    private Camera camera;
    private Activity activity;
    private boolean surfaceReady;
    private OnCameraPrepareListener onCameraPrepareListener;
    private Camera.PreviewCallback previewCallback;
    private CameraManager.CameraDirection direction = CameraManager.CameraDirection.CAMERA_BACK;

    public CameraViewNN(Context context) {
        this(context, null);
    }

    public CameraViewNN(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnCameraPrepareListener(OnCameraPrepareListener listener) {
        this.onCameraPrepareListener = listener;
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        this.previewCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    public void onStart() {
        openCamera();
    }

    public void onStop() {
        releaseCamera();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        int facing = direction == CameraManager.CameraDirection.CAMERA_BACK
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(i);
                } catch (RuntimeException e) {
                    camera = null;
                }
                break;
            }
        }
        if (camera != null && onCameraPrepareListener != null) {
            onCameraPrepareListener.onPrepare(direction);
        }
    }

    public void startPreview() {
        openCamera();
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Focuses on the area around point; false when there is no camera. */
    public boolean onFocus(Point point, Camera.AutoFocusCallback callback) {
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
                int x = point.y * 2000 / getHeight() - 1000;
                int y = 1000 - point.x * 2000 / getWidth();
                Rect rect = new Rect(Math.max(x - 100, -1000), Math.max(y - 100, -1000),
                        Math.min(x + 100, 1000), Math.min(y + 100, 1000));
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(rect, 1000));
                parameters.setFocusAreas(areas);
                camera.setParameters(parameters);
            }
            camera.autoFocus(callback);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Turns the torch on or off. */
    public void turnLight(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode) && !mode.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public void switchCamera() {
        releaseCamera();
        direction = direction.next();
        startPreview();
    }

    /** Takes a picture; the frame reaches the preview callback. False when there is no camera. */
    public boolean takePicture() {
        if (camera == null) {
            return false;
        }
        camera.setOneShotPreviewCallback(previewCallback);
        return true;
    }

    public int getMaxZoom() {
        return camera == null ? 0 : camera.getParameters().getMaxZoom();
    }

    public int getZoom() {
        return camera == null ? 0 : camera.getParameters().getZoom();
    }

    public void setZoom(int zoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
            camera.setParameters(parameters);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopPreview();
    }
}
