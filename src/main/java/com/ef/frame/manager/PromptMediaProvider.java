package com.ef.frame.manager;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jaltatec.util.AppContext;

/**
 * Finds the photo the user took or saved last, if it was added within the given number of
 * seconds, for the chat's "send the picture you just took" prompt.
 */
public class PromptMediaProvider {
    private final long maxAgeSeconds;

    public PromptMediaProvider(long maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }

    /** The newest image's content Uri, or null when there is none that recent (or no access). */
    public Uri getLatestImage() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = AppContext.getInstance().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            long addedSeconds = cursor.getLong(1);
            if (System.currentTimeMillis() / 1000 - addedSeconds > maxAgeSeconds) {
                return null;
            }
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
