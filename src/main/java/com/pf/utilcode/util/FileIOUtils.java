package com.pf.utilcode.util;

import java.io.File;

/**
 * The app's copy of AndroidUtilCode's FileIOUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.FileIOUtils.
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static byte[] readFile2BytesByStream(final String filePath) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(filePath);
    }

    public static byte[] readFile2BytesByStream(final File file) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(file);
    }

    public static boolean writeFileFromBytesByStream(final File file, final byte[] bytes) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(file, bytes);
    }

    public static boolean writeFileFromBytesByStream(final String filePath, final byte[] bytes) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(filePath, bytes);
    }

    public static boolean writeFileFromBytesByStream(final String filePath, final byte[] bytes, final boolean append) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(filePath, bytes, append);
    }

    public static boolean writeFileFromBytesByStream(final File file, final byte[] bytes, final boolean append) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(file, bytes, append);
    }
}
