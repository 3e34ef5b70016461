package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's UriUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.UriUtils.
 */
public final class UriUtils {

    private UriUtils() {
    }

    public static android.net.Uri file2Uri(final java.io.File file) {
        return com.blankj.utilcode.util.UriUtils.file2Uri(file);
    }

    public static java.io.File uri2File(final android.net.Uri uri) {
        return com.blankj.utilcode.util.UriUtils.uri2File(uri);
    }
}
