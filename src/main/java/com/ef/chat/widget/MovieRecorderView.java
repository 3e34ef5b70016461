package com.ef.chat.widget;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;

/**
 * Short-video recorder: the camera preview, and while recording a clip in the cache's video folder
 * whose seconds are counted; at the longest length the recording finishes by itself.
 */
public class MovieRecorderView extends LinearLayout implements SurfaceHolder.Callback {

    private static final int RECORD_MAX_TIME = 10;

    private final SurfaceView surfaceView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private File mRecordFile;
    private int timeCount;
    private OnRecordFinishListener onRecordFinishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timeCount++;
            if (timeCount >= RECORD_MAX_TIME) {
                stop();
                if (onRecordFinishListener != null) {
                    onRecordFinishListener.onRecordFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void initCamera() throws IOException {
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(surfaceView.getHolder());
        camera.startPreview();
    }

    public void record(OnRecordFinishListener listener) {
        onRecordFinishListener = listener;
        File dir = new File(getContext().getCacheDir(), "video");
        dir.mkdirs();
        mRecordFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        timeCount = 0;
        try {
            initCamera();
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOrientationHint(90);
            mediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            releaseRecorder();
            return;
        }
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        releaseRecorder();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any frame was written
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public int getTimeCount() {
        return timeCount;
    }

    public File getmRecordFile() {
        return mRecordFile;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            initCamera();
        } catch (Exception e) {
            stop();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
    }

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }
}
