package com.ef.utils;

import java.lang.reflect.Field;

import com.jaltatec.util.AppContext;

/**
 * Strings of the app's resources, in the language the app is set to.
 */
public class ResStringUtil {

    public static String getString(int resId) {
        return AppContext.getInstance().getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return AppContext.getInstance().getResources().getString(resId, formatArgs);
    }

    /**
     * The id of the resource named name in an R class (e.g. R.string.class), or 0 if it has none.
     */
    public static int getResIdByString(Class<?> rClass, String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        try {
            Field field = rClass.getField(name);
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            return 0;
        }
    }
}
