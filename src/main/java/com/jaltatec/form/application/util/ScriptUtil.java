/*
 * Reads the "a" and "b" entries of a ScriptObject and passes them by reflection to the first
 * method named doSth declared on Test. It returns null when no such method exists and after a
 * successful call, and rethrows any failure inside the invoke as a RuntimeException.
 */
package com.jaltatec.form.application.util;

import android.util.Log;

import com.jaltatec.test.Test;

import java.lang.reflect.Method;

public class ScriptUtil {

    public Object callFunction(String ctx, String scriptType, ScriptObject scriptObj) {
        Object a = scriptObj.get("a");
        Object b = scriptObj.get("b");
        scriptObj.get("rowSet");

        Log.d("1", "");
        Test test = new Test();
        Method doSthMethod = null;
        Method[] methods = Test.class.getDeclaredMethods();
        for (Method method : methods) {
            if (method.getName().equals("doSth")) {
                doSthMethod = method;
                break;
            }
        }
        if (doSthMethod == null) {
            return null;
        }
        try {
            doSthMethod.invoke(test, a, b);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }

}
