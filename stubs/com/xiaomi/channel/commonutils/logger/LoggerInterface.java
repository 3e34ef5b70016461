// Stand-in for the Xiaomi MiPush SDK (an outside service not served here): this machine has no
// MiPush service, so registration never answers; the receiver types let the app run.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
