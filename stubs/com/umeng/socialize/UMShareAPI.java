// Stand-in for the Umeng share SDK (U-Share, an outside service not served here): the share board
// is a plain list dialog of the added buttons; sending to WeChat or QQ needs their apps, which
// this machine lacks, so a send reports an error to the listener.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    /** Declared as by share SDK 7.1.0 and later: the served Umeng common library looks for it and toasts when it is missing. */
    private static boolean isZyb;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
