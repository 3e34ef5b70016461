/* Stand-in for the Baidu Map SDK (an outside map service, not served): called members only. */
package com.baidu.mapapi.map;

/** The plain map has no compass to show. */
public class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }
}
