package com.jaltatec.form.builder.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Finds a field or method declared by an object's class or any of its superclasses, whatever
 * its visibility.
 */
public class ReflectUtil {

    private ReflectUtil() {
    }

    /** The field of that name, or null. */
    public static Field getDeclaredField(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The method of that name and parameter types, or null. */
    public static Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
