/*
 * Turns option-menu bridge calls into an OptionMenuParams and hands it to the hosting IWebCoreUi
 * through setOptionMenu. Which fields are filled depends only on handlerName: show and hide set
 * visibility, while the plain option-menu name reads the whole menu from the JSON payload. It
 * never calls the callback and always returns false.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ef.common.component.webview.OptionMenuParams;
import com.ef.common.interfaces.web.IWebCoreUi;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.ui.WebNewConstant;

/**
 * 导航栏右侧菜单Handler
 *
 */

public class OptionMenuBridgeHandler extends BridgeHandler {

    public static final OptionMenuBridgeHandler INSTANCE = new OptionMenuBridgeHandler();

    private OptionMenuBridgeHandler() {
    }


    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String jsonStr, CallBackFunction callBackFunction) {

        // There is no catch here, so this exception leaves handler.
        if (!(context instanceof IWebCoreUi)) {
            throw new ClassCastException("WebView context类型不正确！");
        }
        OptionMenuParams params = new OptionMenuParams();

        if (handlerName.equals(WebNewConstant.HANDLER_SHOW_OPTION_MENU)) { // 显示右侧菜单按钮
            params.setShow(true);
            params.setSetting(false);
        } else if (handlerName.equals(WebNewConstant.HANDLER_HIDE_OPTION_MENU)) { // 隐藏右侧菜单按钮
            // Hide sets only show, leaving setting at the OptionMenuParams default.
            params.setShow(false);
        } else if (handlerName.equals(WebNewConstant.HANDLER_OPTION_MENU)) { // 设置右侧菜单
            JSONObject paramJsonObject = JSONObject.parseObject(jsonStr);
            params.setShow(true);
            params.setSetting(true);
            params.setTitle(paramJsonObject.getString("title"));
            params.setColor(paramJsonObject.getString("color"));
            params.setIcon(paramJsonObject.getString("icon"));
            // Missing fields fall back to fastjson defaults: redDot 0, reset and preventDefault
            // false, and null for the strings.
            params.setRedDot(paramJsonObject.getIntValue("redDot"));
            params.setReset(paramJsonObject.getBooleanValue("reset"));
            params.setPreventDefault(paramJsonObject.getBooleanValue("preventDefault"));
            JSONArray menus = paramJsonObject.getJSONArray("menus");
            if (menus != null && !menus.isEmpty()) {
                // Each menus entry is itself converted to OptionMenuParams. An empty or absent
                // array leaves menus unset.
                params.setMenus(menus.toJavaList(OptionMenuParams.class));
            }
        }

        ((IWebCoreUi) context).setOptionMenu(params);
        return false;
    }

}
