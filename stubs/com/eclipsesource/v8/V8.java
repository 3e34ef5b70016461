// Stand-in for J2V8 (com.eclipsesource.j2v8:j2v8): its native V8 library can't load on this JVM,
// so scripts run on Mozilla Rhino (org.mozilla:rhino). Members the app calls only.
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJavaClass;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

/**
 * A JavaScript runtime: one global scope that scripts run in and that Java objects are put
 * into. Like J2V8's, it is used by one thread at a time through its locker.
 */
public class V8 implements Releasable {

    private final V8Locker locker = new V8Locker();
    private ScriptableObject scope;

    private V8() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static V8 createV8Runtime() {
        return new V8();
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    public V8Locker getLocker() {
        return locker;
    }

    /**
     * Runs the script in the runtime's scope and returns its value: a String, Boolean, Integer
     * (whole numbers) or Double, the Java object a wrapped value stands for, or null for
     * undefined and null.
     */
    public Object executeScript(String script) {
        checkReleased();
        locker.checkThread();
        Context cx = enter();
        try {
            return toJava(cx.evaluateString(scope, script, "script", 1, null));
        } finally {
            Context.exit();
        }
    }

    /**
     * Puts a Java value into the global scope under name (stand-in member used by
     * com.jaltatec.v8.V8JavaAdapter): Java objects are reachable with their public methods and
     * fields, a Class can be constructed with new.
     */
    public void add(String name, Object value) {
        checkReleased();
        Context cx = enter();
        try {
            Object js = value instanceof Class
                    ? new NativeJavaClass(scope, (Class<?>) value)
                    : Context.javaToJS(value, scope);
            ScriptableObject.putProperty(scope, name, js);
        } finally {
            Context.exit();
        }
    }

    private static Object toJava(Object value) {
        if (value == null || value instanceof Undefined) {
            return null;
        }
        if (value instanceof Wrapper) {
            return ((Wrapper) value).unwrap();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) <= Integer.MAX_VALUE) {
                return (int) d;
            }
            return d;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        return value;
    }

    private void checkReleased() {
        if (scope == null) {
            throw new IllegalStateException("Runtime disposed");
        }
    }

    public boolean isReleased() {
        return scope == null;
    }

    @Override
    public void release() {
        scope = null;
    }
}
