package com.lb.offline.webview.utils;

import com.google.gson.Gson;

/**
 * JSON of the offline packages; text that isn't valid JSON gives null.
 */
public class OfflineGsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
