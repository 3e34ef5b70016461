// Stand-in for the Xiaomi MiPush SDK (an outside service not served here): this machine has no
// MiPush service, so registration never answers; the receiver types let the app run.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private String content;
    private String topic;
    private String alias;

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "content=" + content + ", topic=" + topic + ", alias=" + alias;
    }
}
