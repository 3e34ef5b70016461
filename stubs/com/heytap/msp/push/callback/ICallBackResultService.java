// Stand-in for the OPPO / HeyTap push SDK (an outside service not served here): this machine has
// no HeyTap push service, so push is not supported.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onError(int responseCode, String message);

    void onSetPushTime(int responseCode, String pushTime);
}
