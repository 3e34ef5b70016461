package com.ef.mobile.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.ef.mobile.model.UriFileBean;
import com.pf.utilcode.util.Utils;

import java.io.File;

/** Reads what the content resolver (or the file system, for file uris) knows of a uri. */
public class UriFileProcessor {

    public static UriFileBean getUriFileBeanByUri(Uri uri) {
        UriFileBean bean = new UriFileBean().setUri(uri);
        if (uri == null) {
            return bean;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            return bean.setFilePath(file.getAbsolutePath()).setDisplayName(file.getName())
                    .setFileSize(file.length())
                    .setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        }
        ContentResolver resolver = Utils.getApp().getContentResolver();
        bean.setMimeType(resolver.getType(uri));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int size = cursor.getColumnIndex(OpenableColumns.SIZE);
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (name != -1) {
                    bean.setDisplayName(cursor.getString(name));
                }
                if (size != -1) {
                    bean.setFileSize(cursor.getLong(size));
                }
                if (data != -1) {
                    bean.setFilePath(cursor.getString(data));
                }
            }
        } catch (RuntimeException e) {
            // A provider that cannot be queried leaves only the uri and its type.
        }
        return bean;
    }
}
