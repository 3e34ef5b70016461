/*
 * Lets H5 turn the host's loading dialog on or off: the isShow key sets showWebDialog on the
 * host's WebViewParamBean, and refreshWebViewParams then applies the bean.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.web.IWebCoreUi;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;

/**
 * @description 设置本地加载弹窗的显示与否
 */
public class WebDialogBridgeHandler extends BridgeHandler {
    public static final WebDialogBridgeHandler INSTANCE = new WebDialogBridgeHandler();

    private WebDialogBridgeHandler() {

    }

    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            if (!(context instanceof IWebCoreUi)) {
                throw new ClassCastException("WebView context类型不正确！");
            }
            IWebCoreUi webCoreUi = ((IWebCoreUi) context);
            WebViewParamBean paramBean = webCoreUi.getWebViewParams();
            // Without isShow the bean is left unchanged, yet it is still refreshed and success is
            // still sent.
            if (jsonObject.containsKey("isShow")) {
                paramBean.setShowWebDialog(jsonObject.getBoolean("isShow"));
            }
            webCoreUi.refreshWebViewParams(paramBean);
            function.onCallBack(successResponse(""));
        } catch (Exception e) {
            // Parse errors and the cast exception above both end here as an error response, with
            // true returned.
            e.printStackTrace();
            function.onCallBack(errorResponse(e.getMessage()));
        }
        return true;
    }


}
