/*
 * Opens the native scanner when H5 calls the open-scan handler, reading the isSelfHandler flag
 * from the JSON data. With that flag set, the scanned code is sent back to the page through
 * successResponse, and a cancelled scan is reported through errorResponse.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.component.scan.ScanHelper;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.ui.WebNewConstant;

/**
 * @description 扫描二维码
 */
public class ScanBridgeHandler extends BridgeHandler {

    public static ScanBridgeHandler INSTANCE = new ScanBridgeHandler();

    private ScanBridgeHandler() {
    }

    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, final CallBackFunction function) {
        try {
            // Parsing runs before the handler name is checked, so malformed data fails and is
            // reported even for other handler names; a missing key reads as false.
            final boolean isSelfHandler = JSONObject.parseObject(data).getBooleanValue("isSelfHandler");
            if (handlerName.equals(WebNewConstant.HANDLER_OPEN_SCAN)) {
                ScanHelper.getInstance().setSelfHandler(isSelfHandler).setCloseScanPage(true).scan(context, new ScanHelper.ScanCallback() {
                    @Override
                    public void onScanResult(String code) {
                        // Without isSelfHandler the page gets no reply for a successful scan.
                        if (isSelfHandler) {
                            function.onCallBack(successResponse(code));
                        }
                    }

                    @Override
                    public void onScanCancel() {
                        function.onCallBack(errorResponse("扫码取消"));
                    }
                });
            }
            // Other handler names fall through to here and return true without any callback.
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            function.onCallBack(errorResponse(e.getMessage()));
            return true;
        }
    }

}
