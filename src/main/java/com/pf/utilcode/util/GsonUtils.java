package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's GsonUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.GsonUtils.
 */
public final class GsonUtils {

    private GsonUtils() {
    }

    public static <T> T fromJson(final java.io.Reader reader, final java.lang.reflect.Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(reader, type);
    }

    public static <T> T fromJson(final java.lang.String json, final java.lang.reflect.Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(final java.lang.String json, final java.lang.Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }

    public static <T> T fromJson(final java.io.Reader reader, final java.lang.Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(reader, type);
    }

    public static <T> T fromJson(final com.google.gson.Gson gson, final java.io.Reader reader, final java.lang.Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(gson, reader, type);
    }

    public static <T> T fromJson(final com.google.gson.Gson gson, final java.lang.String json, final java.lang.reflect.Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(gson, json, type);
    }

    public static <T> T fromJson(final com.google.gson.Gson gson, final java.io.Reader reader, final java.lang.reflect.Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(gson, reader, type);
    }

    public static <T> T fromJson(final com.google.gson.Gson gson, final java.lang.String json, final java.lang.Class<T> type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(gson, json, type);
    }

    public static java.lang.String toJson(final java.lang.Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(object);
    }

    public static java.lang.String toJson(final java.lang.Object src, final java.lang.reflect.Type typeOfSrc) {
        return com.blankj.utilcode.util.GsonUtils.toJson(src, typeOfSrc);
    }

    public static java.lang.String toJson(final com.google.gson.Gson gson, final java.lang.Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(gson, object);
    }

    public static java.lang.String toJson(final com.google.gson.Gson gson, final java.lang.Object src, final java.lang.reflect.Type typeOfSrc) {
        return com.blankj.utilcode.util.GsonUtils.toJson(gson, src, typeOfSrc);
    }
}
