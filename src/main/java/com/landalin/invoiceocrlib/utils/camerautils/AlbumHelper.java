package com.landalin.invoiceocrlib.utils.camerautils;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Reaches the phone's album (media store) for the invoice camera.
 */
public class AlbumHelper {

    private static AlbumHelper instance;
    private ContentResolver contentResolver;

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (contentResolver == null) {
            contentResolver = context.getContentResolver();
        }
    }
}
