package com.ef.utils.luban;

import java.io.File;

/**
 * Hears an asynchronous compression, once per picture, on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
