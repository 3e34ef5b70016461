// Stand-in for the security SDK's native library (libcytavio, a JNI .so that can't be had here):
// nativeInit loads nothing and processCmd answers null, "no result", for every numbered command,
// so the Java wrappers take their failure paths.
package com.cytavio.sdk;

import android.content.Context;

public class ApiNative {

    public static void nativeInit() {
    }

    public static Object processCmd(int cmd, Context context, Object[] args) {
        return null;
    }
}
