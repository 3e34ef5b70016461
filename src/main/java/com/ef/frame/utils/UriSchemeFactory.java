/*
 * Keeps one shared registry, created eagerly, that maps scheme strings to processors, together
 * with the key name under which each scheme states its type. Callers register a processor for a
 * scheme and later look it up to handle an Intent.
 */
package com.ef.frame.utils;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class UriSchemeFactory {
    private static UriSchemeFactory uriSchemeFactory = new UriSchemeFactory();
    /**
     * Registering the same scheme again replaces the earlier processor.
     */
    private Map<String, ISchemeProcessor> schemeMap = new HashMap<>();
    /**
     * 每个scheme 都要确定其类型(type)
     */
    private String schemeTypeKey = "type";

    public static UriSchemeFactory getInstance() {
        return uriSchemeFactory;
    }

    /**
     * Returns null for a scheme that was never registered.
     */
    public ISchemeProcessor getScheme(String scheme) {
        return schemeMap.get(scheme);
    }

    public void registerScheme(String scheme, ISchemeProcessor schemeProcessor) {
        schemeMap.put(scheme, schemeProcessor);
    }

    public String getSchemeTypeKey() {
        return schemeTypeKey;
    }

    public void setSchemeTypeKey(String schemeTypeKey) {
        // Changes the key for every caller, because the single shared instance holds it.
        this.schemeTypeKey = schemeTypeKey;
    }

    public interface ISchemeProcessor {
        /**
         * @param data    通过数据来确定要跳转的页面和需要传递的参数
         */
        void doActioin(Context context, int option, Intent data);
    }
}
