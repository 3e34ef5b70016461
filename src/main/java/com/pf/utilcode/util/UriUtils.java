package com.pf.utilcode.util;

import android.net.Uri;

import java.io.File;

/**
 * The app's copy of AndroidUtilCode's UriUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.UriUtils.
 */
public final class UriUtils {

    private UriUtils() {
    }

    public static Uri file2Uri(final File file) {
        return com.blankj.utilcode.util.UriUtils.file2Uri(file);
    }

    public static File uri2File(final Uri uri) {
        return com.blankj.utilcode.util.UriUtils.uri2File(uri);
    }
}
