/* Stand-in for the Baidu Location SDK (a device location service, not served): called members only. */
package com.baidu.location;

/** A position fix. */
public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    float direction;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }
}
