package com.jaltatec.constant;

/**
 * A source of setting values that overrides the stored ones: get returns an empty string when
 * the source doesn't hold the key.
 */
public interface IEnvironmentDataSource {

    String get(String key);
}
