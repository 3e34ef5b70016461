/*
 * Stand-in for the app's payment module (com.galvolia.pay, a wrapper over the Alipay and WeChat Pay
 * SDKs), which is not in the tree; payment is an outside service, so nothing is ever paid here.
 */
package com.galvolia.pay.wechatpay.wxpay;

import android.app.Activity;

import com.galvolia.pay.IPayStrategy;
import com.galvolia.pay.callback.IPayCallback;

/** WeChat Pay channel: the SDK is not available, so every payment fails unpaid. */
public class WXPay implements IPayStrategy<WXPayInfo> {

    public static final int PAY_SERVICE_UNAVAILABLE = -2;

    private static final WXPay INSTANCE = new WXPay();

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfo payInfo, IPayCallback callback) {
        callback.failed(PAY_SERVICE_UNAVAILABLE, "微信支付不可用，未支付");
    }
}
