// Stand-in for the Huawei push SDK (HMS Core / AGConnect, an outside service not served here):
// this machine has no HMS Core, so no token is issued and turning push on fails.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {

    public static void initialize(Context context, AGConnectOptionsBuilder builder) {
    }
}
