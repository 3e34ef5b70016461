package com.ef.chat.utils;

import android.widget.ImageView;

/**
 * Shows a file's type icon, by its type (extension) or by its path; the icons are IMStruct002Util's.
 */
public class FileTypeIconUtil {

    public static void setFileIconByFileType(ImageView imageView, String fileType) {
        imageView.setImageResource(IMStruct002Util.getFileIcon("." + (fileType == null ? "" : fileType)));
    }

    public static void setFileIconByFilePath(ImageView imageView, String filePath) {
        imageView.setImageResource(IMStruct002Util.getFileIcon(filePath));
    }
}
