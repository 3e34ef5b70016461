/*
 * Opens a native page named by page JavaScript, and only the chat conversation page is recognised.
 * For it, id and chatType are read from params, and ChatActivitySkipUtil.startChatActivity is
 * invoked by reflection, so this module needs no compile-time reference to the chat class. Any
 * other page name returns false without a callback.
 */
package com.lb.webcore.handlerOld;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.webcore.WebConstant;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.pf.utilcode.util.ReflectUtils;

/**
 * 功能：js调用，原生显示系统页面功能
 * <p>
 */
@Deprecated
public class OpenSystemPageChainJsHandler extends ChainBridgeHandler {
    private static OpenSystemPageChainJsHandler openSystemPageBridgeHandler = new OpenSystemPageChainJsHandler(null);

    public static OpenSystemPageChainJsHandler getInstance() {
        return openSystemPageBridgeHandler;
    }

    /**
     * The successor is passed to ChainBridgeHandler; the shared instance is built with null.
     */
    public OpenSystemPageChainJsHandler(ChainBridgeHandler successor) {
        super(successor);
    }

    @Override
    public boolean handlerJsMessage(Context context, WebView view, String handlerName,
                                    String jsonObject, CallBackFunction callBack) {

        try {

            JSONObject jsonRoot = JSONObject.parseObject(jsonObject);
            // A missing pageName leaves null here, and the equalsIgnoreCase call below throws; the
            // catch block then sends the exception message to the callback.
            String pageName = jsonRoot.getString("pageName");
            JSONObject param = jsonRoot.getJSONObject("params");

            if (pageName.equalsIgnoreCase(WebConstant.PAGE_NAME_CHAT_CONVERSATION)) {//打开聊天界面
                int id = param.getIntValue("id");
                // chatType is read as a boxed Byte and passed as-is to the reflective call.
                Byte chatType = param.getByte("chatType");
                // The class and method are looked up at runtime, so if they are absent the call
                // throws and ends in the catch block.
                ReflectUtils.reflect("com.ef.chat.utils.ChatActivitySkipUtil").method("startChatActivity", id, chatType);
                callBack.onCallBack("success");
                return true;
            }


        }catch (Exception e) {
            e.printStackTrace();
            callBack.onCallBack(e.getMessage());
        }
        return false;
    }
}
