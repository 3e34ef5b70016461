package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ReflectUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ReflectUtils; its failures come out as this class's ReflectException.
 */
public final class ReflectUtils {

    private final com.blankj.utilcode.util.ReflectUtils reflect;

    private ReflectUtils(final com.blankj.utilcode.util.ReflectUtils reflect) {
        this.reflect = reflect;
    }

    public static ReflectUtils reflect(final String className) throws ReflectException {
        try {
            return new ReflectUtils(com.blankj.utilcode.util.ReflectUtils.reflect(className));
        } catch (com.blankj.utilcode.util.ReflectUtils.ReflectException e) {
            throw new ReflectException(e);
        }
    }

    public static ReflectUtils reflect(final Class<?> clazz) throws ReflectException {
        return new ReflectUtils(com.blankj.utilcode.util.ReflectUtils.reflect(clazz));
    }

    public static ReflectUtils reflect(final Object object) throws ReflectException {
        return new ReflectUtils(com.blankj.utilcode.util.ReflectUtils.reflect(object));
    }

    public ReflectUtils newInstance(Object... args) {
        try {
            return new ReflectUtils(reflect.newInstance(args));
        } catch (com.blankj.utilcode.util.ReflectUtils.ReflectException e) {
            throw new ReflectException(e);
        }
    }

    public ReflectUtils method(final String name, final Object... args) throws ReflectException {
        try {
            return new ReflectUtils(reflect.method(name, args));
        } catch (com.blankj.utilcode.util.ReflectUtils.ReflectException e) {
            throw new ReflectException(e);
        }
    }

    public <T> T get() {
        return reflect.get();
    }

    public static class ReflectException extends RuntimeException {

        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
