package com.ef.common.start;

import android.content.Context;
import android.os.Handler;

/**
 * Compares the server's upgrade information with the installed app and resource package and
 * updates them; sends {@code MSG_WHAT_CHECK_FINISHED} (2) to the handler once done. The app may
 * set its own through {@link AppVersionManager#setCheckVersionImpl(CheckVersionImpl)}.
 */
public interface CheckVersionImpl {

    /** @return true when an update dialog was shown */
    boolean checkAPKVersion(Context context, int checkType, String response, Handler checkUpdateHandler);
}
