// Stand-in for the vivo push SDK (an outside service not served here): this machine has no vivo
// push service, so push is not supported and no registration id is issued.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

public class PushClient {

    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() throws VivoPushException {
        throw new VivoPushException("vivo push is not supported on this device");
    }

    /** State 101: the device does not support vivo push. */
    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(101);
    }

    public String getRegId() {
        return "";
    }
}
