package com.pf.devops.common.task;

import com.pf.devops.common.OSPMobileSdk;
import com.pf.devops.common.data.DataOperationWrapper;
import com.pf.devops.common.utils.LogUtils;
import com.pf.devops.common.utils.ThreadUtils;

import java.util.UUID;

/**
 * Start task of the SDK: gives the install a lasting device ID (made once, then read from the
 * SDK store) and records the time of this start.
 */
public class AppStartTask extends ThreadUtils.Task<String> {

    @Override
    public String doInBackground() {
        String deviceId = DataOperationWrapper.getString("deviceId", "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            DataOperationWrapper.putString("deviceId", deviceId);
        }
        DataOperationWrapper.putString("lastStartTime", String.valueOf(OSPMobileSdk.INSTANCE.getRunInitTime()));
        return deviceId;
    }

    @Override
    public void onSuccess(String deviceId) {
        OSPMobileSdk.INSTANCE.setDeviceId(deviceId);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(Throwable t) {
        LogUtils.e(t);
    }
}
