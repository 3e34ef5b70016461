package com.jaltatec.constant;

import com.ef.util.AndroidEnvironmentVariable;

import java.util.Map;

/**
 * The app's settings and login state: the values of assets/setting.properties (copied in by
 * saveMap at start) and those set at run time, kept by AndroidEnvironmentVariable. A value that
 * a data source of EnvironmentDataSourceManager holds (e.g. the remote res settings) wins.
 */
public class EnvironmentVariable extends AndroidEnvironmentVariable {

    /**
     * The setting's value, or "" when it is unset.
     */
    public static String getProperty(String key) {
        return getProperty(key, "");
    }

    public static String getProperty(String key, String defaultValue) {
        String value = EnvironmentDataSourceManager.getInstance().get(key);
        if (value != null) {
            return value;
        }
        return AndroidEnvironmentVariable.getProperty(key, defaultValue);
    }

    /**
     * Stores every entry of the map as a setting.
     */
    public static void saveMap(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            setProperty(entry.getKey(), entry.getValue());
        }
    }

    public static String getChatUserId(String defaultValue) {
        return getProperty("chatUserId", defaultValue);
    }

    public static void setChatUserId(String chatUserId) {
        setProperty("chatUserId", chatUserId);
    }

    public static void setChatPassword(String chatPassword) {
        setProperty("chatPassword", chatPassword);
    }

    /**
     * The id of the IM server (base station) the app is connected to.
     */
    public static void setCurrentBaseStationId(String baseStationId) {
        setProperty("currentBaseStationId", baseStationId);
    }
}
