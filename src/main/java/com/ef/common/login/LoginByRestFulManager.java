/*
 * Picks the login implementation at run time: the LoginExposedClass property can name a class, and
 * LoginByRestFul is used when it doesn't. Each call loads that class, builds a new instance
 * through its int constructor with the stored login type, and hands the arguments over. The class
 * must implement LoginByRestFulInterface and declare that constructor. Any failure while loading,
 * building or calling it is only printed, so the login then does not start at all.
 */
package com.ef.common.login;

import android.content.Context;

import com.jaltatec.constant.EnvironmentVariable;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * 根据配置文件 来实例化Login对象
 */

public class LoginByRestFulManager {

    /**
     * Passed unchanged into every new login instance; it takes TYPE_LOGIN or TYPE_NOT_LOGIN from
     * LoginByRestFul.
     */
    private int loginType;

    public LoginByRestFulManager(int loadingType){
        this.loginType  = loadingType;
    }

    public void loginBegin(Context context, final String loginUrl, final String userId, final String passWord){
        String exposedFileName = "com.ef.common.login.LoginByRestFul";
        exposedFileName = EnvironmentVariable.getProperty("LoginExposedClass",exposedFileName);
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class UpdateManager = loader.loadClass(exposedFileName);
            // getDeclaredConstructor also finds a constructor that is not public, but newInstance
            // then fails for one that is not accessible, and that exception is swallowed below.
            Constructor cs = UpdateManager.getDeclaredConstructor(int.class);
            LoginByRestFulInterface loginInterface = (LoginByRestFulInterface) cs.newInstance(loginType);
            loginInterface.loginBegin(context,loginUrl,userId,passWord);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as the other overload, but it passes the parameter map, so it must hold a userId
     * key.
     */
    public void loginBegin(Context context, final String loginUrl, final HashMap<String, String> params){
        String exposedFileName = "com.ef.common.login.LoginByRestFul";
        exposedFileName = EnvironmentVariable.getProperty("LoginExposedClass",exposedFileName);
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class UpdateManager = loader.loadClass(exposedFileName);
            Constructor cs = UpdateManager.getDeclaredConstructor(int.class);
            LoginByRestFulInterface loginInterface = (LoginByRestFulInterface) cs.newInstance(loginType);
            loginInterface.loginBegin(context,loginUrl,params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
