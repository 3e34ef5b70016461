/* Stand-in for the Baidu Map SDK (an outside map service, not served): called members only. */
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.jaltatec.util.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding through the platform's Geocoder: the addresses it knows near the point become
 * the places. Where it knows none (or there is no geocoder), the point itself is the one place,
 * named by its coordinates. The result is told on the main thread.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.poiList = new ArrayList<>();
        LatLng point = option.location;
        try {
            if (Geocoder.isPresent()) {
                List<Address> addresses = new Geocoder(AppContext.getInstance(), Locale.getDefault())
                        .getFromLocation(point.latitude, point.longitude, option.pageSize);
                for (Address address : addresses == null ? new ArrayList<Address>() : addresses) {
                    PoiInfo poi = new PoiInfo();
                    poi.name = address.getFeatureName();
                    poi.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getLocality();
                    poi.location = address.hasLatitude() && address.hasLongitude()
                            ? new LatLng(address.getLatitude(), address.getLongitude()) : point;
                    result.poiList.add(poi);
                }
            }
        } catch (Exception e) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        }
        if (result.poiList.isEmpty() && result.error == SearchResult.ERRORNO.NO_ERROR) {
            PoiInfo poi = new PoiInfo();
            poi.name = String.format(Locale.ROOT, "%.6f, %.6f", point.latitude, point.longitude);
            poi.address = poi.name;
            poi.location = point;
            result.poiList.add(poi);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
