package com.ef.frame.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Shares a screenshot through the system's share sheet. */
public class ScreenShotShareManager {

    private final Activity activity;

    public ScreenShotShareManager(Activity activity) {
        this.activity = activity;
    }

    public void shareSceenShotPic(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".pf.utilcode.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** The share sheet returns nothing the app needs. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
