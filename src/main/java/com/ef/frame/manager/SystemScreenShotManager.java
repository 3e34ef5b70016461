/*
 * Captures one frame of the device screen through the MediaProjection API and saves it as a JPEG
 * in a pictures folder under the app's files path. The flow has two steps: requestStartScreenshots
 * opens the system consent screen from the owning activity or fragment, and the owner must forward
 * its onActivityResult here, which builds a screen-mirroring virtual display that draws into an
 * ImageReader. The first frame is handed to a background HandlerThread, where ImageSaver writes
 * the file, releases the projection, display and reader, and reports the file through a
 * main-thread toast and the optional callback. The manager observes the owner's lifecycle and
 * stops that thread on ON_DESTROY.
 */
package com.ef.frame.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.baseui.EFActivity;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 系统截屏管理器
 */
public class SystemScreenShotManager implements LifecycleEventObserver {
    private static final String TAG = "SystemScreenManager";
    /**
     * Request code passed to startActivityForResult; onActivityResult only reacts to results
     * carrying this code.
     */
    public static final int REQUEST_SYSTEM_SCREENSHOT_CODE = 0x3d2;
    /**
     * Built once when the class loads; ImageSaver creates the directory if it is missing before
     * writing each file.
     */
    private static final String SCREENSHOT_DIR =
            PathUtils.getFilesPathExternalFirst() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "screenShot";
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private ImageReader imageReader;
    private LifecycleOwner lifecycleOwner;
    private HandlerThread mBackgroundThread;
    private Handler backgroundHandler;
    private OnSystemScreentShotCallback onSystemScreentShotCallback;
    private EFActivity activity;
    private BaseFragment fragment;
    /**
     * Set on ON_DESTROY; ImageSaver still writes the file but skips the toast and callback when
     * this is true.
     */
    private boolean isDestory = false;

    /**
     * Runs on backgroundHandler, because that handler is passed when the listener is registered.
     * It queues the frame for saving on the same thread, then unregisters itself so later frames
     * from the mirror are not saved.
     */
    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener
            = reader -> {
        backgroundHandler.post(new ImageSaver(reader.acquireNextImage()));
        //只取一帧
        reader.setOnImageAvailableListener(null, null);
    };

    /**
     * When the owner is an Activity it must be an EFActivity, and when it is a Fragment it must be
     * a BaseFragment, or the casts throw ClassCastException; requestStartScreenshots and
     * getContext rely on one of the two fields being set. The background thread starts here so the
     * handler exists before any frame arrives.
     */
    public SystemScreenShotManager(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
        if (lifecycleOwner instanceof Activity) {
            activity = (EFActivity) lifecycleOwner;
        }
        if (lifecycleOwner instanceof Fragment) {
            fragment = (BaseFragment) lifecycleOwner;
        }
        mBackgroundThread = new HandlerThread("screenshot Background");
        mBackgroundThread.start();
        backgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * 开始截屏
     */
    public void requestStartScreenshots() {
        //请求录屏-----这里其实是申请权限
        MediaProjectionManager mediaProjectionManager = ((MediaProjectionManager) AppContext.getInstance().getSystemService(Context.MEDIA_PROJECTION_SERVICE));
        // This intent shows the system screen-capture consent dialog; its result arrives in the
        // owner's onActivityResult under REQUEST_SYSTEM_SCREENSHOT_CODE.
        Intent intent = mediaProjectionManager.createScreenCaptureIntent();
        if(activity != null){
            activity.startActivityForResult(intent, REQUEST_SYSTEM_SCREENSHOT_CODE);
        }else {
            fragment.startActivityForResult(intent, REQUEST_SYSTEM_SCREENSHOT_CODE);
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null data intent are checked; the result code is not
        // read, and Activity.RESULT_OK is passed to getMediaProjection.
        if (requestCode == SystemScreenShotManager.REQUEST_SYSTEM_SCREENSHOT_CODE && data != null) {
            MediaProjectionManager mediaProjectionManager = ((MediaProjectionManager) AppContext.getInstance().getSystemService(Context.MEDIA_PROJECTION_SERVICE));
            //得到录屏凭证
            mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, data);
            // The metrics are used only for densityDpi; width and height come from ScreenUtils, so
            // the reader and the virtual display have the same size.
            final DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The reader holds at most one image in RGBA_8888, four bytes per pixel, which matches
            // the ARGB_8888 bitmap that ImageSaver copies the bytes into.
            imageReader = ImageReader.newInstance(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), PixelFormat.RGBA_8888, 1);
            //配置虚拟显示
            virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror", ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
            //得到图片并保存
            imageReader.setOnImageAvailableListener(mOnImageAvailableListener, backgroundHandler);

        }
    }

