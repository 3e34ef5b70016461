package com.ef.common;

import android.content.Context;

/**
 * The shared request manager of the app: the requests of {@link BaseRequestManager} on the
 * app's common OkHttp client ({@link OkHttpClientManager}).
 */
public class TCommonRequestManager extends BaseRequestManager {

    private static volatile TCommonRequestManager mInstance;

    private TCommonRequestManager() {
        super();
    }

    public static TCommonRequestManager getInstance() {
        if (mInstance == null) {
            synchronized (TCommonRequestManager.class) {
                if (mInstance == null) {
                    mInstance = new TCommonRequestManager();
                }
            }
        }
        return mInstance;
    }

    /** The context is not kept; the one instance serves every caller. */
    public static TCommonRequestManager getInstance(Context context) {
        return getInstance();
    }
}
