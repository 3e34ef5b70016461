package com.ef.imsdklib.message.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息体 JSON 的解析
 */
public class JSONUtil {

    /**
     * 解析成 JsonObject；不是 JSON 对象时给空对象
     */
    public static JsonObject parseJson(String json) {
        try {
            JsonElement element = JsonParser.parseString(json == null ? "" : json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    public static Map<String, Object> toMap(JsonObject jsonObject) {
        Map<String, Object> map = new Gson().fromJson(jsonObject, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }
}
