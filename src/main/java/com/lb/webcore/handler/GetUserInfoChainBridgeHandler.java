/*
 * Collects the user's account and chat credentials, permissions, nickname, icon path, project and
 * auth token from EnvironmentVariable into one map and returns it to the page. The reply's format
 * depends on the method name: for WebConstant.HANDLER_GET_USER_INFO the map is sent as a plain
 * Gson string, and otherwise it is wrapped by successResponse.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.webcore.WebConstant;
import com.ef.utils.GsonUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.pf.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class GetUserInfoChainBridgeHandler extends ChainBridgeHandler {
    /**
     * Created eagerly and returned by getInstance.
     */
    private static GetUserInfoChainBridgeHandler sGetUserInfoChainBridgeHandler = new GetUserInfoChainBridgeHandler();

    public static GetUserInfoChainBridgeHandler getInstance() {
        return sGetUserInfoChainBridgeHandler;
    }

    @Override
    public boolean handlerJsMessage(Context context, WebView webView, String methodName, String data, CallBackFunction function) {
        String userName = EnvironmentVariable.getUserName();
        String password = EnvironmentVariable.getPassword();
        //聊天用户名
        String chatUserId = EnvironmentVariable.getProperty("chatUserId");
        String chatPassword = EnvironmentVariable.getProperty("chatPassword");
        //权限集合
        String gnqx = EnvironmentVariable.getProperty("gnqx", "");
        String userIconPath = EnvironmentVariable.getProperty("im_user_icon", "");
        //用户昵称
        String nickName = EnvironmentVariable.getProperty("NickName", "");
        //项目ID
        String userProject = EnvironmentVariable.getProperty("UserProject");
        // The map's values are mixed: strings, a String array for permission, and extraInfo kept
        // as text rather than parsed.
        Map map = new HashMap();
        map.put("userName", userName);
        map.put("passWord", password);
        map.put("IMUserName", chatUserId);
        map.put("IMPassWord", chatPassword);
        map.put("nickName", nickName);
        map.put("groupId", "");
        map.put("groupName", "");
        map.put("headImage", userIconPath);
        // Splits on ';' into a String array; an empty gnqx gives an array holding one empty
        // string.
        map.put("permission", gnqx.split(";"));
        // projectId is added only when UserProject is non-empty; the value is then parsed as JSON
        // to read F_XMBH, and text that is not JSON throws out of this method.
        if (!StringUtils.isEmpty(userProject)) {
            JSONObject jsonObject = JSONObject.parseObject(userProject);
            String projectId = jsonObject.getString("F_XMBH");
            map.put("projectId", projectId);
        }
        // The tested value is the constant string itself, so this block always runs, and extraInfo
        // defaults to the text {}.
        if (!TextUtils.isEmpty("extraInfo")) {
            map.put("extraInfo", EnvironmentVariable.getProperty("extraInfo", "{}"));
        }
        // A missing token is sent as an empty string.
        map.put("authToken", EnvironmentVariable.getProperty("OSP_AUTH_TOKEN",""));
        if (WebConstant.HANDLER_GET_USER_INFO.equals(methodName)) {
            function.onCallBack(GsonUtil.gsonString(map));
        } else {
            function.onCallBack(successResponse(map));
        }
        return true;
    }
}
