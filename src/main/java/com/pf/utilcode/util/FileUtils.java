package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's FileUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.FileUtils.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean copy(final java.lang.String p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.FileUtils.copy(p0, p1);
    }

    public static boolean copy(final java.io.File p0, final java.io.File p1) {
        return com.blankj.utilcode.util.FileUtils.copy(p0, p1);
    }

    public static boolean copy(final java.io.File p0, final java.io.File p1, final com.blankj.utilcode.util.FileUtils.OnReplaceListener p2) {
        return com.blankj.utilcode.util.FileUtils.copy(p0, p1, p2);
    }

    public static boolean copy(final java.lang.String p0, final java.lang.String p1, final com.blankj.utilcode.util.FileUtils.OnReplaceListener p2) {
        return com.blankj.utilcode.util.FileUtils.copy(p0, p1, p2);
    }

    public static boolean createOrExistsDir(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(p0);
    }

    public static boolean createOrExistsDir(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(p0);
    }

    public static boolean createOrExistsFile(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(p0);
    }

    public static boolean createOrExistsFile(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(p0);
    }

    public static boolean delete(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.delete(p0);
    }

    public static boolean delete(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.delete(p0);
    }

    public static boolean deleteAllInDir(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(p0);
    }

    public static boolean deleteAllInDir(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(p0);
    }

    public static java.lang.String getFileExtension(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(p0);
    }

    public static java.lang.String getFileExtension(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(p0);
    }

    public static long getFileLength(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.getFileLength(p0);
    }

    public static java.lang.String getFileName(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.getFileName(p0);
    }

    public static java.lang.String getFileName(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.getFileName(p0);
    }

    public static java.lang.String getFileNameNoExtension(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(p0);
    }

    public static java.lang.String getFileNameNoExtension(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(p0);
    }

    public static long getLength(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.getLength(p0);
    }

    public static long getLength(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.getLength(p0);
    }

    public static java.lang.String getSize(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.getSize(p0);
    }

    public static java.lang.String getSize(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.getSize(p0);
    }

    public static boolean isFile(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.isFile(p0);
    }

    public static boolean isFile(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.isFile(p0);
    }

    public static boolean isFileExists(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(p0);
    }

    public static boolean isFileExists(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(p0);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.lang.String p0) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(p0);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.io.File p0) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(p0);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.io.File p0, final boolean p1) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(p0, p1);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.lang.String p0, final boolean p1) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(p0, p1);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.io.File p0, final java.util.Comparator<java.io.File> p1) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(p0, p1);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.lang.String p0, final java.util.Comparator<java.io.File> p1) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(p0, p1);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.io.File p0, final boolean p1, final java.util.Comparator<java.io.File> p2) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(p0, p1, p2);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.lang.String p0, final boolean p1, final java.util.Comparator<java.io.File> p2) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(p0, p1, p2);
    }

    public static boolean move(final java.lang.String p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.FileUtils.move(p0, p1);
    }

    public static boolean move(final java.io.File p0, final java.io.File p1) {
        return com.blankj.utilcode.util.FileUtils.move(p0, p1);
    }

    public static boolean move(final java.lang.String p0, final java.lang.String p1, final com.blankj.utilcode.util.FileUtils.OnReplaceListener p2) {
        return com.blankj.utilcode.util.FileUtils.move(p0, p1, p2);
    }

    public static boolean move(final java.io.File p0, final java.io.File p1, final com.blankj.utilcode.util.FileUtils.OnReplaceListener p2) {
        return com.blankj.utilcode.util.FileUtils.move(p0, p1, p2);
    }

    public static boolean rename(final java.io.File p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.FileUtils.rename(p0, p1);
    }

    public static boolean rename(final java.lang.String p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.FileUtils.rename(p0, p1);
    }

    public interface OnReplaceListener extends com.blankj.utilcode.util.FileUtils.OnReplaceListener {
    }
}
