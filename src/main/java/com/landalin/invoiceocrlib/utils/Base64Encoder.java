package com.landalin.invoiceocrlib.utils;

import android.util.Base64;

/**
 * Base64 text of an image's bytes, without line breaks, as the OCR service takes it.
 */
public class Base64Encoder {

    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
