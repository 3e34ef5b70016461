/* Stand-in for the Baidu Map SDK (an outside map service, not served): called members only. */
package com.baidu.mapapi.map;

/** A marker's image: a drawable resource. */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
