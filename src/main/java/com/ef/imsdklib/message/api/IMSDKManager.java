/*
 * Entry point for the SDK. getInstance hands back the implementation from IMSDKManagerImpl, whose
 * abstract methods cover setup, connection, logout and the HTTP client. The static getters resolve
 * each sub-manager: for user, group, public and conversation, a manager registered through a
 * setCustom method wins; otherwise the default implementation's getInstance is used. Message,
 * new-friend, group-notify and device managers always come from their defaults.
 * IMBaseManager.initSdk reaches managers through these getters, so registration should happen
 * before it.
 */
package com.ef.imsdklib.message.api;

import android.content.Context;

import com.ef.imsdklib.message.api.impl.IMConversationManagerImpl;
import com.ef.imsdklib.message.api.impl.IMDeviceManagerImpl;
import com.ef.imsdklib.message.api.impl.IMGroupManagerImpl;
import com.ef.imsdklib.message.api.impl.IMGroupNotifyManagerImpl;
import com.ef.imsdklib.message.api.impl.IMMessageManagerImpl;
import com.ef.imsdklib.message.api.impl.IMNewFriendManagerImpl;
import com.ef.imsdklib.message.api.impl.IMPublicManagerImpl;
import com.ef.imsdklib.message.api.impl.IMSDKManagerImpl;
import com.ef.imsdklib.message.api.impl.IMUserManagerImpl;
import com.ef.imsdklib.message.callback.IMConnectStatusListener;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.IMConfig;
import com.ef.imsdklib.message.model.User;

import okhttp3.OkHttpClient;

public abstract class IMSDKManager {

    /**
     * Custom overrides. null, the starting value, means the default implementation is used.
     */
    private static IMUserManager customIMUserManager;
    private static IMGroupManager customIMGroupManager;
    private static IMPublicManager customIMPublicManager;
    private static IMConversationManager customIMConversationManager;

    public static IMSDKManager getInstance() {
        return IMSDKManagerImpl.getInstanceImpl();
    }

    /**
     * Same signature as IMBaseManager.initSdk, which returns false for a null context or for an
     * empty or "0" user id.
     */
    public abstract boolean initSdk(Context context, IMConfig imConfig);

    public abstract void unInitSdk();

    public static IMGroupManager getIMGroupManager() {
        // The field is read once into a local, so the null check and the return see the same value
        // even if another thread changes it between them.
        IMGroupManager manager = customIMGroupManager;
        if (manager != null) {
            return manager;
        }
        return IMGroupManagerImpl.getInstance();
    }

    public static IMUserManager getIMUserManager() {
        IMUserManager manager = customIMUserManager;
        if (manager != null) {
            return manager;
        }
        return IMUserManagerImpl.getInstance();
    }

    public static IMPublicManager getIMPublicManager() {
        IMPublicManager manager = customIMPublicManager;
        if (manager != null) {
            return manager;
        }
        return IMPublicManagerImpl.getInstance();
    }

    public static IMConversationManager getIMConversationManager() {
        IMConversationManager manager = customIMConversationManager;
        if (manager != null) {
            return manager;
        }
        return IMConversationManagerImpl.getInstance();
    }


    public static IMMessageManager getIMMessageManager() {
        return IMMessageManagerImpl.getInstance();
    }


    public static IMNewFriendManager getIMNewFriendManager() {
        return IMNewFriendManagerImpl.getInstance();
    }

    public static IMGroupNotifyManager getIMGroupNotifyManager() {
        return IMGroupNotifyManagerImpl.getInstance();
    }

    public static IMDeviceManager getIMDeviceManager() {
        return IMDeviceManagerImpl.getInstance();
    }

    public abstract void reConnectIMServer();

    public abstract void startIMServerConnnet();

    public abstract void setIMConfig(IMConfig imConfig);

    public abstract void addIMConnStatusListener(IMConnectStatusListener listener);

    public abstract void removeIMConnStatusListener(IMConnectStatusListener listener);

    /**
     * logout, offline and syncUserData report their outcome as a String through the callback
     * rather than returning it.
     */
    public abstract void logout(IMValueCallback<String> callback);

    public abstract void offline(IMValueCallback<String> callback);

    public abstract void syncUserData(IMValueCallback<String> callback);

    public abstract void setOkhttpClient(OkHttpClient client);

    public abstract OkHttpClient getOkhttpClient();

    public abstract User getLoginUser();

    /**
     * Passing null removes the override and restores the default from IMUserManagerImpl. The other
     * setCustom methods behave the same for their managers.
     */
    public static void setCustomUserManager(IMUserManager customIMUserManager) {
        IMSDKManager.customIMUserManager = customIMUserManager;
    }

    public static void setCustomGroupManager(IMGroupManager customIMGroupManager) {
        IMSDKManager.customIMGroupManager = customIMGroupManager;
    }

    public static void setCustomPublicManager(IMPublicManager customIMPublicManager) {
        IMSDKManager.customIMPublicManager = customIMPublicManager;
    }

    public static void setCustomConversationManager(IMConversationManager customIMConversationManager) {
        IMSDKManager.customIMConversationManager = customIMConversationManager;
    }
}
