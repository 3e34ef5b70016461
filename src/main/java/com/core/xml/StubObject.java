package com.core.xml;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A bag of named values: one registry entry (its XML attributes, e.g. "id" and "caption") or the
 * parameters handed from one screen to the next.
 */
public class StubObject implements Serializable {

    private Hashtable<String, Object> stubTable = new Hashtable<>();

    public StubObject() {
    }

    /** Raw: callers read it as Hashtable<String, String> or take Object values out of it. */
    public Hashtable getStubTable() {
        return stubTable;
    }

    public void setStubTable(Hashtable stubTable) {
        this.stubTable = stubTable;
    }

    /**
     * A null value removes the key, since a Hashtable holds no nulls.
     */
    public void setObject(String key, Object value) {
        if (value == null) {
            stubTable.remove(key);
        } else {
            stubTable.put(key, value);
        }
    }

    public Object getObject(String key, Object defaultValue) {
        Object value = key == null ? null : stubTable.get(key);
        return value == null ? defaultValue : value;
    }

    public void setString(String key, String value) {
        setObject(key, value);
    }

    public String getString(String key, String defaultValue) {
        Object value = getObject(key, null);
        return value == null ? defaultValue : value.toString();
    }

    public void setBoolean(String key, boolean value) {
        setObject(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = getObject(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }

    public int getInt(String key, int defaultValue) {
        Object value = getObject(key, null);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? defaultValue : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getID() {
        return getString("id", "");
    }

    public String getCaption() {
        return getString("caption", "");
    }

    @Override
    public String toString() {
        return stubTable.toString();
    }
}
