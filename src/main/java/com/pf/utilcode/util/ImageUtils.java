package com.pf.utilcode.util;

import android.graphics.Bitmap;

import java.io.File;

/**
 * The app's copy of AndroidUtilCode's ImageUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ImageUtils.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static ImageType getImageType(final String filePath) {
        return ImageType.of(com.blankj.utilcode.util.ImageUtils.getImageType(filePath));
    }

    public static ImageType getImageType(final File file) {
        return ImageType.of(com.blankj.utilcode.util.ImageUtils.getImageType(file));
    }

    public static boolean isImage(final String filePath) {
        return com.blankj.utilcode.util.ImageUtils.isImage(filePath);
    }

    public static boolean isImage(final File file) {
        return com.blankj.utilcode.util.ImageUtils.isImage(file);
    }

    public static boolean save(final Bitmap src, final File file, final Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format);
    }

    public static boolean save(final Bitmap src, final String filePath, final Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save(src, filePath, format);
    }

    public static boolean save(final Bitmap src, final File file, final Bitmap.CompressFormat format, final boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format, recycle);
    }

    public static boolean save(final Bitmap src, final String filePath, final Bitmap.CompressFormat format, final boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.save(src, filePath, format, recycle);
    }

    public static boolean save(final Bitmap src, final File file, final Bitmap.CompressFormat format, final int quality) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format, quality);
    }

    public static boolean save(final Bitmap src, final String filePath, final Bitmap.CompressFormat format, final int quality) {
        return com.blankj.utilcode.util.ImageUtils.save(src, filePath, format, quality);
    }

    public static boolean save(final Bitmap src, final String filePath, final Bitmap.CompressFormat format, final int quality, final boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.save(src, filePath, format, quality, recycle);
    }

    public static boolean save(final Bitmap src, final File file, final Bitmap.CompressFormat format, final int quality, final boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format, quality, recycle);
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