    /**
     * Runs on the background thread and owns one acquired Image. Its finally block also stops the
     * shared projection and releases the display and reader, so each consent result yields at most
     * one file, and the next capture needs a new onActivityResult.
     */
    private class ImageSaver implements Runnable {

        private final Image mImage;
        private File mPhoto;

        public ImageSaver(Image image) {
            mImage = image;
        }

        @Override
        public void run() {
            // The row stride can exceed pixelStride times the screen width because the buffer pads
            // each row; rowPadding is the number of extra bytes per row.
            ByteBuffer buffer = mImage.getPlanes()[0].getBuffer();
            Image.Plane[] planes = mImage.getPlanes();
            //每个像素的间距
            int pixelStride = planes[0].getPixelStride();
            //每行末尾的填充
            int rowPadding = planes[0].getRowStride() - pixelStride * ScreenUtils.getScreenWidth();
            //创建目录
            FileUtils.createOrExistsDir(SCREENSHOT_DIR);
            Bitmap bitmap;
            FileOutputStream fos = null;
            try {
                // The name comes from the current time to the second, so two captures within the
                // same second write to the same file, and the second write replaces the first.
                mPhoto = new File(SCREENSHOT_DIR, new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
                fos = new FileOutputStream(mPhoto);
                // The bitmap is widened by rowPadding / pixelStride pixels so copyPixelsFromBuffer
                // consumes whole padded rows. For example, a width of 1080 and a pixel stride of 4
                // give 4320 bytes; a row stride of 4352 leaves 32 bytes of padding, so the bitmap
                // is 1088 wide. The extra columns stay in the saved JPEG.
                bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth() + rowPadding / pixelStride, ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // Returning here still runs the finally block, so the resources are released even
                // after the owner is destroyed.
                if (isDestory) {
                    return;
                }
                // This is still on the background thread, so the callback below runs there too.
                onScreenShotImageResult(mPhoto);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success, on an exception and on the early return alike.
                mImage.close();
                mediaProjection.stop();
                virtualDisplay.release();
                imageReader.close();
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Only the toast is posted to the main looper; the callback runs on the calling thread, which
     * is the background thread when called from ImageSaver.
     */
    public void onScreenShotImageResult(File file) {
        if (file == null) {
            LogUtils.e("onScreenShotImageResult:file is null");
            return;
        }

        showToast("截取屏幕成功");
        LogUtils.e("onScreenShotImageResult:" + file.getAbsolutePath());
        if (onSystemScreentShotCallback != null) {
            onSystemScreentShotCallback.onScreenShotImageResult(file);
        }
    }


    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // quitSafely lets messages that are already due run first, and join blocks the lifecycle
        // callback until the thread has ended; the fields are cleared only when join returns
        // normally.
        if (event == Lifecycle.Event.ON_DESTROY) {
            isDestory = true;
            if (mBackgroundThread != null && mBackgroundThread != null) {
                mBackgroundThread.quitSafely();
                try {
                    mBackgroundThread.join();
                    mBackgroundThread = null;
                    backgroundHandler = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Context getContext() {
        if (activity != null) {
            return activity;
        } else {
            return fragment.getActivity();
        }
    }

    /**
     * Each call creates its own main-looper Handler, so this may be called from any thread,
     * including the background saver thread.
     */
    public void showToast(String msg) {
        //We can’t use Toast on a thread with no Looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(msg);
            }
        });
    }

    public interface OnSystemScreentShotCallback {
        void onScreenShotImageResult(File imageFile);
    }

    /**
     * Holds a single callback; setting a new one replaces the old one, and passing null turns
     * notifications off.
     */
    public void setOnSystemScreentShotCallback(OnSystemScreentShotCallback onSystemScreentShotCallback) {
        this.onSystemScreentShotCallback = onSystemScreentShotCallback;
    }
}
