/* Stand-in for the Baidu Map SDK (an outside map service, not served): called members only. */
package com.baidu.mapapi.map;

/** What an overlay is made from. */
public abstract class OverlayOptions {
    abstract Overlay createOverlay(BaiduMap map);
}
