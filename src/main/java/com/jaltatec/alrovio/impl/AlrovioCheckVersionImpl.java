package com.jaltatec.alrovio.impl;

import android.content.Context;
import android.os.Handler;

import com.ef.common.start.CheckVersionImpl;

/**
 * The app's version check: hands the server's upgrade information to this app's
 * {@link APKUpdateControl}, which updates the APK and the resource package.
 */
public class AlrovioCheckVersionImpl implements CheckVersionImpl {

    @Override
    public boolean checkAPKVersion(Context context, int checkType, String response, Handler checkUpdateHandler) {
        return new APKUpdateControl(checkType).checkAPKVersion(context, response, checkUpdateHandler);
    }
}
