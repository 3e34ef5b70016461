/*
 * Reads typed values from a raw Map by name, falling back to an optional ESPRowSet and then to a
 * default, and writes values where null means removal. Each typed getter goes through getObject
 * and returns the value only when it has the requested type, so a stored value of another type is
 * never converted. The put methods all go through putObject.
 */
package com.jaltatec.builder.base.util;

import com.jaltatec.builder.base.data.ESPRowSet;

import java.util.Date;
import java.util.Map;

public final class MapUtil {

    // ==================================================================
    //
    // public method
    //
    // ==================================================================

    public static Boolean
    getBoolean(final Map map, final String name, final Boolean defaultValue) {

        // Each short overload passes a null row set, so lookup stops at the map and then the
        // default.
        return getBoolean(map, name, defaultValue, null);
    }

    public static Date getDate(final Map map, final String name, final Date defaultValue) {

        return getDate(map, name, defaultValue, null);
    }

    public static Number
    getNumber(final Map map, final String name, final Number defaultValue) {

        return getNumber(map, name, defaultValue, null);
    }

    public static Object getObject(final Map map, final String name, final Object defaultValue) {

        return getObject(map, name, defaultValue, null);
    }

    public static String getString(final Map map, final String name, final String defaultValue) {

        return getString(map, name, defaultValue, null);
    }

    public static Boolean
    getBoolean(final Map map, final String name, final Boolean defaultValue, final ESPRowSet rowSet) {

        // A value of the wrong type yields the default. For example, with "n" mapped to the String
        // "5", getNumber(map, "n", 0) returns 0 because no parsing happens.
        final Object value = MapUtil.getObject(map, name, defaultValue, rowSet);

        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return defaultValue;
    }

    public static Date getDate(final Map map, final String name, final Date defaultValue, final ESPRowSet rowSet) {

        final Object value = MapUtil.getObject(map, name, defaultValue, rowSet);

        if (value instanceof Date) {
            return (Date) value;
        }
        return defaultValue;
    }

    public static Number
    getNumber(final Map map, final String name, final Number defaultValue, final ESPRowSet rowSet) {

        final Object value = MapUtil.getObject(map, name, defaultValue, rowSet);

        if (value instanceof Number) {
            return (Number) value;
        }
        return defaultValue;
    }

    /**
     * Lookup order: a non-null map value, then the row set, then the default. A key mapped to null
     * counts as absent. A null map returns the default without asking the row set.
     */
    public static Object getObject(final Map map, final String name, final Object defaultValue, final ESPRowSet rowSet) {

        if (map == null) {
            return defaultValue;
        }

        // 1.
        final Object obj = map.get(name);
        if (obj != null) {
            return obj;
        }

        // 2.
        if (rowSet != null) {
            // The row set receives the same default, so the typed getters still type-check
            // whatever it returns.
            return rowSet.getObject(name, defaultValue);
        }

        // 3.
        return defaultValue;
    }

    public static String getString(final Map map, final String name, final String defaultValue, final ESPRowSet rowSet) {

        final Object value = MapUtil.getObject(map, name, defaultValue, rowSet);

        if (value instanceof String) {
            return (String) value;
        }
        return defaultValue;
    }

    public static void putBoolean(final Map map, final String name, final Boolean value) {

        MapUtil.putObject(map, name, value);
    }

    public static void putDate(final Map map, final String name, final Date value) {

        MapUtil.putObject(map, name, value);
    }

    public static void putNumber(final Map map, final String name, final Number value) {

        MapUtil.putObject(map, name, value);
    }

    public static void putObject(final Map map, final String name, final Object value) {

        if (map == null) {
            return;
        }

        // Storing null removes the key, so a later get falls through to the row set or the default
        // instead of returning null.
        if (value == null) {
            map.remove(name);

        } else {
            map.put(name, value);
        }
    }

    public static void
    putString(final Map map, final String name, final String value) {

        MapUtil.putObject(map, name, value);
    }
}
