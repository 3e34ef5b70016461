/*
 * Returns to H5 the extra data string its host was opened with, parsed as a JSON object, or an
 * empty object when there is none.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.web.IWebCoreUi;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;

/**
 * @description 获取跳转时携带的额外数据
 */
public class WebGetExtraDataHandler extends BridgeHandler {

    public static final WebGetExtraDataHandler INSTANCE = new WebGetExtraDataHandler();

    private WebGetExtraDataHandler() {
    }

    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        // A wrong context type gets an error response here instead of the ClassCastException that
        // other handlers throw.
        if (!(context instanceof IWebCoreUi)) {
            function.onCallBack(errorResponse("容器上下文错误" ));
            return true;
        }
        WebViewParamBean paramBean = ((IWebCoreUi) context).getWebViewParams();
        if (paramBean != null) {
            JSONObject emptyJsonObject = new JSONObject();
            // Empty or null data gives {}; otherwise the string must be JSON object text, since
            // parseObject turns it into the object that successResponse wraps.
            function.onCallBack(successResponse(TextUtils.isEmpty(paramBean.getData()) ? emptyJsonObject : JSONObject.parseObject(paramBean.getData())));
            return true;
        }
        function.onCallBack(errorResponse("获取容器额外参数错误" ));
        return true;
    }
}
