package com.jaltatec.eai.data;

/**
 * An object whose values are read by key.
 */
public interface KeyValue {

    Object getValue(String key, Object defaultValue);
}
