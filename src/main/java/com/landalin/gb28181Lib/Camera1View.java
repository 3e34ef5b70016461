package com.landalin.gb28181Lib;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Camera preview (android.hardware.Camera) that hands each NV21 frame to the callback and
 * encodes it to H.264 (MediaCodec, 640x480), handing each encoded frame on as well.
 */
public class Camera1View extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, Camera camera);

        void h264Data(byte[] h264Data);
    }

    private static final String TAG = "Camera1View";
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private Camera camera;
    private MediaCodec encoder;
    private PreviewCallback previewCallback;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public Camera1View(Context context) {
        this(context, null);
    }

    public Camera1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setPreviewCallback(PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    /**
     * Moves the preview between the back and the front camera.
     */
    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        stopPreview();
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreview();
    }

    private void startPreview() {
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            parameters.setPreviewSize(WIDTH, HEIGHT);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
            startEncoder();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera preview failed", e);
        }
    }

    private void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }
    }

    private void startEncoder() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, WIDTH, HEIGHT);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, WIDTH * HEIGHT * 3);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (RuntimeException e) {
            codec.release();
            throw e;
        }
        encoder = codec;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (previewCallback != null) {
            previewCallback.onPreviewFrame(data, camera);
        }
        if (encoder != null) {
            encode(nv21ToNv12(data));
        }
    }

    private void encode(byte[] frame) {
        int inIndex = encoder.dequeueInputBuffer(10_000);
        if (inIndex >= 0) {
            ByteBuffer input = encoder.getInputBuffer(inIndex);
            input.clear();
            input.put(frame);
            encoder.queueInputBuffer(inIndex, 0, frame.length, System.nanoTime() / 1000, 0);
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int outIndex = encoder.dequeueOutputBuffer(info, 0);
        while (outIndex >= 0) {
            ByteBuffer output = encoder.getOutputBuffer(outIndex);
            byte[] h264 = new byte[info.size];
            output.get(h264);
            if (previewCallback != null) {
                previewCallback.h264Data(h264);
            }
            encoder.releaseOutputBuffer(outIndex, false);
            outIndex = encoder.dequeueOutputBuffer(info, 0);
        }
    }

    private static byte[] nv21ToNv12(byte[] nv21) {
        byte[] nv12 = nv21.clone();
        int ySize = WIDTH * HEIGHT;
        for (int i = ySize; i + 1 < nv21.length; i += 2) {
            nv12[i] = nv21[i + 1];
            nv12[i + 1] = nv21[i];
        }
        return nv12;
    }
}
