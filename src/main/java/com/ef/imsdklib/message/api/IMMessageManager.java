/*
 * Abstract contract for sending a custom message given as a JSON string, with the outcome
 * delivered to an IMValueCallback, and for registering message listeners.
 */
package com.ef.imsdklib.message.api;

import com.ef.imsdklib.message.callback.IMMessageListener;
import com.ef.imsdklib.message.callback.IMValueCallback;

public abstract class IMMessageManager {

    public void init() {
    }

    public abstract void sendCustomMessage(String json, IMValueCallback<String> callback);

    public abstract void addMessageListener(IMMessageListener listener);

    public abstract void removeMessageListener(IMMessageListener listener);

}
