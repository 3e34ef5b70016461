/*
 * Routes a page-name request to a native screen as a chain handler. The only page it knows is the
 * chat conversation, which it opens by calling startChatActivity through reflection on a class
 * named by a string, so no compile-time reference to that class is needed.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.webcore.WebConstant;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.pf.utilcode.util.ReflectUtils;

/**
 * 通过页面名称进行路由
 *
 */
public class OpenSystemPageChainJsHandler extends ChainBridgeHandler {

    /**
     * The shared instance has no successor. The public constructor lets other code build one with
     * a successor handed to ChainBridgeHandler.
     */
    private static OpenSystemPageChainJsHandler openSystemPageBridgeHandler = new OpenSystemPageChainJsHandler(null);

    public static OpenSystemPageChainJsHandler getInstance() {
        return openSystemPageBridgeHandler;
    }

    public OpenSystemPageChainJsHandler(ChainBridgeHandler successor) {
        super(successor);
    }

    @Override
    public boolean handlerJsMessage(Context mActivity, WebView webView, String handlerName, String jsonStr, CallBackFunction jsHandler) {

        try {
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            String pageName = jsonObject.getString("pageName");
            JSONObject params = jsonObject.getJSONObject("params");
            // Matching ignores case. A missing pageName throws here and is answered by the catch,
            // and any other name returns false with no callback.
            if (pageName.equalsIgnoreCase(WebConstant.PAGE_NAME_CHAT_CONVERSATION)) {
                // 打开会话页
                int conversationId = params.getIntValue("id");
                Byte chatType = params.getByte("chatType");
                ReflectUtils.reflect("com.ef.chat.utils.ChatActivitySkipUtil").method("startChatActivity", conversationId, chatType);
                jsHandler.onCallBack("success");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            jsHandler.onCallBack(errorResponse(e.getMessage()));
        }

        return false;
    }
}
