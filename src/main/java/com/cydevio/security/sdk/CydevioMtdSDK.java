/*
 * Sets up device-environment (MTD) collection and sends its report, using the state that
 * CydevioSDK.init leaves behind. initEnv needs a stored context and resolves a relative endpoint
 * against CydevioSDK.serverUrl. It then initialises PluginAgent with the fixed APPID and, when
 * isMtd is true, calls report on the lazily created singleton. report passes the url to
 * ApiWrapperForMtdNoVirus. If a callback is given, it parses the JSON result into MtdResult and
 * maps the result's error field onto that callback.
 */
package com.cydevio.security.sdk;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydevio.api.ApiWrapperForMtdNoVirus;
import com.cydevio.sdk.PluginAgent;
import com.cydevio.security.sdk.bean.MtdResult;
import com.cydevio.security.sdk.callback.CydevioCallBack;
import com.cydevio.security.sdk.exception.CydevioSDKException;

/**
 * Entry point for device environment (MTD) setup and reporting. It uses the context, server URL
 * and APPID held by CydevioSDK.
 */
public class CydevioMtdSDK {

    /**
     * Relative path, so initEnv appends it to CydevioSDK.serverUrl; init makes that base end with
     * "/", so the two join directly.
     */
    public final static String DEFAULT_MTD_URL = "mapi/01/init/getDeviceFingerPrintingId";

    private static volatile CydevioMtdSDK cydevioMtdSDK;

    private Gson gson = new Gson();

    private CydevioMtdSDK() {
    }

    /**
     * The second null check, inside the lock, stops two threads that both saw null from creating
     * two instances; volatile on the field lets other threads see the finished instance.
     */
    public static CydevioMtdSDK getInstance() {
        if (cydevioMtdSDK == null) {
            synchronized (CydevioMtdSDK.class) {
                if (cydevioMtdSDK == null) {
                    cydevioMtdSDK = new CydevioMtdSDK();
                }
            }
        }
        return cydevioMtdSDK;
    }

    public static void initEnv(Application application, boolean isMtd) {
        initEnv(application, DEFAULT_MTD_URL, isMtd);
    }

    public static void initEnv(Application application, String url, boolean isMtd) {
        // Does nothing until CydevioSDK.init has stored a context.
        if (CydevioSDK.getContext() == null) {
            return;
        }
        // TextUtils.isEmpty is true for null as well as "", so either value ends setup here with a
        // printed stack trace, and PluginAgent is not initialised.
        try {
            if (TextUtils.isEmpty(url)) {
                throw new CydevioSDKException("mtd url为空");
            }
        } catch (CydevioSDKException e) {
            e.printStackTrace();
            return;
        }

        //------------设备MTD信息初始化-------------------
        // 相对地址拼接到服务器地址之后
        String downUrl;
        // Absolute URLs are used unchanged; for example, "mapi/x" with a serverUrl of "srv/"
        // becomes "srv/mapi/x".
        if (url.startsWith("http://") || url.startsWith("https://")) {
            downUrl = url;
        } else {
            downUrl = CydevioSDK.serverUrl + url;
        }
        PluginAgent.initSdk(application, CydevioSDK.APPID, downUrl);

        // Runs only after PluginAgent.initSdk, so the automatic report follows setup.
        if (isMtd) {
            CydevioMtdSDK.getInstance().report();
        }

    }

    /**
     * 默认 mtd方法
     */
    public void report() {
        report(null, null);
    }

    /**
     * 自定义方法
     *
     * @param url      mtd的url
     * @param response 回调
     */
    public void report(String url, CydevioCallBack<MtdResult> response) {
        ApiWrapperForMtdNoVirus.reportDeviceEnvInfo(url, new ApiWrapperForMtdNoVirus.DeviceEnvCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(String result) {
                LogUtils.info("mtd result is " + result);
                // With no callback, the result is only logged and never parsed.
                if (response == null) {
                    return;
                }
                MtdResult mtdResult = gson.fromJson(result, MtdResult.class);
                // Error 0 delivers the parsed object; -5004 is passed through with its own
                // message; any other value is reported as code 9100.
                if (mtdResult.error == 0) {
                    response.result(mtdResult);
                } else if (mtdResult.error == -5004) {
                    response.error(-5004, "MTD上传地址错误...");
                } else {
                    response.error(9100, "MTD上传错误");
                }

            }

            @Override
            public void onFinish() {

            }
        });


    }
}
