// Stand-in for the Xiaomi MiPush SDK (an outside service not served here): this machine has no
// MiPush service, so registration never answers; the receiver types let the app run.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }
}
