package com.ef.imsdklib.message.utils;

import java.lang.reflect.Method;

/**
 * 按类名反射调用静态方法
 */
public class ReflectUtils {

    private final Class<?> type;
    private final Object result;

    private ReflectUtils(Class<?> type, Object result) {
        this.type = type;
        this.result = result;
    }

    public static ReflectUtils reflect(String className) throws ReflectException {
        try {
            return new ReflectUtils(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * 调用名为 name、参数个数相同且参数类型可接受 args 的静态方法
     */
    public ReflectUtils method(String name, Object... args) throws ReflectException {
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
                continue;
            }
            try {
                Object value = method.invoke(null, args);
                return new ReflectUtils(value == null ? Object.class : value.getClass(), value);
            } catch (Exception e) {
                throw new ReflectException(e);
            }
        }
        throw new ReflectException(new NoSuchMethodException(name));
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) result;
    }

    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
