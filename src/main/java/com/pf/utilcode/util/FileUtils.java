package com.pf.utilcode.util;

import java.io.File;
import java.util.Comparator;
import java.util.List;

/**
 * The app's copy of AndroidUtilCode's FileUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.FileUtils.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean copy(final String srcPath, final String destPath) {
        return com.blankj.utilcode.util.FileUtils.copy(srcPath, destPath);
    }

    public static boolean copy(final File src, final File dest) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }

    public static boolean copy(final File src, final File dest, final com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest, listener);
    }

    public static boolean copy(final String srcPath, final String destPath, final com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.copy(srcPath, destPath, listener);
    }

    public static boolean createOrExistsDir(final String dirPath) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath);
    }

    public static boolean createOrExistsDir(final File file) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(file);
    }

    public static boolean createOrExistsFile(final File file) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
    }

    public static boolean createOrExistsFile(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(filePath);
    }

    public static boolean delete(final File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    public static boolean delete(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.delete(filePath);
    }

    public static boolean deleteAllInDir(final File dir) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(dir);
    }

    public static boolean deleteAllInDir(final String dirPath) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(dirPath);
    }

    public static String getFileExtension(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(filePath);
    }

    public static String getFileExtension(final File file) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(file);
    }

    public static long getFileLength(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileLength(filePath);
    }

    public static String getFileName(final File file) {
        return com.blankj.utilcode.util.FileUtils.getFileName(file);
    }

    public static String getFileName(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileName(filePath);
    }

    public static String getFileNameNoExtension(final File file) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(file);
    }

    public static String getFileNameNoExtension(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(filePath);
    }

    public static long getLength(final File file) {
        return com.blankj.utilcode.util.FileUtils.getLength(file);
    }

    public static long getLength(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.getLength(filePath);
    }

    public static String getSize(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.getSize(filePath);
    }

    public static String getSize(final File file) {
        return com.blankj.utilcode.util.FileUtils.getSize(file);
    }

    public static boolean isFile(final File file) {
        return com.blankj.utilcode.util.FileUtils.isFile(file);
    }

    public static boolean isFile(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFile(filePath);
    }

    public static boolean isFileExists(final String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(filePath);
    }

    public static boolean isFileExists(final File file) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(file);
    }

    public static List<File> listFilesInDir(final String dirPath) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath);
    }

    public static List<File> listFilesInDir(final File dir) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dir);
    }

    public static List<File> listFilesInDir(final File dir, final boolean isRecursive) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dir, isRecursive);
    }

    public static List<File> listFilesInDir(final String dirPath, final boolean isRecursive) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath, isRecursive);
    }

    public static List<File> listFilesInDir(final File dir, final Comparator<File> comparator) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dir, comparator);
    }

    public static List<File> listFilesInDir(final String dirPath, final Comparator<File> comparator) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath, comparator);
    }

    public static List<File> listFilesInDir(final File dir, final boolean isRecursive, final Comparator<File> comparator) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dir, isRecursive, comparator);
    }

    public static List<File> listFilesInDir(final String dirPath, final boolean isRecursive, final Comparator<File> comparator) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDir(dirPath, isRecursive, comparator);
    }

    public static boolean move(final String srcPath, final String destPath) {
        return com.blankj.utilcode.util.FileUtils.move(srcPath, destPath);
    }

    public static boolean move(final File src, final File dest) {
        return com.blankj.utilcode.util.FileUtils.move(src, dest);
    }

    public static boolean move(final String srcPath, final String destPath, final com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.move(srcPath, destPath, listener);
    }

    public static boolean move(final File src, final File dest, final com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.move(src, dest, listener);
    }

    public static boolean rename(final File file, final String newName) {
        return com.blankj.utilcode.util.FileUtils.rename(file, newName);
    }

    public static boolean rename(final String filePath, final String newName) {
        return com.blankj.utilcode.util.FileUtils.rename(filePath, newName);
    }

    public interface OnReplaceListener extends com.blankj.utilcode.util.FileUtils.OnReplaceListener {
    }
}
