/*
 * Lets H5 change its host's title bar and status bar settings. Each key present in the JSON
 * overwrites the matching field of the host's WebViewParamBean, keys left out keep their current
 * values, and refreshWebViewParams then applies the edited bean. The page gets an empty success
 * response; on any exception it gets the raw message, and the method returns false.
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
 * @description 标题栏相关的属性动态设置
 */
public class TitleBarControlHandler extends BridgeHandler {

    public static TitleBarControlHandler INSTANCE = new TitleBarControlHandler();

    private TitleBarControlHandler() {
    }

    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        try {
            //titleBarBgColor             string          H5界面导航栏背景颜色
            //titleBarTintColor           string          H5界面导航栏字体颜色
            //showTitleBar                              H5界面导航栏展示与隐藏的控制（"1"显示，其他隐藏）
            //statusBarFontMode : 顶部状态栏字体颜色
            //statusBarShowMode : 顶部状态栏显示模式
            //statusBarColor : 自定义的状态栏颜色，如  #22ee22
            JSONObject jsonObject = JSONObject.parseObject(data);

            // The cast check runs after parsing and inside the try, so its exception is caught
            // below like any other.
            if (!(context instanceof IWebCoreUi)) {
                throw new ClassCastException("WebView context类型不正确！");
            }
            IWebCoreUi webCoreUi = ((IWebCoreUi) context);
            WebViewParamBean paramBean = webCoreUi.getWebViewParams();
            if (jsonObject.containsKey("titleBarBgColor")) {
                paramBean.setTitleBarBgColor(jsonObject.getString("titleBarBgColor"));
            }
            if (jsonObject.containsKey("titleBarTintColor")) {
                paramBean.setTitleBarTintColor(jsonObject.getString("titleBarTintColor"));
            }
            if (jsonObject.containsKey("showTitleBar")) {
                // Only the exact string "1" shows the bar; "0", "true" or an empty value all hide
                // it.
                paramBean.setShowTitleBar("1".equals(jsonObject.getString("showTitleBar")));
            }

            if (jsonObject.containsKey("statusBarFontMode")) {
                paramBean.setStatusBarFontMode(jsonObject.getString("statusBarFontMode"));
            }
            if (jsonObject.containsKey("statusBarShowMode")) {
                // Read with getInteger. This is the mode StatusBarBridgeHandler later reads for
                // isImmersion, where 0 and 1 mean immersive.
                paramBean.setStatusBarShowMode(jsonObject.getInteger("statusBarShowMode"));
            }
            if (jsonObject.containsKey("statusBarColor")) {
                paramBean.setStatusBarColor(jsonObject.getString("statusBarColor"));
            }

            // All setters run before this single refresh, so one call applies every change.
            webCoreUi.refreshWebViewParams(paramBean);
            function.onCallBack(successResponse(""));
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(e.getMessage());
            return false;
        }
        return true;
    }


}
