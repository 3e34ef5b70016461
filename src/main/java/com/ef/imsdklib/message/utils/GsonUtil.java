/*
 * Converts between objects and JSON text through one Gson instance created when the class loads
 * and shared by every method. The typed parsers pass a Class, or build a Type with TypeToken, so
 * Gson knows the target type; the two map parsers have no runtime type for T. Only gsonToBean
 * turns malformed JSON into null, while the other parsers let JsonSyntaxException propagate.
 */
package com.ef.imsdklib.message.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class GsonUtil {
    /**
     * 形成json对象
     */
    private static Gson gson = new Gson();

    private GsonUtil() {

    }

    /**
     * 讲一个对象转成json字符串
     *
     * @return String
     */
    public static String gsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 将json字符串装成一个JavaBean
     *
     * @return T
     */
    public static <T> T gsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            try {
                // Malformed JSON is caught and gives null; Gson's fromJson also returns null for
                // null or empty input.
                t = gson.fromJson(gsonString, cls);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * 将json字符串装成相应的集合
     *
     * @return List<T>
     */
    public static <T> List<T> gsonToList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            // getParameterized builds List<cls> at runtime, so elements come back as real cls
            // instances, not generic maps.
            list = gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
        }
        return list;
    }

    /**
     * 将json字符串装成List<Map<String,T>> ,转成数组类型。
     *
     * @return List<Map<String,T>>
     */
    public static <T> List<Map<String, T>> gsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased, so Gson sees an unresolved type variable and fills values as it would
            // for Object: JSON numbers become Double and nested objects become maps, whatever T
            // the caller names.
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 将json字符串装成Map<String,T>
     *
     * @return Map<String,T>
     */
    public static <T> Map<String, T> gsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

}
