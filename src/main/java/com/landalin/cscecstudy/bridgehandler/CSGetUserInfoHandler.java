/*
 * Answers a JavaScript bridge request from a WebView with the current user's details. One shared
 * instance is handed out by getInstance. On each call handlerJsMessage reads stored values from
 * EnvironmentVariable, builds a map, turns it into JSON with GsonUtil, passes that through
 * CryptoUtil.encrypt and sends the result back through the CallBackFunction. Both paths return
 * true.
 */
package com.landalin.cscecstudy.bridgehandler;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.utils.GsonUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.landalin.cscecstudy.utils.CryptoUtil;
import com.pf.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户信息
 */
public class CSGetUserInfoHandler extends ChainBridgeHandler {
    /**
     * Built once when the class loads and returned by getInstance; it has no fields, so sharing it
     * across calls keeps no state between requests.
     */
    private static CSGetUserInfoHandler csGetUserInfoHandler = new CSGetUserInfoHandler();

    public static CSGetUserInfoHandler getInstance() {
        return csGetUserInfoHandler;
    }



    @Override
    public boolean handlerJsMessage(Context mContext, WebView view, String url, String data, CallBackFunction function) {
        String userName = EnvironmentVariable.getUserName();
        String passWord = EnvironmentVariable.getPassword();
        String chatUserId = EnvironmentVariable.getProperty("chatUserId");
        String chatPassword = EnvironmentVariable.getProperty("chatPassword");

        // These two reads fall back to an empty string when the property is absent; the other
        // reads give no fallback.
        String imageurl = EnvironmentVariable.getProperty("im_user_icon", "");
        String NickName = EnvironmentVariable.getProperty("NickName", "");
        String userProject = EnvironmentVariable.getProperty("UserProject");
        Map map = new HashMap();
        map.put("userName", userName);
        map.put("passWord", passWord);
        map.put("IMUserName", chatUserId);
        map.put("IMPassWord", chatPassword);
        map.put("nickName", NickName);
		// groupId and groupName are always sent, always empty.
		map.put("groupId", "");
		map.put("groupName", "");
        map.put("headImage", imageurl);
        // projectId is added only when UserProject holds text; it is read from that text parsed as
        // JSON under the key F_XMBH, and getString gives null when the key is absent.
        if (!StringUtils.isEmpty(userProject)) {
            JSONObject jsonObject = JSONObject.parseObject(userProject);
            String projectId = jsonObject.getString("F_XMBH");
            map.put("projectId",projectId);
        }

        if( !TextUtils.isEmpty("extraInfo")){
            // The stored extraInfo property is sent as a string, with "{}" used when it is not
            // set.
            map.put("extraInfo", EnvironmentVariable.getProperty("extraInfo","{}"));
        }
        String jsonCallBack = GsonUtil.gsonString(map);
        //加密处理
        try {
            jsonCallBack = CryptoUtil.encrypt(jsonCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack("");
            return true;
        }
        function.onCallBack(jsonCallBack);
        return true;
    }
}
