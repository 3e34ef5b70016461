/* Stand-in for the Baidu Map SDK (an outside map service, not served): called members only. */
package com.baidu.mapapi.search.sug;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.jaltatec.util.AppContext;

import java.util.List;
import java.util.Locale;

/**
 * Place suggestions through the platform's Geocoder (the keyword, in the given city when limited
 * to it); with no geocoder or no match the result is empty. Told on the main thread.
 */
public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult result = new SuggestionResult();
        try {
            if (Geocoder.isPresent() && option.keyword != null) {
                String query = option.cityLimit && option.city != null ? option.city + option.keyword : option.keyword;
                List<Address> addresses = new Geocoder(AppContext.getInstance(), Locale.getDefault())
                        .getFromLocationName(query, 10);
                for (Address address : addresses) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = address.getFeatureName();
                    info.city = address.getLocality() == null ? "" : address.getLocality();
                    info.district = address.getSubLocality() == null ? "" : address.getSubLocality();
                    info.pt = address.hasLatitude() && address.hasLongitude()
                            ? new LatLng(address.getLatitude(), address.getLongitude()) : null;
                    result.suggestions.add(info);
                }
            }
        } catch (Exception e) {
            result.error = SuggestionResult.ERRORNO.NETWORK_ERROR;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
