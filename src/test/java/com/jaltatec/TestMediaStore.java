package com.jaltatec;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The device's media store in a test: one image row for each file in files, newest first, each added just now. */
public class TestMediaStore extends ContentProvider {
    public static final List<File> files = new ArrayList<>();

    /** Makes this the media store, holding just these pictures (newest first). */
    public static void hold(File... pictures) {
        files.clear();
        files.addAll(Arrays.asList(pictures));
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        MatrixCursor rows = new MatrixCursor(columns) {
            // the platform's cursor hands a text column's blob with its closing NUL
            @Override
            public byte[] getBlob(int column) {
                return (getString(column) + "\0").getBytes(StandardCharsets.UTF_8);
            }
        };
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case MediaStore.Files.FileColumns.DATA: row[c] = file.getPath(); break;
                    case MediaStore.Files.FileColumns.DISPLAY_NAME: row[c] = file.getName(); break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE: row[c] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                    case MediaStore.Files.FileColumns.SIZE: row[c] = file.length(); break;
                    case MediaStore.Files.FileColumns._ID: row[c] = i + 1; break;
                    case MediaStore.Files.FileColumns.MIME_TYPE: row[c] = "image/png"; break;
                    case MediaStore.Files.FileColumns.DATE_ADDED: row[c] = System.currentTimeMillis() / 1000; break;
                    default: row[c] = 0;
                }
            }
            rows.addRow(row);
        }
        return rows;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
