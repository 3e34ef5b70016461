package com.cydevio.sdk;

import android.util.Log;

import com.cydevio.api.ApiWrapperForMtd;
import com.cydevio.sdk.task.RetryReportTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tracker {
    /**
     * 将上报的数据进行组装并通过接口上传到服务端
     */
    public static void trackEvent() {
        // Builds {"dataType":"cydevioDemo","actions":[...]} and sends it even when there are no
        // actions. The actions are drained before the upload result is known and are not put back
        // here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dataType", "cydevioDemo");
            JSONArray actions = ReportManager.Instance.getReportActions();
            jsonObject.put("actions", actions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiWrapperForMtd.reportDeviceEnvInfo(jsonObject.toString(), new ApiWrapperForMtd.DeviceEnvCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(String result) {
                Log.d("Tracker", "上传结果===" + result);
            }

            @Override
            public void onFinish() {
                /**
                 * 每次上报信息之后，尝试重新上报失败的信息
                 */
                new RetryReportTask(ApiWrapperForMtd.getContext());
            }
        });
    }
}
