/* Stand-in for the Baidu Location SDK (a device location service, not served): called members only. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
