/*
 * Serializable event that carries a push token string; its setter returns the same instance, so
 * calls can be chained.
 */
package com.ef.mobile.event;

import java.io.Serializable;

public class PushTokenEvent implements Serializable{
    private String pushToken;

    public PushTokenEvent(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getPushToken() {
        return pushToken;
    }

    public PushTokenEvent setPushToken(String pushToken) {
        this.pushToken = pushToken;
        return this;
    }
}
