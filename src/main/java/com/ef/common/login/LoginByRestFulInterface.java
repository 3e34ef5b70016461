/*
 * Two ways to start a login: one takes a user id and a password, the other a ready-made parameter
 * map.
 */
package com.ef.common.login;

import android.content.Context;

import java.util.HashMap;

/**
 * login by http
 */
public interface LoginByRestFulInterface {

    void loginBegin(Context context, final String loginUrl, final String userId, final String passWord);

    void loginBegin(Context context, final String loginUrl, final HashMap<String, String> params);

}
