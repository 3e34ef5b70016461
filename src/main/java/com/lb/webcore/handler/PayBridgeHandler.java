/*
 * Starts a WeChat or Alipay payment through the LuBanPay library with the orderInfo string from
 * the payload. handler only parses and dispatches, then returns true right away. The page's answer
 * comes later from an IPayCallback: success on payment, the library's message on failure, or a
 * fixed cancel message on cancel. Anything thrown while parsing or starting payment is caught as
 * Throwable and answered with an error.
 */
package com.lb.webcore.handler;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.ui.WebNewConstant;
import com.galvolia.pay.LuBanPay;
import com.galvolia.pay.alipay.AliPay;
import com.galvolia.pay.alipay.AlipayInfo;
import com.galvolia.pay.callback.IPayCallback;
import com.galvolia.pay.wechatpay.wxpay.WXPay;
import com.galvolia.pay.wechatpay.wxpay.WXPayInfo;

/**
 * 使用LuBanPay实现支付Handler
 *
 */

public class PayBridgeHandler extends BridgeHandler {

    /**
     * Typed as BridgeHandler. The private constructor keeps this the only instance.
     */
    public static final BridgeHandler INSTANCE = new PayBridgeHandler();

    private PayBridgeHandler() {

    }

    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String jsonStr, CallBackFunction callBackFunction) {
        try {
            JSONObject paramJsonObject = JSONObject.parseObject(jsonStr);
            String orderInfo = paramJsonObject.getString("orderInfo");
            // A handlerName matching neither pay name does nothing and still returns true.
            if (handlerName.equals(WebNewConstant.HANDLER_WX_PAY)) {
                wxPay(context, orderInfo, callBackFunction);
            } else if (handlerName.equals(WebNewConstant.HANDLER_ALI_PAY)) {
                aliPay(context, orderInfo, callBackFunction);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            callBackFunction.onCallBack(this.errorResponse(e.getMessage()));
            return false;
        }

        return true;
    }

    /**
     * For Alipay the orderInfo string is passed through unchanged inside an AlipayInfo. The
     * context must be an Activity, or the cast throws and handler's catch answers with an error.
     */
    private void aliPay(Context context, String orderInfo, CallBackFunction callBackFunction) {
        AliPay pay = new AliPay();
        AlipayInfo aliPayInfo = new AlipayInfo();
        aliPayInfo.setOrderInfo(orderInfo);
        LuBanPay.pay(pay, (Activity) context, aliPayInfo, new IPayCallback() {
            @Override
            public void success() {
                callBackFunction.onCallBack(successResponse("支付成功"));
            }

            @Override
            public void failed(int errCode, String errorMessage) {
                callBackFunction.onCallBack(errorResponse(errorMessage));
            }

            @Override
            public void cancel() {
                callBackFunction.onCallBack(errorResponse("支付取消"));
            }
        });
    }

    /**
     * For WeChat, orderInfo must itself be JSON text. Its fields are copied into WXPayInfo under
     * these exact keys, which mix camelCase (prepayId, appId) with lower case (partnerid,
     * noncestr), and package maps to packageValue. A missing or malformed orderInfo throws here
     * and is answered by handler's catch.
     */
    private void wxPay(Context context, String orderInfo, CallBackFunction callBackFunction) {
        JSONObject paramJsonObject = JSON.parseObject(orderInfo);
        WXPay wxPay = WXPay.getInstance();
        WXPayInfo wxPayInfo = new WXPayInfo();
        wxPayInfo.setTimestamp(paramJsonObject.getString("timestamp"));
        wxPayInfo.setSign(paramJsonObject.getString("sign"));
        wxPayInfo.setPrepayId(paramJsonObject.getString("prepayId"));
        wxPayInfo.setPartnerid(paramJsonObject.getString("partnerid"));
        wxPayInfo.setAppid(paramJsonObject.getString("appId"));
        wxPayInfo.setNonceStr(paramJsonObject.getString("noncestr"));
        wxPayInfo.setPackageValue(paramJsonObject.getString("package"));
        LuBanPay.pay(wxPay, (Activity) context, wxPayInfo, new IPayCallback() {
            @Override
            public void success() {
                callBackFunction.onCallBack(successResponse("支付成功"));
            }

            @Override
            public void failed(int errCode, String errorMessage) {
                callBackFunction.onCallBack(errorResponse(errorMessage));
            }

            @Override
            public void cancel() {
                callBackFunction.onCallBack(errorResponse("支付取消"));
            }
        });
    }

}
