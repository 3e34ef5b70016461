/*
 * Opens the app's share flow for a web page. It reads url, title and a description stored under
 * the key "descreption" from the JSON message. It then builds a web-type share model with
 * hasCollection set to "0" and passes it to the share wrapper. When parsing succeeds but the
 * context does not implement IWebCoreUi, it returns false with no reply, so the request counts as
 * unhandled in the chain.
 */
package com.lb.webcore.handlerOld;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.interfaces.share.UshareHelper;
import com.ef.common.interfaces.web.IWebCoreUi;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.pf.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class WebShareHandler extends ChainBridgeHandler {
    private static WebShareHandler sWebShareHandler = new WebShareHandler();

    public static WebShareHandler getInstance() {
        return sWebShareHandler;
    }

    @Override
    public boolean handlerJsMessage(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        try {
            JSONObject params = JSONObject.parseObject(data);
            String url = params.getString("url");
            String title = params.getString("title");
            String description = params.getString("descreption");

            if (context instanceof IWebCoreUi) {
                IWebCoreUi webUi = (IWebCoreUi) context;
                Map<String, String> otherData = new HashMap<>();
                otherData.put("hasCollection", "0");
                UshareContentModel ushareContentModel = UshareContentModel.UshareContentModelBuilder.anUshareContentModel().withShareType("web")
                        .withShareTitle(title)
                        .withUrl(url)
                        .withDescreption(description)
                        .withOtherData(otherData).build();

                UshareHelperWrapper.INSTANCE.share(context, ushareContentModel, new UshareHelper.ShareListener() {
                    @Override
                    public void share(int flag, String message, String ex) {
                        LogUtils.e(flag,message,ex);
                    }
                });

                // The reply is sent as soon as the share is started, not when the listener reports
                // a result; that result is only logged.
                function.onCallBack("success");
                return true;
            }
        } catch (Exception e) {
            // If parsing or starting the share throws, the page receives the exception message and
            // false is returned.
            e.printStackTrace();
            function.onCallBack(e.getMessage());
        }
        return false;
    }
}
