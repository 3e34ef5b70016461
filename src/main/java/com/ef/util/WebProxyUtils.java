/*
 * Calls AgentWeb helpers by class name through reflection, so this module compiles without the web
 * core module. When a class or method cannot be reached, the ReflectException is caught and
 * logged, and the path getters return null.
 */
package com.ef.util;

import android.content.Context;

import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;

public class WebProxyUtils {

    /**
     * AgentWeb 清理缓存的方法
     */
    public static void clearWebViewAllCache(Context context){
        try {
            // The class name is resolved at runtime, so a missing dependency shows up only as the
            // logged error, not as a build failure.
            ReflectUtils.reflect("com.lb.webcore.AgentWebUtils").method("clearWebViewAllCache",context);
        } catch (ReflectUtils.ReflectException e) {
            e.printStackTrace();
            LogUtils.e("AgentWebUtils 情路缓存失败，请确认是否依赖webveiwcore模块");
        }
    }

    /**
     * AgentWeb 获取缓存地址的方法
     */
    public static  String getCachePath(Context context){
        try {
             // The reflected result is turned into a String with toString before it is returned.
             Object  object = ReflectUtils.reflect("com.lb.webcore.AgentWebConfig").method("getCachePath",context).get();
            return object.toString();
        } catch (ReflectUtils.ReflectException e) {
            e.printStackTrace();
            LogUtils.e("AgentWebUtils 情路缓存失败，请确认是否依赖webveiwcore模块");
        }
        return null;
    }
    /**
     * AgentWeb 获取扩展缓存地址的方法
     */
    public static  String getExternalCachePath(Context context){
        try {
            return ReflectUtils.reflect("com.lb.webcore.AgentWebConfig").method("getExternalCachePath",context).get().toString();
        } catch (ReflectUtils.ReflectException e) {
            e.printStackTrace();
            LogUtils.e("AgentWebUtils 情路缓存失败，请确认是否依赖webveiwcore模块");
        }
        return null;
    }

    public static void enableDebug(){
        try {
            // Calls the no-argument static "debug" method on AgentWebConfig.
            ReflectUtils.reflect("com.lb.webcore.AgentWebConfig").method("debug");
        } catch (ReflectUtils.ReflectException e) {
            e.printStackTrace();
            LogUtils.e("AgentWebUtils 情路缓存失败，请确认是否依赖webveiwcore模块");
        }
    }
}
