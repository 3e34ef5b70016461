/*
 * Queries Android's MediaStore for media files that sit directly inside one folder and turns each
 * row into a UriFileBean for the picture picker. The single static method picks one of three
 * media-type filters, runs a prefix LIKE query sorted by modification time, then walks the cursor,
 * drops rows outside the folder and fills a bean per row with id, path, type, name, size, MIME
 * type and duration. Video length comes from the stored duration column when it has a value;
 * otherwise it is computed by JFMessagePicturePickView helpers.
 */
package com.ef.common.photo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ef.mobile.model.UriFileBean;
import com.ef.utils.Utils;
import com.jaltatec.util.AppContext;

import java.util.ArrayList;

public class PhotoUtils {

    /**
     * Lists MediaStore external files whose path starts with fileRootPath, newest first.
     * mode 102 gives images only. Otherwise the static picker mode, not this argument,
     * decides: mode 101 gives images and videos, anything else videos only.
     */
    public static ArrayList<UriFileBean> getFolderFiles(String fileRootPath, int mode) {
        // Assigned by exactly one of the three branches below; the query may still return null,
        // which is checked after them.
        Cursor cursor;
        ContentResolver cr = AppContext.getInstance().getContentResolver();
        // The appended "/%" makes LIKE a prefix match on the folder; rows in subfolders are
        // skipped below so only files directly inside the folder are listed.
        String dirPrefix = fileRootPath.endsWith("/") ? fileRootPath : fileRootPath + "/";
        String[] selectionArgs = new String[]{dirPrefix + "%"};
        // The three branches differ only in the MEDIA_TYPE clause and, in the last, the column
        // order; the bound prefix argument and the DATE_MODIFIED DESC sort are the same in all of
        // them.
        if (mode == JFPicturePickPhotoWallActivity.MODE_PIC_ONLY) {
            String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Video.Media.DURATION, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE,MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.PARENT};
            // The media type constants are concatenated into the SQL text, while the folder
            // pattern is passed as the bound ? argument.
            String selection = MediaStore.Files.FileColumns.DATA + " like ?" + " and (" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ")";
            cursor = cr.query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        } else if (JFPicturePickPhotoWallActivity.mode == JFPicturePickPhotoWallActivity.MODE_PIC_VIDEO) {
            String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Video.Media.DURATION, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE,MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.PARENT};
            String selection = MediaStore.Files.FileColumns.DATA + " like ?" + " and (" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
            cursor = cr.query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        } else {
            String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Video.Media.DURATION, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.PARENT};
            String selection = MediaStore.Files.FileColumns.DATA + " like ?" + " and (" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
            cursor = cr.query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        }
        ArrayList<UriFileBean> files = new ArrayList<>();
        // A null cursor or one with no rows gives an empty list, never null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    String filePath = cursor.getString(columnIndex);
                    // The LIKE match is only a pre-filter, since SQLite LIKE treats _ and % in the
                    // folder name as wildcards and ignores ASCII case. startsWith re-checks the
                    // exact prefix, and any '/' after it marks a file in a subfolder. Example:
                    // "/sdcard/DCIM/" has length 13, so "/sdcard/DCIM/a.jpg" is kept, while
                    // "/sdcard/DCIM/Camera/a.jpg" has a '/' at index 19 and is skipped. continue
                    // jumps to the moveToNext test, so skipped rows still advance the cursor.
                    if (filePath == null || !filePath.startsWith(dirPrefix) || filePath.indexOf('/', dirPrefix.length()) != -1) {
                        continue;
                    }
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));

                    long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                    int mediaType;
                    // Falls back to the video type only when MEDIA_TYPE is absent from the cursor.
                    if (cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE) != -1) {
                        mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
                    } else {
                        mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                    }
                    // Each setter returns the bean, which allows the chain; the duration fields
                    // are filled in afterwards.
                    UriFileBean uriFileBean = new UriFileBean()
                            .setId(id)
                            .setFilePath(filePath)
                            .setType(mediaType)
                            .setDisplayName(displayName)
                            .setFileSize(fileSize)
                            .setMimeType(mimeType)
                    ;
                    if (cursor.getColumnIndex(MediaStore.Video.Media.DURATION)!=-1) {
                        // Null only for a video whose duration text is empty; every other row,
                        // images included, takes getLong of the column.
                        Long videoDuration = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                                && TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)))
                                ? null : cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        if (videoDuration == null) {
                            // The duration is computed from the bean's content uri instead, and
                            // the raw duration stays unset.
                            uriFileBean.setVideoDuration(JFMessagePicturePickView.getVideoDuration(uriFileBean.getUri()));
                        } else {
                            // A known duration is stored twice: as formatted text and as the raw
                            // long.
                            uriFileBean.setVideoDuration(Utils.formatTime(videoDuration));
                            uriFileBean.setDuration(videoDuration);
                        }
                    }else{//部分手机 无法从数据库中获取视频时长
                        uriFileBean.setVideoDuration(JFMessagePicturePickView.getVideoDurationByPath(uriFileBean.getFilePath()));
                    }
                    files.add(uriFileBean);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return files;
    }

}
