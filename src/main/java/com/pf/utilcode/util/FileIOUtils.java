package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's FileIOUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.FileIOUtils.
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static byte[] readFile2BytesByStream(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(p0);
    }

    public static byte[] readFile2BytesByStream(final java.io.File p0) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(p0);
    }

    public static boolean writeFileFromBytesByStream(final java.io.File p0, final byte[] p1) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(p0, p1);
    }

    public static boolean writeFileFromBytesByStream(final java.lang.String p0, final byte[] p1) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(p0, p1);
    }

    public static boolean writeFileFromBytesByStream(final java.lang.String p0, final byte[] p1, final boolean p2) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(p0, p1, p2);
    }

    public static boolean writeFileFromBytesByStream(final java.io.File p0, final byte[] p1, final boolean p2) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(p0, p1, p2);
    }
}
