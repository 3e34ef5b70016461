package com.ef.util;

import android.content.Context;

/**
 * How the app handles the login state for screens that need a logged-in user: whether one is
 * logged in, opening the login screen, forgetting the login. AppLoginManager creates the
 * implementation by its class name.
 */
public interface LoginStatusDisposeListener {

    boolean isLogined();

    void goToLogin(Context context);

    void clearLoginInfo();
}
