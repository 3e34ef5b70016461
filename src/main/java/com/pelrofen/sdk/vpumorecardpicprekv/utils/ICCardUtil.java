package com.pelrofen.sdk.vpumorecardpicprekv.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * Plain stand-in for the card-recognition engine (ID and business cards), a device SDK with a
 * native library that this build doesn't have. It keeps the engine's calling rules: recognition
 * needs a successful initialisation with a key, and an image; with no engine present every
 * recognition then ends in {@link #ERROR_NO_ENGINE}.
 */
public class ICCardUtil {

    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_NO_IMAGE = -2;
    public static final int ERROR_NO_ENGINE = -3;

    private static volatile String appKey;

    private ICCardUtil() {
    }

    /** Initialises the engine with the app's key; an empty key leaves it uninitialised. */
    public static void initICCardRecognizer(Context context, String key) {
        appKey = TextUtils.isEmpty(key) ? null : key;
        LogUtils.d("ICCardUtil init " + (appKey != null));
    }

    /** Recognises the card on bitmap and reports to listener. */
    public static void recognizeCardBmp(Bitmap bitmap, String cardType, IRecogStatusListener listener) {
        if (listener == null) {
            return;
        }
        if (appKey == null) {
            listener.onRecognizeError(ERROR_NOT_INIT);
        } else if (bitmap == null) {
            listener.onRecognizeError(ERROR_NO_IMAGE);
        } else {
            listener.onRecognizeError(ERROR_NO_ENGINE);
        }
    }
}
