// Stand-in for the Huawei push SDK (HMS Core / AGConnect, an outside service not served here):
// this machine has no HMS Core, so no token is issued and turning push on fails.
package com.huawei.agconnect;

import java.io.InputStream;

public class AGConnectOptionsBuilder {

    private InputStream inputStream;

    public AGConnectOptionsBuilder setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }
}
