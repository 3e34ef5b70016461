/*
 * Logout steps: release services, clear the push notification, disconnect the IM server, report
 * going offline and clear saved login data.
 */
package com.ef.interfaces;

import android.content.Context;

import com.ef.model.event.LogoutEvent;

public interface ILogOutManager {
    void releaseService(Context context);

    void clearCurrentPushNotification();

    void disconnectIMServer();

    void notifyOffline(LogoutEvent logoutEvent);

    void clearLoginInfo();
}
