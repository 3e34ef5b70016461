/*
 * Starts the native share flow through UshareHelperWrapper for page JavaScript, which can send two
 * payload shapes. Without a non-empty shareData object, the top-level url, title and descreption
 * are shared as type "web" with hasCollection "0". In that case the callback gets plain "success"
 * at once, before the share finishes. With shareData, its type, url, title, content, thumbs and
 * menuIds build the model, and the callback is answered only from the share listener. Parse or
 * share errors go to an error response and the method returns false.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.interfaces.share.UshareHelper;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.pf.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：分享能力
 */
public class WebShareNewHandler extends ChainBridgeHandler {
    /**
     * Shared instance handed out by getInstance.
     */
    private static WebShareNewHandler sWebShareHandler = new WebShareNewHandler();

    public static WebShareNewHandler getInstance() {
        return sWebShareHandler;
    }

    @Override
    public boolean handlerJsMessage(Context context, WebView view, String uri, String jsonObject, CallBackFunction callBack) {

        try {
            LogUtils.e("WebShareNewHandler--->");
            JSONObject object = JSONObject.parseObject(jsonObject);
            JSONObject shareDataObj = object.getJSONObject("shareData");
            // Both a missing shareData and an empty {} select the legacy top-level payload.
            if (shareDataObj == null || shareDataObj.isEmpty()) {
                String url = object.getString("url");
                String title = object.getString("title");
                String descreption = object.getString("descreption");
                Map<String, String> otherMap = new HashMap<>();
                otherMap.put("hasCollection","0");
                UshareContentModel model = UshareContentModel.UshareContentModelBuilder.anUshareContentModel().withShareType("web").withShareTitle(title).withUrl(url).withDescreption(descreption).withOtherData(otherMap).build();
                UshareHelperWrapper.INSTANCE.share(context, model, new UshareHelper.ShareListener() {
                    @Override
                    public void share(int resultCode, String channel, String msg) {
                        LogUtils.e(resultCode,channel,msg);
                    }
                });
                // Plain "success", not a successResponse wrapper, is sent without waiting for the
                // share result; the listener above only logs.
                callBack.onCallBack("success");
                return true;
            }
            String type = shareDataObj.getString("type");
            String url = shareDataObj.getString("url");
            String title = shareDataObj.getString("title");
            String content = shareDataObj.getString("content");
            String thumbs = shareDataObj.getString("thumbs");
            JSONArray menuIdsArray = shareDataObj.getJSONArray("menuIds");
            // Stays null when menuIds is absent, and null is then passed to withMenuIdList.
            List<String> menuIds = null;
            if (menuIdsArray != null) {
                menuIds = menuIdsArray.toJavaList(String.class);
            }


            UshareContentModel shareContentModel = UshareContentModel.UshareContentModelBuilder.anUshareContentModel()
                    .withShareType(type)
                    .withShareTitle(title)
                    .withThumbPathOrUrl(thumbs)
                    .withThumbType(2)
                    .withUrl(url)
                    .withDescreption(content)
                    .withMenuIdList(menuIds)
                    .build();

            UshareHelperWrapper.INSTANCE.share(context, shareContentModel, new UshareHelper.ShareListener() {
                @Override
                public void share(int resultCode, String channel, String msg) {
                    LogUtils.e(resultCode, channel, msg);
                    // 1：成功，2：失败，3：取消
                    if (resultCode == 1) {
                        callBack.onCallBack(successResponse("分享成功"));
                    } else if (resultCode == 2) {
                        callBack.onCallBack(BridgeHandler.errorResponse("分享失败;" + msg));
                    } else if (resultCode == 3) {
                        callBack.onCallBack(BridgeHandler.errorResponse("分享取消"));
                    }

                }
            });
            // true means the share was started; its outcome reaches the page later through the
            // listener.
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            callBack.onCallBack(errorResponse(throwable.getMessage()));
        }

        return false;
    }
}
