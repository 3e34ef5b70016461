// Stand-in for the vivo push SDK (an outside service not served here): this machine has no vivo
// push service, so push is not supported and no registration id is issued.
package com.vivo.push.model;

public class UPSNotificationMessage {

    private String skipContent;

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }
}
