package com.pf.devops.analysis.feature;

import com.pf.devops.common.OSPMobileSdk;
import com.pf.devops.common.data.DevopsDataApi;
import com.pf.devops.common.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the app start as the "$AppStart" event with the time from the SDK's pre-init to now.
 */
public final class AppStartAnalysis {
    private static final AppStartAnalysis INSTANCE = new AppStartAnalysis();

    private AppStartAnalysis() {
    }

    public static AppStartAnalysis getInstance() {
        return INSTANCE;
    }

    public void init() {
        try {
            JSONObject data = new JSONObject();
            data.put("startCost", System.currentTimeMillis() - OSPMobileSdk.INSTANCE.getRunInitTime());
            data.put("channel", OSPMobileSdk.INSTANCE.getAppChannel());
            DevopsDataApi.getInstance().trackInternal("$AppStart", data);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
}
