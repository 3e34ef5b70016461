package com.ef.chat.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.ef.frame.utils.GlobalAppPathManager;
import com.pf.utilcode.util.UriUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of chat messages on this device: where files are kept, where secret files are kept
 * encrypted and decrypted for viewing, and how a file is opened in another app.
 */
public class FileUtil {
    /** Files of file messages, by message id. */
    public static final String filePath = GlobalAppPathManager.DOWN_LOAD + "/chatfile";
    /** Encrypted secret files as downloaded (ends in "/"). */
    public static final String encryptFilePath = GlobalAppPathManager.DOWN_LOAD + "/.secret/";
    /** Secret files decrypted for viewing; emptied when the viewer closes (ends in "/"). */
    public static final String decryptTemp = GlobalAppPathManager.DOWN_LOAD + "/.secret_temp/";

    static {
        // the secret file page writes its encrypted files here without making the folder
        new File(encryptFilePath).mkdirs();
    }

    /** When the file was last changed, as "yyyy-MM-dd HH:mm"; "" when there is no such file. */
    public static String getFileEditTime(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    /** An intent that opens the file in an app for its type; null when the file doesn't exist. */
    public static Intent openFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Uri uri = UriUtils.file2Uri(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
