/*
 * Stand-in for the app's payment module (com.galvolia.pay, a wrapper over the Alipay and WeChat Pay
 * SDKs), which is not in the tree; payment is an outside service, so nothing is ever paid here.
 */
package com.galvolia.pay.alipay;

import android.app.Activity;

import com.galvolia.pay.IPayStrategy;
import com.galvolia.pay.callback.IPayCallback;

/** Alipay channel: the SDK is not available, so every payment fails unpaid. */
public class AliPay implements IPayStrategy<AlipayInfo> {

    public static final int PAY_SERVICE_UNAVAILABLE = -2;

    @Override
    public void pay(Activity activity, AlipayInfo payInfo, IPayCallback callback) {
        callback.failed(PAY_SERVICE_UNAVAILABLE, "支付宝支付不可用，未支付");
    }
}
