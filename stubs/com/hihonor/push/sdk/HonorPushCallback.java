// Stand-in for the Honor push SDK (com.hihonor.mcs:push, an outside service not served here):
// this machine has no Honor push service, so asking for a token fails with 8001000 (device not
// supported); the message service hands tokens and messages to the app's subclass.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
