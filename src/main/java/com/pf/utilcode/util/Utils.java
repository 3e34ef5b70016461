package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's Utils: the members the app calls, handed on to
 * com.blankj.utilcode.util.Utils.
 */
public final class Utils {

    private Utils() {
    }

    public static android.app.Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    public static void init(final android.app.Application app) {
        com.blankj.utilcode.util.Utils.init(app);
    }

    /**
     * The rotation in degrees that the image's EXIF orientation asks for (0 when it has none or
     * can't be read).
     */
    public static int getBitmapDegree(final String path) {
        try {
            return exifDegree(new android.media.ExifInterface(path));
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    public static int getBitmapDegree(final android.net.Uri uri) {
        try (java.io.InputStream in = getApp().getContentResolver().openInputStream(uri)) {
            return in == null ? 0 : exifDegree(new android.media.ExifInterface(in));
        } catch (java.io.IOException | RuntimeException e) {
            return 0;
        }
    }

    private static int exifDegree(final android.media.ExifInterface exif) {
        switch (exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
                android.media.ExifInterface.ORIENTATION_NORMAL)) {
            case android.media.ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case android.media.ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case android.media.ExifInterface.ORIENTATION_ROTATE_270:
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
