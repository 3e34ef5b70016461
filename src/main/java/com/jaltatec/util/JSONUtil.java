package com.jaltatec.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads JSON texts of messages.
 */
public class JSONUtil {

    /**
     * The JSON object the text holds.
     */
    public static JsonObject parseJson(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
