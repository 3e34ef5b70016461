/*
 * Static holder for the IM base URL, for initialisation flags with matching key names, and for
 * thin wrappers that forward login, password change and cancel calls to RequestHttpDataUtil.
 */
package com.ef.common.http;

import android.content.Context;

import com.jaltatec.constant.EnvironmentVariable;

import java.util.HashMap;

public class GetHttpUtil {
    /**
     * Read once when the class is loaded, so a later change to the IMBaseUrl property is not seen
     * here.
     */
    public final static String ROOTURL= EnvironmentVariable.getProperty("IMBaseUrl");

    /**
     * Each boolean flag has a matching string name below. Both are public and mutable, so any
     * caller can reset them.
     */
    public static boolean FRIENDINIT=false;
    public static boolean PUBLCINUMBERINIT=false;
    public static boolean MYSELFINIT=false;
    public static boolean GROUPINIT=false;
    public static String FRIENDINITSTR="FRIENDINIT";
    public static String PUBLCINUMBERINITSTR="PUBLCINUMBERINIT";
    public static String MYSELFINITSTR="MYSELFINIT";
    public static String GROUPINITSTR="GROUPINIT";



    @Deprecated
    public static void loginByRestFul(Context context, String clientID,
                                      HashMap<String, String> hashMap, RequestHttpDataUtil.LoginByRestFulCallBack callBack) {
         RequestHttpDataUtil.loginByRestFul(context,clientID,hashMap,callBack);
    }
    public static void alertPassWordByRestFul(Context context, String clientID,
                                              String oldPassWord, String newPassWord, RequestHttpDataUtil.AlertPassWordByRestFulCallBack callBack) {
        RequestHttpDataUtil.alertPassWordByRestFul(context,clientID,oldPassWord,newPassWord,callBack);
    }

    public static void cannelRequest() {
        RequestHttpDataUtil.cannelRequest();
    }

    /**
     * Generic success and failure callback; a failure carries only a message string.
     */
    public interface ReqCallBack<T> {
        void onReqSuccess(T result);
        void onReqFailed(String errorMsg);
    }

}
