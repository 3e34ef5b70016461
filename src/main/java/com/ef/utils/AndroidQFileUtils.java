package com.ef.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files under scoped storage (Android 10 and later): reading private files through the content
 * resolver and copying them into the shared media collections.
 */
public class AndroidQFileUtils {

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    /**
     * The Uri other apps may read the file by (the app's file provider).
     */
    public static Uri getFileUri(String path) {
        return UriUtils.file2Uri(new File(path));
    }

    public static AssetFileDescriptor getAssetFileDescriptor(String path) throws FileNotFoundException {
        return getAssetFileDescriptor(Uri.fromFile(new File(path)));
    }

    public static AssetFileDescriptor getAssetFileDescriptor(Uri uri) throws FileNotFoundException {
        return AppContext.getInstance().getContentResolver().openAssetFileDescriptor(uri, "r");
    }

    /**
     * Whether a file is at that path in shared storage (e.g. a picture saved to the album before).
     */
    public static boolean isAndroidQFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Copies a private file into the shared collection (e.g. MediaStore.Images.Media
     * .EXTERNAL_CONTENT_URI) under relativeDir, named displayName; false when it fails.
     */
    public static boolean copyPrivateToPublic(String sourcePath, String displayName, String relativeDir, Uri collection) {
        ContentResolver resolver = AppContext.getInstance().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(displayName));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeDir);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(relativeDir);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, displayName).getAbsolutePath());
        }
        Uri target = resolver.insert(collection, values);
        if (target == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = resolver.openOutputStream(target)) {
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            resolver.delete(target, null, null);
            return false;
        }
    }
}
