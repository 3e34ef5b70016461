package com.landalin.invoiceocrlib.utils.camerautils;

/**
 * What a camera screen offers: switch camera, take a picture, zoom, release.
 */
public interface ICameraOperation {

    void switchCamera();

    boolean takePicture();

    int getMaxZoom();

    void setZoom(int zoom);

    int getZoom();

    void releaseCamera();
}
