package com.ef.utils;

/**
 * Callbacks of a {@link PublicAccoutDown} download of an app account's resource package, on the
 * main thread.
 */
public interface PublicAccoutDownInterface {

    /** @param progress percent downloaded, 0 to 100 */
    void updateProgress(float progress);

    void stop();

    /** @param path the downloaded zip */
    void downloadOver(String path);

    void error();

    void startDown(float progress);

    /** The package is unpacked. */
    void unZIPOVER();
}
