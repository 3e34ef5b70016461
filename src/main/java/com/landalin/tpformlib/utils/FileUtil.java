package com.landalin.tpformlib.utils;

import java.util.Locale;

/**
 * File helpers of the form attachments.
 */
public class FileUtil {

    private FileUtil() {
    }

    /** A byte count as text: "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String GetFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.getDefault(), "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
