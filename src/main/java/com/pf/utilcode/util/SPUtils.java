package com.pf.utilcode.util;

import java.util.Map;
import java.util.Set;

/**
 * The app's copy of AndroidUtilCode's SPUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.SPUtils.
 */
public final class SPUtils {

    private final com.blankj.utilcode.util.SPUtils sp;

    private SPUtils(final com.blankj.utilcode.util.SPUtils sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        return new SPUtils(com.blankj.utilcode.util.SPUtils.getInstance());
    }

    public static SPUtils getInstance(final String spName) {
        return new SPUtils(com.blankj.utilcode.util.SPUtils.getInstance(spName));
    }

    public void put(final String key, final String value) {
        sp.put(key, value);
    }

    public void put(final String key, final String value, final boolean isCommit) {
        sp.put(key, value, isCommit);
    }

    public void put(final String key, final int value) {
        sp.put(key, value);
    }

    public void put(final String key, final long value) {
        sp.put(key, value);
    }

    public void put(final String key, final float value) {
        sp.put(key, value);
    }

    public void put(final String key, final boolean value) {
        sp.put(key, value);
    }

    public void put(final String key, final Set<String> value) {
        sp.put(key, value);
    }

    public String getString(final String key) {
        return sp.getString(key);
    }

    public String getString(final String key, final String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(final String key) {
        return sp.getInt(key);
    }

    public int getInt(final String key, final int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(final String key, final long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(final String key) {
        return sp.getBoolean(key);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public void remove(final String key) {
        sp.remove(key);
    }
}
