package com.pelrofen.sdk.vpumorecardpicprekv.utils;

/**
 * Result of one card recognition: the recognised fields as JSON text, or an error code.
 */
public interface IRecogStatusListener {

    void onRecognizeSuccess(String result);

    void onRecognizeError(int errorCode);
}
