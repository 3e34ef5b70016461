package com.ef.utils;

import java.util.Map;

/**
 * JSON to and from beans; the IM SDK's GsonUtil does the work.
 */
public class GsonUtil {

    public static String gsonString(Object object) {
        return com.ef.imsdklib.message.utils.GsonUtil.gsonString(object);
    }

    public static <T> T gsonToBean(String gsonString, Class<T> cls) {
        return com.ef.imsdklib.message.utils.GsonUtil.gsonToBean(gsonString, cls);
    }

    public static <T> Map<String, T> gsonToMaps(String gsonString) {
        return com.ef.imsdklib.message.utils.GsonUtil.gsonToMaps(gsonString);
    }
}
