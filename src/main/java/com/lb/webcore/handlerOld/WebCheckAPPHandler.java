/*
 * Answers a page's bridge query about which Android packages are installed. The message data is a
 * JSON array of package names, and the reply is a JSON object that maps each name to "1" or "0".
 * If parsing or a lookup throws, the page gets the exception message and the handler returns
 * false.
 */
package com.lb.webcore.handlerOld;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.StringUtils;

import net.sf.json.JSONObject;

@Deprecated
public class WebCheckAPPHandler extends ChainBridgeHandler {

    private static WebCheckAPPHandler  checkAPPHandler= new WebCheckAPPHandler();

    public static WebCheckAPPHandler getInstance(){
        return checkAPPHandler;
    }

    @Override
    public boolean handlerJsMessage(Context context , WebView view, String handlerName, String data, CallBackFunction function) {
        try{
            JSONArray packages = JSONArray.parseArray(data);
            JSONObject result = new JSONObject();

            // If parsing yields null, the loop is skipped and the page gets an empty JSON object.
            if(packages!=null) {
                for (int i = 0; i < packages.size(); i++) {
                    String packageName = packages.getString(i);
                    result.put(packageName, isAppInstalled(context.getApplicationContext(),packageName));
                }
            }

            function.onCallBack(result.toString());
            return true;
        }catch (Exception e){
            e.printStackTrace();
            function.onCallBack(e.getMessage());
        }
        return false;
    }

    private  String isAppInstalled(Context context, String packageName) {
        // An empty name is reported as "0" without asking AppUtils.
        if (StringUtils.isEmpty(packageName)) {
            return "0";
        }
        return AppUtils.isAppInstalled(packageName) ? "1" : "0";
    }
}
