package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ImageUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ImageUtils.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static ImageType getImageType(final java.lang.String p0) {
        return ImageType.of(com.blankj.utilcode.util.ImageUtils.getImageType(p0));
    }

    public static ImageType getImageType(final java.io.File p0) {
        return ImageType.of(com.blankj.utilcode.util.ImageUtils.getImageType(p0));
    }

    public static boolean isImage(final java.lang.String p0) {
        return com.blankj.utilcode.util.ImageUtils.isImage(p0);
    }

    public static boolean isImage(final java.io.File p0) {
        return com.blankj.utilcode.util.ImageUtils.isImage(p0);
    }

    public static boolean save(final android.graphics.Bitmap p0, final java.io.File p1, final android.graphics.Bitmap.CompressFormat p2) {
        return com.blankj.utilcode.util.ImageUtils.save(p0, p1, p2);
    }

    public static boolean save(final android.graphics.Bitmap p0, final java.lang.String p1, final android.graphics.Bitmap.CompressFormat p2) {
        return com.blankj.utilcode.util.ImageUtils.save(p0, p1, p2);
    }

    public static boolean save(final android.graphics.Bitmap p0, final java.io.File p1, final android.graphics.Bitmap.CompressFormat p2, final boolean p3) {
        return com.blankj.utilcode.util.ImageUtils.save(p0, p1, p2, p3);
    }

    public static boolean save(final android.graphics.Bitmap p0, final java.lang.String p1, final android.graphics.Bitmap.CompressFormat p2, final boolean p3) {
        return com.blankj.utilcode.util.ImageUtils.save(p0, p1, p2, p3);
    }

    public static boolean save(final android.graphics.Bitmap p0, final java.io.File p1, final android.graphics.Bitmap.CompressFormat p2, final int p3) {
        return com.blankj.utilcode.util.ImageUtils.save(p0, p1, p2, p3);
    }

    public static boolean save(final android.graphics.Bitmap p0, final java.lang.String p1, final android.graphics.Bitmap.CompressFormat p2, final int p3) {
        return com.blankj.utilcode.util.ImageUtils.save(p0, p1, p2, p3);
    }

    public static boolean save(final android.graphics.Bitmap p0, final java.lang.String p1, final android.graphics.Bitmap.CompressFormat p2, final int p3, final boolean p4) {
        return com.blankj.utilcode.util.ImageUtils.save(p0, p1, p2, p3, p4);
    }

    public static boolean save(final android.graphics.Bitmap p0, final java.io.File p1, final android.graphics.Bitmap.CompressFormat p2, final int p3, final boolean p4) {
        return com.blankj.utilcode.util.ImageUtils.save(p0, p1, p2, p3, p4);
    }

    public enum ImageType {
        TYPE_JPG("jpg"), TYPE_PNG("png"), TYPE_GIF("gif"), TYPE_TIFF("tiff"), TYPE_BMP("bmp"),
        TYPE_WEBP("webp"), TYPE_ICO("ico"), TYPE_UNKNOWN("unknown");

        final String value;

        ImageType(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        static ImageType of(final com.blankj.utilcode.util.ImageUtils.ImageType type) {
            return type == null ? null : valueOf(type.name());
        }
    }
}
