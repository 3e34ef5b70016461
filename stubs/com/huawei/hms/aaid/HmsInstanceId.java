// Stand-in for the Huawei push SDK (HMS Core / AGConnect, an outside service not served here):
// this machine has no HMS Core, so no token is issued and turning push on fails.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** No HMS Core here: no token. */
    public String getToken(String appId, String scope) {
        return "";
    }
}
