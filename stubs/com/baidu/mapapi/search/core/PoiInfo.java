/* Stand-in for the Baidu Map SDK (an outside map service, not served): called members only. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A place: its name, address and point. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
