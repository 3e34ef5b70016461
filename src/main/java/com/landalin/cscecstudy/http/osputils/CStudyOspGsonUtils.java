package com.landalin.cscecstudy.http.osputils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses platform answers that arrive as strings.
 */
public class CStudyOspGsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T jsonToBean(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
