package com.ef.common.component.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** Hands text or a file to the system's share sheet. */
public class SystemShareHelper {

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, ShareActionMenuInfo.SYSTEM_SHARE_NAME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareOneFile(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".pf.utilcode.provider", file);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime == null ? "*/*" : mime);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, ShareActionMenuInfo.SYSTEM_SHARE_NAME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
