package com.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pf.utilcode.util.UriUtils;

import java.io.File;

/**
 * Hands a file to the system share sheet.
 */
public class SystemShareUtils {

    public static void shareFile(Context context, String filePath) {
        shareFile(context, new File(filePath).getName(), filePath);
    }

    public static void shareFile(Context context, String fileName, String filePath) {
        Uri uri = UriUtils.file2Uri(new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(FileIntentUtils.getMimeType(filePath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, fileName);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
