/*
 * A string-keyed store of values backed by a HashMap: set overwrites an existing key, get returns
 * null for a missing key, and no access is synchronized.
 */
package com.jaltatec.v8;

import java.util.HashMap;
import java.util.Map;

public final class V8JavaClassInterceptorContext {

    private final Map<String, Object> internalContext = new HashMap<>();

    public void set(String key, Object value) {
        internalContext.put(key, value);
    }

    public Object get(String key) {
        return internalContext.get(key);
    }
}
