package com.pf.utilcode.util;

import android.app.Application;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's copy of AndroidUtilCode's Utils: the members the app calls, handed on to
 * com.blankj.utilcode.util.Utils.
 */
public final class Utils {

    private Utils() {
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    public static void init(final Application app) {
        com.blankj.utilcode.util.Utils.init(app);
    }

    /**
     * The rotation in degrees that the image's EXIF orientation asks for (0 when it has none or
     * can't be read).
     */
    public static int getBitmapDegree(final String path) {
        try {
            return exifDegree(new ExifInterface(path));
        } catch (IOException e) {
            return 0;
        }
    }

    public static int getBitmapDegree(final Uri uri) {
        try (InputStream in = getApp().getContentResolver().openInputStream(uri)) {
            return in == null ? 0 : exifDegree(new ExifInterface(in));
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static int exifDegree(final ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    public interface OnAppStatusChangedListener extends com.blankj.utilcode.util.Utils.OnAppStatusChangedListener {
    }

    public static class ActivityLifecycleCallbacks extends com.blankj.utilcode.util.Utils.ActivityLifecycleCallbacks {
    }
}
