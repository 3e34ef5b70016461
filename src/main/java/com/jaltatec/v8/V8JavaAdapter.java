package com.jaltatec.v8;

import com.eclipsesource.v8.V8;

/**
 * Makes Java objects and classes usable from the form scripts: an injected object is called by
 * its name with its public methods, an injected class is constructed with new.
 */
public final class V8JavaAdapter {

    private V8JavaAdapter() {
    }

    public static void injectObject(String name, Object object, V8 v8) {
        v8.add(name, object);
    }

    public static void injectClass(String name, Class<?> clazz, V8 v8) {
        v8.add(name, clazz);
    }
}
