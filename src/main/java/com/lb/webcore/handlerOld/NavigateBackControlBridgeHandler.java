/*
 * Handles a back request from the page. If "finishPage" is true, the activity is closed at once;
 * otherwise the WebView goes back one history entry if it can, or else the activity is finished.
 * The callback gets "success" and the method returns true. The context must be an Activity.
 */
package com.lb.webcore.handlerOld;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;

import org.json.JSONObject;

@Deprecated
public class NavigateBackControlBridgeHandler extends BridgeHandler {

    @Override
    public boolean handler(Context context, WebView view, String uri, String jsonObject, CallBackFunction callBack) {


        //关闭界面
        try {
            // A parse failure is only logged, so a malformed payload still falls through to the
            // default back behaviour.
            JSONObject jsonOb = new JSONObject(jsonObject);
            if(jsonOb.has("finishPage")) {
                if(jsonOb.optBoolean("finishPage", false)) {
                    // The callback is sent before the activity finishes.
                    callBack.onCallBack("success");
                    Activity activity = (Activity) context;
                    activity.finish();
                    return true;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        //默认关闭
        if (view != null && view.canGoBack()) {
            view.goBack();
        } else {
            Activity activity = (Activity) context;
            activity.finish();
        }
        callBack.onCallBack("success");
        return true;
    }
}
