package com.jaltatec.util;

import android.content.Context;

/**
 * Reads the device's advertising ids (OAID, VAID, AAID) of the MIIT / MSA alliance. Those come
 * from the phone maker's MSA service through the MSA SDK, which this build does not hold, so a
 * device is reported as not supporting them.
 */
public class MiitHelper {

    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        if (listener != null) {
            listener.onIdsAvalid(false, "", "", "");
        }
    }

    public interface AppIdsUpdater {
        void onIdsAvalid(boolean isMiitSupported, String oaid, String miitVAID, String miitAAID);
    }
}
