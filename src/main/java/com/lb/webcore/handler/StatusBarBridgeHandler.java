/*
 * Answers two status bar queries from H5. getHeight returns the status bar height from
 * StatusBarUtil, and isImmersion turns the host's status bar show mode into "1" or "0".
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.ef.common.interfaces.web.IWebCoreUi;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.pf.utilcode.util.StringUtils;
import com.utilcode.util.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 状态栏相关功能
 */
public class StatusBarBridgeHandler extends BridgeHandler {

    public static StatusBarBridgeHandler INSTANCE = new StatusBarBridgeHandler();

    private StatusBarBridgeHandler() {
    }

    /**
     * 状态栏相关功能
     *
     * @param context
     * @param view
     * @param data
     * @param function
     * @return
     */
    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        //{ "type" : "getHeight"
        //{ "type" : "isImmersion"
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws for a missing type, so the empty check below only catches an
            // explicit empty string.
            String type = jsonObject.getString("type");
            if (StringUtils.isEmpty(type)) {
                function.onCallBack(errorResponse("type 字段不能为空"));
            } else {
                // Only JSONException is caught, so this exception leaves the method and reaches
                // the bridge caller.
                if (!(context instanceof IWebCoreUi)) {
                    throw new ClassCastException("WebView context类型不正确！");
                }
                if (type.equals("getHeight")) {
                    function.onCallBack(successResponse(StatusBarUtil.getStatusBarHeight(context)));
                } else if (type.equals("isImmersion")) {
                    //沉浸式状态
                    int showMode = ((IWebCoreUi) context).getWebViewParams().getStatusBarShowMode();
                    // Show modes 0 and 1 count as immersive; for example, mode 2 gives "0". This
                    // is the mode TitleBarControlHandler sets from statusBarShowMode.
                    function.onCallBack(successResponse("" + ((showMode == 0 || showMode == 1) ? 1 : 0)));
                } else {
                    function.onCallBack(errorResponse("type 字段不支持"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The exception message is passed raw here rather than through errorResponse.
            function.onCallBack(e.getMessage());
        }

        return true;
    }

}
