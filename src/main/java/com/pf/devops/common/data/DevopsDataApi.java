package com.pf.devops.common.data;

import com.pf.devops.common.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records analytics events. Each event is kept as {"event", "time", "data"} in the SDK store
 * under "events", newest last, at most MAX_EVENTS.
 */
public final class DevopsDataApi {
    private static final int MAX_EVENTS = 200;
    private static final DevopsDataApi INSTANCE = new DevopsDataApi();

    private DevopsDataApi() {
    }

    public static DevopsDataApi getInstance() {
        return INSTANCE;
    }

    public synchronized void trackInternal(String eventName, JSONObject properties) {
        try {
            JSONArray events = new JSONArray(DataOperationWrapper.getString("events", "[]"));
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
            event.put("data", properties);
            events.put(event);
            JSONArray kept = new JSONArray();
            for (int i = Math.max(0, events.length() - MAX_EVENTS); i < events.length(); i++) {
                kept.put(events.get(i));
            }
            DataOperationWrapper.putString("events", kept.toString());
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
}
