/*
 * Asks the platform media scanner to index files so they appear in the gallery; the File and List
 * overloads pass each path, one at a time, to the varargs String overload.
 */
package com.galvolia.photos.utils.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class MediaScannerConnectionUtils {


    /**
     * 刷新图库
     *
     * @param filePath 文件路径
     */
    public static void refresh(Context context, String... filePath) {
        // The application context is used rather than the caller's, and no MIME types or
        // completion callback are supplied.
        MediaScannerConnection.scanFile(context.getApplicationContext(), filePath, null, null);
    }

    /**
     * 刷新图库
     */
    public static void refresh(Context context, File... files) {
        for (File file : files) {
            // Each file starts its own scan call rather than one batched call.
            refresh(context, file.getAbsolutePath());
        }
    }

    /**
     * 刷新图库
     */
    public static void refresh(Context context, List<String> filePathList) {
        Iterator<String> iterator = filePathList.iterator();
        while (iterator.hasNext()) {
            refresh(context, iterator.next());
        }
    }


}
