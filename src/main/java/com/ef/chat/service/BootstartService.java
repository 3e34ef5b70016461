/*
 * Runs as a minimal started service whose creation promotes it to the foreground through
 * ForegroundServiceDelegate; destruction removes that notification, and binding is refused.
 */
package com.ef.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BootstartService extends Service {
    private ForegroundServiceDelegate delegate;

    @Override
    public void onCreate() {
        super.onCreate();
        delegate = new ForegroundServiceDelegate(this);
        delegate.startForeground();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.stopForeground(true);
    }
}
