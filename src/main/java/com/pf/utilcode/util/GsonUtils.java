package com.pf.utilcode.util;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * The app's copy of AndroidUtilCode's GsonUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.GsonUtils.
 */
public final class GsonUtils {

    private GsonUtils() {
    }

    public static <T> T fromJson(final Reader reader, final Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(reader, type);
    }

    public static <T> T fromJson(final String json, final Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(final String json, final Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(final Reader reader, final Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(reader, type);
    }

    public static <T> T fromJson(final Gson gson, final Reader reader, final Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(gson, reader, type);
    }

    public static <T> T fromJson(final Gson gson, final String json, final Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(gson, json, type);
    }

    public static <T> T fromJson(final Gson gson, final Reader reader, final Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(gson, reader, type);
    }

    public static <T> T fromJson(final Gson gson, final String json, final Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(gson, json, type);
    }

    public static String toJson(final Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(object);
    }

    public static String toJson(final Object src, final Type typeOfSrc) {
        return com.blankj.utilcode.util.GsonUtils.toJson(src, typeOfSrc);
    }

    public static String toJson(final Gson gson, final Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(gson, object);
    }

    public static String toJson(final Gson gson, final Object src, final Type typeOfSrc) {
        return com.blankj.utilcode.util.GsonUtils.toJson(gson, src, typeOfSrc);
    }
}
