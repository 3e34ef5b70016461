package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's FileUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.FileUtils.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean copy(final java.lang.String srcPath, final java.lang.String destPath) {
        return com.blankj.utilcode.util.FileUtils.copy(srcPath, destPath);
    }

    public static boolean copy(final java.io.File src, final java.io.File dest) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }

    public static boolean copy(final java.io.File src, final java.io.File dest, final com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest, listener);
    }

    public static boolean copy(final java.lang.String srcPath, final java.lang.String destPath, final com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.copy(srcPath, destPath, listener);
    }

    public static boolean createOrExistsDir(final java.lang.String dirPath) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath);
    }

    public static boolean createOrExistsDir(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(file);
    }

    public static boolean createOrExistsFile(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
    }

    public static boolean createOrExistsFile(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(filePath);
    }

    public static boolean delete(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    public static boolean delete(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.delete(filePath);
    }

    public static boolean deleteAllInDir(final java.io.File dir) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(dir);
    }

    public static boolean deleteAllInDir(final java.lang.String dirPath) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(dirPath);
    }

    public static java.lang.String getFileExtension(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(filePath);
    }

    public static java.lang.String getFileExtension(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(file);
    }

    public static long getFileLength(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileLength(filePath);
    }

    public static java.lang.String getFileName(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.getFileName(file);
    }

    public static java.lang.String getFileName(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileName(filePath);
    }

    public static java.lang.String getFileNameNoExtension(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(file);
    }

    public static java.lang.String getFileNameNoExtension(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(filePath);
    }

    public static long getLength(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.getLength(file);
    }

    public static long getLength(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.getLength(filePath);
    }

    public static java.lang.String getSize(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.getSize(filePath);
    }

    public static java.lang.String getSize(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.getSize(file);
    }

    public static boolean isFile(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.isFile(file);
    }

    public static boolean isFile(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFile(filePath);
    }

    public static boolean isFileExists(final java.lang.String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(filePath);
    }

    public static boolean isFileExists(final java.io.File file) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(file);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.lang.String dirPath) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.io.File dir) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dir);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.io.File dir, final boolean isRecursive) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dir, isRecursive);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.lang.String dirPath, final boolean isRecursive) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath, isRecursive);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.io.File dir, final java.util.Comparator<java.io.File> comparator) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dir, comparator);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.lang.String dirPath, final java.util.Comparator<java.io.File> comparator) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath, comparator);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.io.File dir, final boolean isRecursive, final java.util.Comparator<java.io.File> comparator) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dir, isRecursive, comparator);
    }

    public static java.util.List<java.io.File> listFilesInDir(final java.lang.String dirPath, final boolean isRecursive, final java.util.Comparator<java.io.File> comparator) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath, isRecursive, comparator);
    }

    public static boolean move(final java.lang.String srcPath, final java.lang.String destPath) {
        return com.blankj.utilcode.util.FileUtils.move(srcPath, destPath);
    }

    public static boolean move(final java.io.File src, final java.io.File dest) {
        return com.blankj.utilcode.util.FileUtils.move(src, dest);
    }

    public static boolean move(final java.lang.String srcPath, final java.lang.String destPath, final com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.move(srcPath, destPath, listener);
    }

    public static boolean move(final java.io.File src, final java.io.File dest, final com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.move(src, dest, listener);
    }

    public static boolean rename(final java.io.File file, final java.lang.String newName) {
        return com.blankj.utilcode.util.FileUtils.rename(file, newName);
    }

    public static boolean rename(final java.lang.String filePath, final java.lang.String newName) {
        return com.blankj.utilcode.util.FileUtils.rename(filePath, newName);
    }

    public interface OnReplaceListener extends com.blankj.utilcode.util.FileUtils.OnReplaceListener {
    }
}
