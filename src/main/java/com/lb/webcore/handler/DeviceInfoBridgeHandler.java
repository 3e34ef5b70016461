/*
 * Reports device, network and app details to a web page. The singleton handler answers only the
 * device-info handler name. It builds a fastjson object from utility lookups and sends it wrapped
 * in successResponse. getNetWorkName turns the current network type into the short label stored
 * under netInfo.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.ui.WebNewConstant;
import com.pf.resmanager.VersionManager;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.DeviceUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.PhoneUtils;
import com.pf.utilcode.util.ScreenUtils;

public class DeviceInfoBridgeHandler extends BridgeHandler {

    public static final DeviceInfoBridgeHandler INSTANCE = new DeviceInfoBridgeHandler();
    private DeviceInfoBridgeHandler(){

    }

    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String data,
                           CallBackFunction callBackFunction) {
        try {
            // Any other handler name does nothing and gets no reply. The method returns false on
            // every path, including after an error reply.
            if (handlerName.equals(WebNewConstant.HANDLER_DEVICE_INFO)) {
                getDeviceInfo(callBackFunction);
            }
        } catch (Throwable throwable) {
            // If any lookup throws, an error reply with the exception message is sent and no
            // partial object is returned.
            throwable.printStackTrace();
            callBackFunction.onCallBack(errorResponse(throwable.getMessage()));
        }
        return false;
    }

    private void getDeviceInfo(CallBackFunction callBackFunction) {
        JSONObject object = new JSONObject();
        object.put("screenWidth", ScreenUtils.getScreenWidth());
        object.put("screenHeight", ScreenUtils.getScreenHeight());
        object.put("brand", DeviceUtils.getManufacturer());
        object.put("model", DeviceUtils.getModel());
        object.put("version", DeviceUtils.getSDKVersionName());
        // netInfo comes from getNetWorkName, while networkConnected is a separate boolean. A
        // connected device on an unlisted network type therefore reports the unknown label with
        // true.
        object.put("netInfo", getNetWorkName());
        object.put("networkConnected", NetworkUtils.isConnected());
        object.put("operatorType", PhoneUtils.getSimOperatorByMnc());
        object.put("appVersionName", AppUtils.getAppVersionName());
        object.put("appName", AppUtils.getAppName());
        object.put("appVersionCode", AppUtils.getAppVersionCode());
        object.put("resVersion", VersionManager.getVersion());
        callBackFunction.onCallBack(successResponse(object));
    }

    /**
     * Maps each recognised network type to a label: wifi, 2g through 5g, and a Chinese label for
     * Ethernet. Every other type gets a Chinese "unknown" label. The method is public and static,
     * so it works without the handler instance.
     */
    public static String getNetWorkName() {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType.equals(NetworkUtils.NetworkType.NETWORK_WIFI)) {
            return "wifi";
        } else if (networkType.equals(NetworkUtils.NetworkType.NETWORK_2G)) {
            return "2g";
        } else if (networkType.equals(NetworkUtils.NetworkType.NETWORK_3G)) {
            return "3g";
        } else if (networkType.equals(NetworkUtils.NetworkType.NETWORK_4G)) {
            return "4g";
        } else if (networkType.equals(NetworkUtils.NetworkType.NETWORK_5G)) {
            return "5g";
        } else if (networkType.equals(NetworkUtils.NetworkType.NETWORK_ETHERNET)) {
            return "以太网";
        } else {
            return "未知";
        }
    }
}
