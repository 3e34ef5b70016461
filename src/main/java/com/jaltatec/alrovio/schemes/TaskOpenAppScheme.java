/*
 * Brings this app to the front by launching its own package, then closes the calling Activity; the
 * position and the intent are not used.
 */
package com.jaltatec.alrovio.schemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.frame.utils.UriSchemeFactory;
import com.pf.utilcode.util.AppUtils;

/**
 * 打开本app
 */
public class TaskOpenAppScheme implements UriSchemeFactory.ISchemeProcessor {
    @Override
    public void doActioin(Context context, int position, Intent intent) {
        AppUtils.launchApp(AppUtils.getAppPackageName());
        ((Activity) context).finish();
    }
}
