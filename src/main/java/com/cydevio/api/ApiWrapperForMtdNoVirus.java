package com.cydevio.api;

import android.os.Build;

import org.json.JSONObject;

/**
 * Device-environment report without the virus scan: sends the device's model and system to the
 * given URL, or, when it is null, to the URL ApiWrapperForMtd was set up with.
 */
public final class ApiWrapperForMtdNoVirus {

    public interface DeviceEnvCallback extends ApiWrapperForMtd.DeviceEnvCallback {
    }

    public static void reportDeviceEnvInfo(String url, DeviceEnvCallback callback) {
        JSONObject env = new JSONObject();
        try {
            env.put("brand", Build.BRAND);
            env.put("model", Build.MODEL);
            env.put("os", "Android " + Build.VERSION.RELEASE);
            env.put("sdk", Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiWrapperForMtd.post(url, env.toString(), callback);
    }
}
