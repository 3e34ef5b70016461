/* Stand-in for the Baidu Location SDK (a device location service, not served): called members only. */
package com.baidu.location;

/** How to locate; only the scan span (0: one fix) changes what the stand-in does. */
public class LocationClientOption {
    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setNeedNewVersionRgc(boolean need) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
