package com.galvolia.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * Decode hints by code family; the scan screen reads QR codes only.
 */
public final class DecodeFormatManager {

    public static final Map<DecodeHintType, Object> QR_CODE_HINTS = com.king.zxing.DecodeFormatManager.QR_CODE_HINTS;

    private DecodeFormatManager() {
    }
}
