/*
 * Callbacks typed by a Java object type T: two receive a V8JavaClassInterceptorContext with the
 * object, one maps the object to another Object, and one supplies a String.
 */
package com.jaltatec.v8;

public interface V8JavaClassInterceptor<T> {



    void onInject(V8JavaClassInterceptorContext context, T javaObject);


    void onExtract(V8JavaClassInterceptorContext context, T javaObject);


    Object objectInjectorOverride(T javaObject);


    String getConstructorScriptBody();
}
